// Stand-in for the ixtevel SDK's settings, which its logger reads.
package com.ixtevel.sdk.config;

/**
 * SDK-wide settings. Logging is off until setLoggingEnabled(true).
 */
public class SdkConfig {

    private static SdkConfig instance;

    private boolean loggingEnabled;

    private SdkConfig() {}

    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }

        return instance;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }
}
