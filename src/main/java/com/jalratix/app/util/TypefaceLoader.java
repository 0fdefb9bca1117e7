/*
 * Builds a new Typeface from the named app asset on every call, with no caching.
 */
package com.jalratix.app.util;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceLoader {
    public static Typeface loadTypeface(Context context, String assetName) {
        return Typeface.createFromAsset(context.getAssets(), assetName);
    }
}
