// Stand-in for the SeldaRa SDK's layout listener that starts its video player's countdown.
package com.seldara.android.internal;

import android.view.ViewTreeObserver;

/**
 * Starts the player's countdown after the first layout pass, once the progress bar has a size.
 */
final class GlobalLayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
  private final VideoPlayerActivity activity;

  GlobalLayoutWaiter(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    activity.progressBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    activity.startSkipCountdown();
  }
}
