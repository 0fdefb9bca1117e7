// Stand-in for the Fyber SDK: no Fyber service here. start() keeps the app id and user id that the
// requesters need.
package com.fyber;

import android.app.Activity;

public final class Fyber {
    private static String startedAppId;
    private static String startedUserId;

    private final String appId;
    private String userId;

    private Fyber(String appId) {
        this.appId = appId;
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId);
    }

    public Fyber withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public void start() {
        synchronized (Fyber.class) {
            startedAppId = appId;
            startedUserId = userId;
        }
    }

    /** Stand-in only: the app id given to the last start(), or null before it. */
    public static synchronized String getAppId() {
        return startedAppId;
    }

    /** Stand-in only: the user id given to the last start(). */
    public static synchronized String getUserId() {
        return startedUserId;
    }
}
