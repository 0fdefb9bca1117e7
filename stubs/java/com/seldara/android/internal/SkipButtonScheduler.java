// Stand-in for the SeldaRa SDK's ticker of its video player's progress.
package com.seldara.android.internal;

/**
 * Moves the player's progress bar and remaining-seconds text every interval ms while it plays.
 */
final class SkipButtonScheduler implements Runnable {
  private final VideoPlayerActivity activity;
  private final int interval;

  SkipButtonScheduler(VideoPlayerActivity activity, int interval) {
    this.activity = activity;
    this.interval = interval;
  }

  @Override
  public void run() {
    if (activity.isFinishing()) {
      return;
    }
    int position = activity.videoView.getCurrentPosition();
    int duration = activity.videoView.getDuration();
    activity.progressBar.setProgress(position);
    if (duration > 0) {
      activity.durationText.setText(String.valueOf(Math.max(0, (duration - position + 999) / 1000)));
    }
    activity.handler.postDelayed(this, interval);
  }
}
