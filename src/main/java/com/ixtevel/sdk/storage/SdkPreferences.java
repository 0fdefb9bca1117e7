/*
 * Wraps one private SharedPreferences file in a process-wide singleton for SDK flags and a saved
 * session. getInstance builds the object from the first context it receives and returns that same
 * object afterwards. A single editor serves all writes, and each setter applies its change
 * asynchronously and returns this so calls can be chained.
 */
package com.ixtevel.sdk.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixtevel.sdk.model.SessionData;
import com.google.gson.Gson;

public class SdkPreferences {

    private static SdkPreferences instance;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private SdkPreferences() {}

    private SdkPreferences(Context context) {
        init(context);
    }

    public static SdkPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new SdkPreferences(context);
        }

        return instance;
    }

    @SuppressLint("CommitPrefEdits")
    private void init(Context context) {
        preferences = context.getSharedPreferences("ixtevel_sdk_preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public SdkPreferences clear() {
        editor.clear().apply();
        return this;
    }

    public SdkPreferences setVideoWatchedAndClosed(boolean value) {
        editor.putBoolean("should call onVideoWatchedAndClosed", value);
        editor.apply();
        return this;
    }

    /**
     * Defaults to false when the flag was never set or after clear().
     */
    public boolean isVideoWatchedAndClosed() {
        return preferences.getBoolean("should call onVideoWatchedAndClosed", false);
    }

    /**
     * Returns null when nothing is stored under the key; otherwise Gson rebuilds SessionData from
     * the stored JSON.
     */
    public SessionData getSessionData() {
        String dataJson = preferences.getString("data json", null);
        if (dataJson == null) {
            return null;
        }

        return new Gson().fromJson(dataJson, SessionData.class);
    }
}
