// Stand-in for the SeldaRa SDK's video ad model.
package com.seldara.android.internal.data;

/**
 * A video ad: its id and its length in seconds.
 */
public final class Ad {
  public final String id;
  public final int durationSeconds;

  public Ad(String id, int durationSeconds) {
    this.id = id;
    this.durationSeconds = durationSeconds;
  }
}
