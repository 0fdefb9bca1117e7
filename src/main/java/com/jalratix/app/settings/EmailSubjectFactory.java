/*
 * Zero-argument function that returns a new Boolean PublishSubject on each invoke.
 * SettingsActivity wraps INSTANCE in a lazy delegate, so each activity gets exactly one subject.
 */
package com.jalratix.app.settings;

import kotlin.jvm.internal.Lambda;

import rx.subjects.PublishSubject;

final class EmailSubjectFactory extends Lambda implements kotlin.jvm.functions.Function0 {
  public static final EmailSubjectFactory INSTANCE = new EmailSubjectFactory();

  EmailSubjectFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    return createSubject();
  }

  public final PublishSubject<Boolean> createSubject() {
    return PublishSubject.create();
  }
}
