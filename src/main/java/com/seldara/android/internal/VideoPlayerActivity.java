/*
 * Plays an ad video file from the device full screen and decides how the user leaves it. onCreate
 * wires the video view, or finishes at once when the data is not ready. onResume seeks to the
 * saved position, reports a start only from position zero, times the exit button against the ad
 * duration, and starts playback and the skip countdown. Skipping or completion reports completion
 * and opens the end card, while the exit button reports a close.
 */
package com.seldara.android.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import android.support.annotation.Nullable;

import com.seldara.android.R;
import com.seldara.android.internal.data.VideoData;

public final class VideoPlayerActivity extends SdkBaseActivity {
  /**
   * Main-thread handler for the delayed exit button; onPause clears all of its callbacks so
   * nothing fires while the activity is paused.
   */
  final Handler handler = new Handler(Looper.getMainLooper());
  VideoView videoView;
  ProgressBar progressBar;
  TextView durationText;
  private View exitButton;
  private VideoData videoData;
  /**
   * Set in onPause and restored from the instance state under "position", so playback resumes
   * after both pauses and recreation.
   */
  private int playbackPosition;

  public static void start(Context context, VideoData videoData) {
    Intent intent = new Intent(context, VideoPlayerActivity.class);
    intent.putExtra("video", videoData);
    // A context that is not an activity has no task to join, so the flag is needed to start an
    // activity from it.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  private void onVideoPrepared(MediaPlayer mp) {
    progressBar.setMax(mp.getDuration());
  }

  private void onSkipClicked(View view) {
    finishWithEndCard();
  }

  private void onVideoCompleted(MediaPlayer mp) {
    finishWithEndCard();
  }

  private void onExitClicked(View view) {
    closeWithoutReward();
  }

  private void addSkipButton() {
    ViewGroup contentView = findViewById(R.id.content);
    View button = getLayoutInflater().inflate(R.layout.com_seldara_skip_button, contentView, false);
    button.setOnClickListener(this::onSkipClicked);
    contentView.addView(button);
  }

  private void showSkipButtonIfNeeded() {
    // This check runs on EventTracker's executor (see onCreate), so the button is added back on
    // the UI thread.
    if (AdSession.getInstance(this).shouldShowSkipButton) {
      runOnUiThread(this::addSkipButton);
    }
  }

  private void showExitButton() {
    boolean rtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    exitButton.startAnimation(AnimationUtils.makeInAnimation(this, rtl));
    exitButton.setVisibility(View.VISIBLE);
  }

  /**
   * Playback stops before finish so the video does not keep playing while the activity closes.
   */
  private void closeWithoutReward() {
    videoView.stopPlayback();
    finish();
    reportClosed();
  }

  private void reportClosed() {
    EventTracker.get().trackClosed(videoData.ad);
  }

  private void finishWithEndCard() {
    EventTracker.get().trackCompleted(videoData.ad);
    EndCardActivity.start(this, videoData);
    finish();
  }

  /**
   * Back does not leave the ad; leaving goes through exit, skip or completion.
   */
  @Override
  public void onBackPressed() {
    // do nothing
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().getDecorView().setSystemUiVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN |
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION :
            View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    setContentView(R.layout.com_seldara_activity_video_player);
    exitButton = findViewById(R.id.exit_button);
    exitButton.setVisibility(View.INVISIBLE);
    exitButton.setOnClickListener(this::onExitClicked);
    videoData = getIntent().getParcelableExtra("video");
    // When the data is not ready, the activity closes before any view is bound.
    if (videoData.isReady()) {
      durationText = findViewById(R.id.duration_text);
      progressBar = findViewById(R.id.progress);
      videoView = findViewById(R.id.video);
      videoView.setVideoURI(Uri.fromFile(videoData.file));
      videoView.setOnPreparedListener(this::onVideoPrepared);
      videoView.setOnCompletionListener(this::onVideoCompleted);
      EventTracker.executor.submit(() -> {
        showSkipButtonIfNeeded();
      });
    } else {
      finish();
    }
  }

  @Override
  protected void onPause() {
    // Read before pausing so onResume can seek back here and skip the started event.
    playbackPosition = videoView.getCurrentPosition();
    super.onPause();
    videoView.pause();
    cancelPendingCallbacks();
  }

  private void cancelPendingCallbacks() {
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    playbackPosition = savedInstanceState.getInt("position", 0);
  }

  @Override
  protected void onResume() {
    int position = playbackPosition;
    if (position == 0) {
      EventTracker.get().trackStarted(videoData.ad);
    }
    videoView.seekTo(position);
    super.onResume();
    // Example: a 30-second ad resumed at 12,000 ms shows the exit button after 18,000 ms; from
    // 30,000 ms on it shows at once without animation. A negative duration never shows it here.
    int exitButtonShowDelay = videoData.ad.durationSeconds * 1000;
    if (exitButtonShowDelay >= 0) {
      exitButtonShowDelay -= position;
      if (exitButtonShowDelay <= 0) {
        exitButton.setVisibility(View.VISIBLE);
      } else {
        handler.postDelayed(this::showExitButton, exitButtonShowDelay);
      }
    }
    videoView.start();
    startSkipCountdown();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("position", playbackPosition);
  }

  final void startSkipCountdown() {
    // Before layout the bar has zero size and no interval can be computed, so a GlobalLayoutWaiter
    // is registered on the view tree instead.
    if (progressBar.getWidth() != 0 && progressBar.getHeight() != 0) {
      // Update interval in ms: video length spread over the progress bar's size, at least 16
      double diagonal = Math.hypot(progressBar.getWidth(), progressBar.getHeight());
      // Example: a 300 by 400 bar has a diagonal of 500, giving 1570 steps. A 60,000 ms video then
      // gives 38 ms, while a 20,000 ms video gives 12, which is raised to 16.
      int steps = (int) (Math.PI * diagonal);
      int interval = videoView.getDuration() / steps;
      interval = Math.max(
              interval,
              16
      );
      new SkipButtonScheduler(this, interval).run();
    } else {
      progressBar.getViewTreeObserver().
              addOnGlobalLayoutListener(
                      new GlobalLayoutWaiter(this)
              );
    }
  }


}
