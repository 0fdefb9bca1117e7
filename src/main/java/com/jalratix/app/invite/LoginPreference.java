/*
 * Stores a single "LOGIN" flag in the given SharedPreferences. setLoggedIn writes it with apply(),
 * which saves in the background, and both getters return false when nothing has been stored.
 */
package com.jalratix.app.invite;

import android.content.SharedPreferences;

public class LoginPreference {

    private SharedPreferences preferences;

    public LoginPreference(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.preferences.edit().putBoolean("LOGIN", loggedIn).apply();
    }

    public boolean isLoggedIn() {
        return this.preferences.getBoolean("LOGIN", false);
    }

    public Boolean getLoggedIn() {
        return Boolean.valueOf(this.preferences.getBoolean("LOGIN", false));
    }
}
