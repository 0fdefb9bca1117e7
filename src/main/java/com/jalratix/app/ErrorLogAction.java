/*
 * Shared Rx error callback: it casts the received object to Throwable and prints its stack trace.
 */
package com.jalratix.app;

import rx.functions.Action1;

final class ErrorLogAction<T> implements Action1 {
  public static final ErrorLogAction INSTANCE = new ErrorLogAction();

  public final void logError(Throwable throwable) {
    throwable.printStackTrace();
  }

  @Override
  public void call(Object o) {
    logError((Throwable) o);
  }
}
