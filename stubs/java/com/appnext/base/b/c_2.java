// Stand-in for the Appnext SDK's job extras builder, which its job scheduler calls.
package com.appnext.base.b;

import android.os.PersistableBundle;

/**
 * Job extras for an operation.
 */
public final class c_2 {
    private c_2() {
    }

    public static PersistableBundle e(com.appnext.base.a.b.c_2 operation) {
        PersistableBundle extras = new PersistableBundle();
        extras.putString("key", operation.ap());
        return extras;
    }
}
