/*
 * Counts app launches in shared preferences under one key and derives two thresholds from that
 * count.
 */
package com.jalratix.app.util;

import android.content.SharedPreferences;

public class LaunchCounter {
    private SharedPreferences prefs;

    public LaunchCounter(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean incrementLaunchCount() {
        int count = prefs.getInt("APPNEXT_PREFERENCE_V2", 0);
        prefs.edit().putInt("APPNEXT_PREFERENCE_V2", count + 1).apply();

        // true once more than 10 launches have been counted
        return count + 1 > 10;
    }

    public boolean isFrequentUser() {
        int count = prefs.getInt("APPNEXT_PREFERENCE_V2", 0);
        // Strictly above 20, so this is true only after the 21st increment.
        return count > 20;
    }
}
