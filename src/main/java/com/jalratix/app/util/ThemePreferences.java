/*
 * Reads the theme flag from the given preferences; an unset flag counts as the dark theme.
 */
package com.jalratix.app.util;

import android.content.SharedPreferences;

public class ThemePreferences {
    private SharedPreferences prefs;

    public ThemePreferences(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
    }

    public boolean isDarkTheme() {
        return prefs.getBoolean("THEME", true);
    }
}
