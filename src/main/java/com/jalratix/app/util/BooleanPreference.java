/*
 * Boolean preference stored under one key, reading false when unset.
 */
package com.jalratix.app.util;

import android.content.Context;

public class BooleanPreference extends PreferenceBase<Boolean> {

    public BooleanPreference(Context context, String key) {
        super(context, key);
    }

    public Boolean getValue() {
        return prefs.getBoolean(key, false);
    }

    public void setValue(Boolean value) {
        // apply() writes to disk in the background; a null value fails on unboxing.
        prefs.edit().putBoolean(key, value).apply();
    }
}
