package com.jalratix.app.invite;

import android.content.SharedPreferences;

public class MessagePreference {

    private SharedPreferences preferences;

    public MessagePreference(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    /**
     * True when messageId equals the stored "MESSAGE" value. With nothing stored, only 0 matches.
     */
    public Boolean isMessage(long messageId) {
        return Boolean.valueOf(this.preferences.getLong("MESSAGE", 0) == messageId);
    }

    public void setMessage(long messageId) {
        this.preferences.edit().putLong("MESSAGE", messageId).apply();
    }
}
