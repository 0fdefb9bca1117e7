// Stand-in for a Firebase push message: holds the push's data.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    /**
     * Kept but never exposed, whereas Firebase's RemoteMessage returns the data through getData().
     */
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }
}
