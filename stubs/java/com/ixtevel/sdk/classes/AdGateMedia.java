// Stand-in for the AdGate offerwall manager: no AdGate service here. Loading needs a wall code and
// a user id; the loaded wall is the activity for ACTION_OFFER_WALL (wall code, user id and sub ids
// as extras).
package com.ixtevel.sdk.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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

    public void showOfferWall(Context context, OnOfferWallClosed onClosed) {
        Intent wall;
        synchronized (this) {
            wall = loadedWall;
            loadedWall = null;
        }
        if (wall == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            wall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(wall);
    }

    public interface OnOfferWallClosed {
        void onOfferWallClosed();
    }
}
