// Stand-in for the Tapjoy SDK: no Tapjoy service here. connect() succeeds for any SDK key; it keeps
// the user id and the activity in front.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public final class Tapjoy {
    private static boolean connected;
    private static String userId;
    private static Activity currentActivity;

    private Tapjoy() {
    }

    /**
     * Calls the listener before returning, whereas Tapjoy's SDK connects to its servers in the
     * background and calls back later.
     */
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

    public static synchronized void onActivityStart(Activity activity) {
        currentActivity = activity;
    }

    public static synchronized void onActivityStop(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    static synchronized Activity getCurrentActivity() {
        return currentActivity;
    }
}
