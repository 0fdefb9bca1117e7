// Stand-in for the Appnext SDK's background operation configuration.
package com.appnext.base.a.b;

/**
 * Configuration of one background operation. ap() is its key, which also identifies its job.
 */
public class c_2 {
    private final String key;

    public c_2(String key) {
        this.key = key;
    }

    public String ap() {
        return key;
    }
}
