/*
 * An event-bus filter that passes only EventBus.IntHolder instances, so a later cast cannot fail;
 * null fails instanceof and is dropped.
 */
package com.jalratix.app;

import com.jalratix.app.util.EventBus;

import rx.functions.Func1;

final class RxBusEventFilter<T, R> implements Func1 {
  public static final RxBusEventFilter INSTANCE = new RxBusEventFilter();

  public final boolean isRxBusEvent(Object it) {
    return it instanceof EventBus.IntHolder;
  }

  @Override
  public Object call(Object o) {
    return isRxBusEvent(o);
  }
}
