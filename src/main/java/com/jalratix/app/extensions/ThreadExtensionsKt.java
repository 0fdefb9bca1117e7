/*
 * Runs Kotlin lambdas later through Android Handlers, wrapping each in ActionRunnable.
 */
package com.jalratix.app.extensions;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadExtensionsKt {
  public static final void postDelayed(long delayMillis, final Function0<Unit> action) {
    Intrinsics.checkParameterIsNotNull(action, "action");
    // Handler() uses the caller's Looper, so this must be called on a thread that has one, and the
    // action runs back on that thread.
    Handler handler = new Handler();
    handler.postDelayed(new ActionRunnable(action), delayMillis);
  }

  public static final void post(final Function0<Unit> action) {
    Intrinsics.checkParameterIsNotNull(action, "action");
    // Bound to the main Looper, so this works from any thread and always runs the action on the
    // main thread.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new ActionRunnable(action));
  }
}
