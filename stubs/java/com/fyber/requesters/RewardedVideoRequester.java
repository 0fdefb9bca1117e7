// Stand-in for the Fyber rewarded video requester: there is no video inventory here, so once the
// SDK is started every request ends in onAdNotAvailable.
package com.fyber.requesters;

import android.content.Context;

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
        RequestError error = RequestError.of(context);
        if (error != null) {
            callback.onRequestError(error);
        } else {
            callback.onAdNotAvailable(AdFormat.REWARDED_VIDEO);
        }
    }
}
