// Stand-in for the Fyber rewarded video requester: there is no video inventory here, so once the
// SDK is started every request ends in onAdNotAvailable.
package com.fyber.requesters;

import android.content.Context;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;

public final class RewardedVideoRequester {
    private final RequestCallback callback;

    private RewardedVideoRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static RewardedVideoRequester create(RequestCallback callback) {
        return new RewardedVideoRequester(callback);
    }

    public void request(Context context) {
        if (context == null) {
            callback.onRequestError(RequestError.NULL_CONTEXT_REFERENCE);
        } else if (Fyber.getAppId() == null) {
            callback.onRequestError(RequestError.SDK_NOT_STARTED);
        } else {
            callback.onAdNotAvailable(AdFormat.REWARDED_VIDEO);
        }
    }
}
