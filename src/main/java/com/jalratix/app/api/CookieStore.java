/*
 * Keeps the set of cookie strings in shared preferences under COOKIES_KEY; getCookies returns null
 * until setCookies has stored a set.
 */
package com.jalratix.app.api;

import android.content.Context;

import com.jalratix.app.util.PreferenceBase;

import java.util.HashSet;

public class CookieStore extends PreferenceBase<HashSet<String>> {
    public CookieStore(Context context) {
        super(context, "COOKIES_KEY");
    }


    public HashSet<String> getCookies() {
        return (HashSet<String>) prefs.getStringSet("COOKIES_KEY", null);
    }

    public void setCookies(HashSet<String> cookies){
        // apply updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putStringSet("COOKIES_KEY", cookies).apply();
    }
}
