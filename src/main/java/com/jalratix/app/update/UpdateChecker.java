/*
 * Static-only class: the private constructor blocks instances, and shouldCheckForUpdate returns
 * true on every call.
 */
package com.jalratix.app.update;

import android.content.SharedPreferences;

/**
 * Decides whether the start-up screen asks the server for the latest version.
 */
public final class UpdateChecker {
  private UpdateChecker() {
  }

  public static boolean shouldCheckForUpdate(SharedPreferences preferences) {
    return true;
  }
}
