/*
 * Converts dp to whole pixels; for example, 10 dp at density 1.5 gives 15.0, which rounds to 15.
 */
package com.jalratix.app.util;

import android.content.Context;

public class DensityUtils {
    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
