/*
 * Zero-argument function that returns a new Boolean PublishSubject on each invoke.
 * SettingsActivity wraps INSTANCE in a lazy delegate, so each activity holds exactly one hide-me
 * subject.
 */
package com.jalratix.app.settings;

import kotlin.jvm.internal.Lambda;

import rx.subjects.PublishSubject;

final class HideMeSubjectFactory extends Lambda implements kotlin.jvm.functions.Function0 {
  public static final HideMeSubjectFactory INSTANCE = new HideMeSubjectFactory();

  HideMeSubjectFactory() {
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
