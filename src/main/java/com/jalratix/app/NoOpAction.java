/*
 * A completion callback that does nothing, for subscribers needing an onCompleted action.
 */
package com.jalratix.app;

final class NoOpAction implements rx.functions.Action0 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  @Override
  public final void call() {
  }
}
