// Stand-in for the Fyber offerwall requester: once the SDK is started, the offerwall is available
// as an intent for the offerwall activity (ACTION_OFFER_WALL, app id and user id as extras).
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;

import com.fyber.Fyber;

public final class OfferWallRequester {
    public static final String ACTION_OFFER_WALL = "com.fyber.OFFER_WALL";
    public static final String EXTRA_APP_ID = "appId";
    public static final String EXTRA_USER_ID = "userId";

    private final RequestCallback callback;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public void request(Context context) {
        RequestError error = RequestError.of(context);
        if (error != null) {
            callback.onRequestError(error);
        } else {
            callback.onAdAvailable(new Intent(ACTION_OFFER_WALL)
                    .putExtra(EXTRA_APP_ID, Fyber.getAppId())
                    .putExtra(EXTRA_USER_ID, Fyber.getUserId()));
        }
    }
}
