// Stand-in for the AdGate offerwall's "load failed" callback.
package com.ixtevel.sdk.network;

public interface OnOfferWallLoadFailed {
    void onOfferWallLoadFailed(String reason);
}
