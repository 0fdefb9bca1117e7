// Stand-in for the Fyber SDK's request errors.
package com.fyber.requesters;

import android.content.Context;

import com.fyber.Fyber;

public enum RequestError {
    SDK_NOT_STARTED,
    NULL_CONTEXT_REFERENCE;

    // Why a request with this context can't go ahead, or null when it can.
    static RequestError of(Context context) {
        return context == null ? NULL_CONTEXT_REFERENCE : Fyber.getAppId() == null ? SDK_NOT_STARTED : null;
    }
}
