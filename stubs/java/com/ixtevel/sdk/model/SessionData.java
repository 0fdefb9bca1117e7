// Stand-in for the ixtevel SDK's session data, which its preferences store.
package com.ixtevel.sdk.model;

import java.io.Serializable;

/**
 * Session state stored as JSON under "data json" in SdkPreferences. No field is read yet.
 */
public class SessionData implements Serializable {
}
