/*
 * View helpers: a pull-to-refresh listener that passes at most one refresh per three seconds,
 * visibility toggles, and 400 ms alpha fades. The throttle keeps its state in a Ref.BooleanRef
 * shared by the refresh listener and a delayed reset runnable, and both run on the Handler's
 * thread. The fades set visibility in animation callbacks, so a faded-out view ends GONE and a
 * faded-in view ends VISIBLE.
 */
package com.jalratix.app.extensions;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AnimationExtensionsKt {
  public static final void setThrottledRefreshListener(final SwipeRefreshLayout receiver,
      final Function0<Unit> listener) {
    Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    // Handler() binds to the calling thread's Looper, so this must be called on a thread that has
    // one; the reset then runs on that same thread as onRefresh.
    final Handler handler = new Handler();
    // A Ref.BooleanRef is needed because anonymous classes capture only effectively final locals;
    // the reference stays fixed while element can change.
    final Ref.BooleanRef throttled = new Ref.BooleanRef();
    throttled.element = false;
    receiver.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public final void onRefresh() {
        // Further refreshes are ignored for 3 seconds after one is handled.
        if (!throttled.element) {
          listener.invoke();
          throttled.element = true;
          handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
              throttled.element = false;
            }
          }, 3000);
        }
        // Runs whether or not the refresh was ignored, so the spinner always stops; e.g. a second
        // pull one second after the first hides the spinner without calling listener.
        receiver.setRefreshing(false);
      }
    });
  }

  public static final void hide(View receiver) {
    Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
    // Any exception from setVisibility is caught and dropped, so it does not reach the caller.
    try {
      receiver.setVisibility(View.INVISIBLE);
    } catch (Exception ignored) {
    }
  }

  public static final void show(View receiver) {
    Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
    try {
      receiver.setVisibility(View.VISIBLE);
    } catch (Exception ignored) {
    }
  }

  /**
   * Duration in milliseconds shared by fadeOut and fadeIn.
   */
  private static final int fadeDuration = 400;

  public static final void fadeOut(final View view) {
    Intrinsics.checkParameterIsNotNull(view, "receiver$0");
    AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        // Without fillAfter the view would return to full opacity when the animation ends, so
        // setting GONE here keeps it hidden and also removes it from layout.
        view.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
      }

      @Override
      public void onAnimationStart(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        // Ensures a view that starts hidden is actually seen while it fades out.
        view.setVisibility(View.VISIBLE);
      }
    });
    anim.setInterpolator(new AccelerateInterpolator());
    anim.setDuration(fadeDuration);
    view.startAnimation(anim);
  }

  public static final void fadeIn(final View view) {
    Intrinsics.checkParameterIsNotNull(view, "receiver$0");
    AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
    anim.setInterpolator(new DecelerateInterpolator());
    anim.setDuration(fadeDuration);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
      }

      @Override
      public void onAnimationStart(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        // Made visible at the start so the fade from 0 to 1 is drawn; the end callback sets
        // VISIBLE again.
        view.setVisibility(View.VISIBLE);
      }
    });
    view.startAnimation(anim);
  }
}
