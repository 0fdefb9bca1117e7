// Stand-in for an Appnext ad request: how many ads to load.
package com.appnext.appnextsdk.API;

public final class AppnextAdRequest {
    private int count = 1;

    public AppnextAdRequest setCount(int count) {
        this.count = count;
        return this;
    }

    int getCount() {
        return count;
    }
}
