// Stand-in for the ayeT-Studios publisher SDK: no ayeT service here. init() keeps the user id; the
// offerwall is the activity for ACTION_OFFERWALL, with the user id as an extra.
package com.ayetstudios.publishersdk;

import android.app.Application;
import android.content.Intent;

public final class AyetSdk {
    public static final String ACTION_OFFERWALL = "com.ayetstudios.publishersdk.OFFERWALL";
    public static final String EXTRA_USER_ID = "userId";
    private static String userId;

    private AyetSdk() {
    }

    public static synchronized void init(Application application, String externalIdentifier) {
        userId = application != null && externalIdentifier != null && !externalIdentifier.isEmpty()
                ? externalIdentifier : null;
    }

    public static synchronized boolean isInitialized() {
        return userId != null;
    }

    public static void showOfferwall(Application application) {
        if (!isInitialized()) {
            return;
        }
        application.startActivity(new Intent(ACTION_OFFERWALL)
                .putExtra(EXTRA_USER_ID, userId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
