/*
 * Stores a single User in shared preferences as JSON under the key given to the constructor, using
 * the prefs and key fields inherited from PreferenceBase.
 */
package com.jalratix.app.invite;

import android.content.Context;

import com.jalratix.app.util.PreferenceBase;
import com.google.gson.Gson;

public class ProfileStore extends PreferenceBase<User> {
    private Gson gson;

    public ProfileStore(Context context, String key) {
        super(context, key);

        gson = new Gson();
    }

    public User loadProfile() {
        String json = prefs.getString(key, null);
        // Returns null when nothing is stored under the key.
        return json != null ? gson.fromJson(json, User.class) : null;
    }

    public void saveProfile(User profile) {
        String json = gson.toJson(profile);
        prefs.edit().putString(key, json).apply();
    }
}
