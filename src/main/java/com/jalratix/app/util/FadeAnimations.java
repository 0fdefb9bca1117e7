/*
 * Runs 200 ms alpha fades on a view and ties visibility to them: fadeIn makes the view visible as
 * soon as it starts, and fadeOut removes it from layout once it ends. Each method starts the
 * animation itself and returns it.
 */
package com.jalratix.app.util;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class FadeAnimations {
    public static Animation fadeIn(final View view) {
        Animation animation = new AlphaAnimation(0, 1);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                // Visibility is set at start because a hidden view would not draw the fade.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }
        });
        view.startAnimation(animation);

        return animation;
    }

    public static Animation fadeOut(final View view) {
        Animation animation = new AlphaAnimation(1, 0);
        // An Animation holds one listener, so setting another on the returned object drops this
        // GONE step.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // GONE rather than INVISIBLE, so surrounding views take back the space after the
                // fade.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }
        });
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        view.startAnimation(animation);

        return animation;
    }
}
