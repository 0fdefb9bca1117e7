/*
 * Base for single-key preferences: every subclass instance uses the one private preferences file
 * opened here and stores its value under key.
 */
package com.jalratix.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferenceBase<T> {
    protected SharedPreferences prefs;
    protected String key;

    public PreferenceBase(Context context, String key) {
        prefs = context.getSharedPreferences("MOBSKIN", Context.MODE_PRIVATE);

        this.key = key;
    }
}
