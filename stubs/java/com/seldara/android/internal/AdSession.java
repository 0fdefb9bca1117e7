// Stand-in for the SeldaRa SDK's ad session settings, a part its video player calls.
package com.seldara.android.internal;

import android.content.Context;

/**
 * Per-process ad settings. The skip button is off unless shouldShowSkipButton is set.
 */
public final class AdSession {
  private static AdSession instance;

  public volatile boolean shouldShowSkipButton;

  private AdSession() {
  }

  public static synchronized AdSession getInstance(Context context) {
    if (instance == null) {
      instance = new AdSession();
    }
    return instance;
  }
}
