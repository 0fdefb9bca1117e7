package com.jalratix.app.invite;

import android.content.SharedPreferences;

public class MessagePreference {

    private SharedPreferences preferences;

    public MessagePreference(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    /**
     * True when j equals the stored "MESSAGE" value. With nothing stored, only j == 0 matches.
     */
    public Boolean isMessage(long j) {
        return Boolean.valueOf(this.preferences.getLong("MESSAGE", 0) == j);
    }

    public void setMessage(long j) {
        this.preferences.edit().putLong("MESSAGE", j).apply();
    }
}
