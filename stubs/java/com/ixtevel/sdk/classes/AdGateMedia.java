// Stand-in for the AdGate offerwall manager: no AdGate service here. Loading needs a wall code and
// a user id; the loaded wall is the activity for ACTION_OFFER_WALL (wall code, user id and sub ids
// as extras). The wall counts as closed when the activity that showed it resumes.
package com.ixtevel.sdk.classes;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixtevel.sdk.network.OnOfferWallLoadFailed;
import com.ixtevel.sdk.network.OnOfferWallLoadSuccess;

import java.util.HashMap;

public final class AdGateMedia {
    public static final String ACTION_OFFER_WALL = "com.ixtevel.sdk.OFFER_WALL";
    public static final String EXTRA_WALL_CODE = "wallCode";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_SUBIDS = "subids";
    private static final AdGateMedia INSTANCE = new AdGateMedia();

    private Intent loadedWall;

    private AdGateMedia() {
    }

    public static AdGateMedia getInstance() {
        return INSTANCE;
    }

    public void loadOfferWall(Context context, String wallCode, String userId, HashMap<String, String> subids,
                              OnOfferWallLoadSuccess onSuccess, OnOfferWallLoadFailed onFailed) {
        if (context == null || wallCode == null || wallCode.isEmpty() || userId == null || userId.isEmpty()) {
            onFailed.onOfferWallLoadFailed("A context, wall code and user id are needed");
            return;
        }
        synchronized (this) {
            loadedWall = new Intent(ACTION_OFFER_WALL)
                    .putExtra(EXTRA_WALL_CODE, wallCode)
                    .putExtra(EXTRA_USER_ID, userId)
                    .putExtra(EXTRA_SUBIDS, subids == null ? new HashMap<String, String>() : subids);
        }
        onSuccess.onOfferWallLoadSuccess();
    }

    public void showOfferWall(Context context, final OnOfferWallClosed onClosed) {
        Intent wall;
        synchronized (this) {
            wall = loadedWall;
            loadedWall = null;
        }
        if (wall == null) {
            return;
        }
        if (context instanceof Activity) {
            final Activity shower = (Activity) context;
            shower.getApplication().registerActivityLifecycleCallbacks(new ClosedWatcher(shower, onClosed));
        } else {
            wall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(wall);
    }

    public interface OnOfferWallClosed {
        void onOfferWallClosed();
    }

    private static final class ClosedWatcher implements Application.ActivityLifecycleCallbacks {
        private final Activity shower;
        private final OnOfferWallClosed onClosed;
        private boolean paused;

        ClosedWatcher(Activity shower, OnOfferWallClosed onClosed) {
            this.shower = shower;
            this.onClosed = onClosed;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            paused |= activity == shower;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity == shower && paused) {
                shower.getApplication().unregisterActivityLifecycleCallbacks(this);
                if (onClosed != null) {
                    onClosed.onOfferWallClosed();
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == shower) {
                shower.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
