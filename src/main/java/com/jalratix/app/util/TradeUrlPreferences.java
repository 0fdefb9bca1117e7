/*
 * Stores one trade URL string in the given preferences and reports whether any value, even an
 * empty one, is saved.
 */
package com.jalratix.app.util;

import android.content.SharedPreferences;

public class TradeUrlPreferences {
    private SharedPreferences prefs;

    public TradeUrlPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setTradeUrl(String url) {
        // Passing null removes the key, so hasTradeUrl turns false.
        prefs.edit().putString("TRADE_URL", url).apply();
    }

    public boolean hasTradeUrl() {
        return prefs.getString("TRADE_URL", null) != null;
    }

    public String getTradeUrl() {
        return prefs.getString("TRADE_URL", null);
    }
}
