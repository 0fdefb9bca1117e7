// Stand-in for the SeldaRa SDK's playback event tracker, which its video player calls.
package com.seldara.android.internal;

import android.util.Log;

import com.seldara.android.internal.data.Ad;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Records the playback events of video ads, off the main thread.
 */
public final class EventTracker {
  static final ExecutorService executor = Executors.newSingleThreadExecutor();
  private static final EventTracker instance = new EventTracker();

  public static EventTracker get() {
    return instance;
  }

  public void trackStarted(Ad ad) {
    track("started", ad);
  }

  public void trackCompleted(Ad ad) {
    track("completed", ad);
  }

  public void trackClosed(Ad ad) {
    track("closed", ad);
  }

  private void track(final String event, final Ad ad) {
    executor.submit(() -> Log.i("SeldaRa", "ad " + ad.id + " " + event));
  }
}
