// Stand-in for the SeldaRa SDK's base of full-screen activities.
package com.seldara.android.internal;

import android.app.Activity;

/**
 * Base of the SDK's full-screen activities.
 */
public abstract class SdkBaseActivity extends Activity {
}
