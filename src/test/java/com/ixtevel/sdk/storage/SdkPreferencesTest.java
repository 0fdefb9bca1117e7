/*
 * Checks SdkPreferences against the raw SharedPreferences file it uses. The watched-and-closed
 * flag is stored under its own key, session data counts as present once any string sits under the
 * data json key, and clear removes both.
 */
package com.ixtevel.sdk.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import com.jalratix.app.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The SDK's own preferences file: the watched-and-closed flag and the stored session data. */
@RunWith(AppTestRunner.class)
public class SdkPreferencesTest {
    @Test
    public void keepsFlagAndReadsSessionDataUntilCleared() {
        Application app = RuntimeEnvironment.getApplication();
        SdkPreferences preferences = SdkPreferences.getInstance(app);
        assertNull(preferences.getSessionData());

        preferences.setVideoWatchedAndClosed(true);
        // Writes the session data straight into the file, bypassing SdkPreferences, to show that
        // the reader looks up this exact file and key.
        app.getSharedPreferences("ixtevel_sdk_preferences", Context.MODE_PRIVATE).edit().putString("data json", "{}").commit();
        assertTrue(app.getSharedPreferences("ixtevel_sdk_preferences", Context.MODE_PRIVATE)
                .getBoolean("should call onVideoWatchedAndClosed", false));
        // A second getInstance call must read the same stored flag.
        assertTrue(SdkPreferences.getInstance(app).isVideoWatchedAndClosed());
        assertNotNull(preferences.getSessionData());

        preferences.clear();
        assertFalse(preferences.isVideoWatchedAndClosed());
        assertNull(preferences.getSessionData());
    }
}
