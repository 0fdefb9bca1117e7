// Stand-in for the AdGate offerwall's "loaded" callback.
package com.ixtevel.sdk.network;

public interface OnOfferWallLoadSuccess {
    void onOfferWallLoadSuccess();
}
