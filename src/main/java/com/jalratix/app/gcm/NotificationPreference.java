/*
 * Wraps a single boolean in the given SharedPreferences. enable and disable use apply, which
 * updates memory at once and writes to disk in the background, so isEnabled sees the new value
 * immediately.
 */
package com.jalratix.app.gcm;

import android.content.SharedPreferences;

/**
 * Whether pushes are shown, under the key "NOTIFICATIONS". A missing value reads as enabled.
 */
public class NotificationPreference {
    private SharedPreferences prefs;
    private String key = "NOTIFICATIONS";

    public NotificationPreference(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
    }

    public boolean isEnabled() {
        return prefs.getBoolean(key, true);
    }

    public void enable() {
        prefs.edit().putBoolean(key, true).apply();
    }

    public void disable() {
        prefs.edit().putBoolean(key, false).apply();
    }
}
