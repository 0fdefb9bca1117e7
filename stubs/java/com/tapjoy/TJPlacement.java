// Stand-in for a Tapjoy placement: its content is the offerwall activity (ACTION_SHOW_CONTENT,
// with the placement name and user id as extras).
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class TJPlacement {
    public static final String ACTION_SHOW_CONTENT = "com.tapjoy.SHOW_CONTENT";
    public static final String EXTRA_PLACEMENT = "placement";
    public static final String EXTRA_USER_ID = "userId";

    private final Context context;
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;

    public TJPlacement(Context context, String name, TJPlacementListener listener) {
        this.context = context;
        this.name = name;
        this.listener = listener;
    }

    /**
     * Answers before returning, with onContentReady right after onRequestSuccess, whereas Tapjoy's
     * SDK fetches the content over the network and calls back later.
     */
    public void requestContent() {
        if (!Tapjoy.isConnected()) {
            listener.onRequestFailure(this, new TJError(-1, "Tapjoy is not connected"));
            return;
        }
        contentReady = true;
        listener.onRequestSuccess(this);
        listener.onContentReady(this);
    }

    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        Context from = Tapjoy.getCurrentActivity() != null ? Tapjoy.getCurrentActivity() : context;
        Intent intent = new Intent(ACTION_SHOW_CONTENT)
                .putExtra(EXTRA_PLACEMENT, name)
                .putExtra(EXTRA_USER_ID, Tapjoy.getUserID());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        listener.onContentShow(this);
    }
}
