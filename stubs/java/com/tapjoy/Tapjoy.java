// Stand-in for the Tapjoy SDK: no Tapjoy service here. connect() succeeds for any SDK key; it keeps
// the user id and the activity in front, and ends a placement's content when the app comes back.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public final class Tapjoy {
    private static boolean connected;
    private static String userId;
    private static Activity currentActivity;
    private static TJPlacement shownPlacement;

    private Tapjoy() {
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        boolean success = context != null && sdkKey != null && !sdkKey.isEmpty();
        synchronized (Tapjoy.class) {
            connected = success;
        }
        if (listener != null) {
            if (success) {
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure();
            }
        }
        return success;
    }

    public static synchronized boolean isConnected() {
        return connected;
    }

    public static synchronized void setUserID(String id) {
        userId = id;
    }

    static synchronized String getUserID() {
        return userId;
    }

    public static void onActivityStart(Activity activity) {
        TJPlacement dismissed;
        synchronized (Tapjoy.class) {
            currentActivity = activity;
            dismissed = shownPlacement;
            shownPlacement = null;
        }
        if (dismissed != null) {
            dismissed.dismiss();
        }
    }

    public static synchronized void onActivityStop(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    static synchronized Activity getCurrentActivity() {
        return currentActivity;
    }

    static synchronized void setShownPlacement(TJPlacement placement) {
        shownPlacement = placement;
    }
}
