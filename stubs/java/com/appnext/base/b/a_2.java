// Stand-in for the Appnext SDK's Bundle to PersistableBundle copier, which its job scheduler calls.
package com.appnext.base.b;

import android.os.Bundle;
import android.os.PersistableBundle;

/**
 * Copies the values a PersistableBundle can hold (strings, numbers, booleans) out of a Bundle.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Null when no value could be copied.
     */
    public static PersistableBundle a(Bundle bundle) {
        PersistableBundle result = new PersistableBundle();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                result.putString(key, (String) value);
            } else if (value instanceof Integer) {
                result.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                result.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                result.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                result.putBoolean(key, (Boolean) value);
            }
        }
        return result.isEmpty() ? null : result;
    }
}
