package com.jalratix.app.settings;

import c.d.b.h_2;

import g.i.b_2;

/**
 * Builds the Boolean subject that the hide-me switch feeds, for the activity's delegate.
 */
final class HideMeSubjectFactory extends h_2 implements c.d.a.a_2 {
  public static final HideMeSubjectFactory INSTANCE = new HideMeSubjectFactory();

  HideMeSubjectFactory() {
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
