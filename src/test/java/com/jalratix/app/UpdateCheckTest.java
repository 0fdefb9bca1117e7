/*
 * Rewrites the version in the server's seed, opens the login screen and returns the latest dialog
 * once the sign-in content replaces the progress view.
 */
package com.jalratix.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import com.jalratix.app.login.LoginActivity;
import com.jalratix.app.update.UpdateDialog;
import com.rbxdev.jalratix.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import stubserver.LocalServer;

/** The login screen's start-up update check: only a server version above 10 asks for an update. */
@RunWith(AppTestRunner.class)
public class UpdateCheckTest {
    private Dialog checkWithServerVersion(long version) throws Exception {
        // replaceFirst changes only the first version field in the seed JSON.
        LocalServer.restart(seed -> seed.replaceFirst("\"version\": \\d+", "\"version\": " + version));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.waitFor(() -> activity.findViewById(R.id.signInContent).isShown()
                && !activity.findViewById(R.id.progressContent).isShown());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        Dialog dialog = checkWithServerVersion(11);
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
    }

    @Test
    public void currentVersionShowsNoDialog() throws Exception {
        // At 10 the latest dialog is either absent or of another kind; instanceof is false for
        // null, so both cases pass.
        assertFalse(checkWithServerVersion(10) instanceof UpdateDialog);
    }
}
