/*
 * Wraps a Kotlin Function0 as a Runnable for Handler posting; run invokes it and throws if the
 * returned value is null.
 */
package com.jalratix.app.extensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class ActionRunnable implements Runnable {
  private final Function0 action;

  ActionRunnable(Function0 action) {
    this.action = action;
  }

  @Override
  public final void run() {
    Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(), "invoke(...)");
  }
}
