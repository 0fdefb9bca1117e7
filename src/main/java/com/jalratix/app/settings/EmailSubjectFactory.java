package com.jalratix.app.settings;

import c.d.b.h_2;

import g.i.b_2;

/**
 * Builds the Boolean subject that the email subscription switch feeds, for the activity's
 * delegate.
 */
final class EmailSubjectFactory extends h_2 implements c.d.a.a_2 {
  public static final EmailSubjectFactory INSTANCE = new EmailSubjectFactory();

  EmailSubjectFactory() {
    super(0);
  }

  @Override
  public Object a() {
    return createSubject();
  }

  public final b_2<Boolean> createSubject() {
    return b_2.e();
  }
}
