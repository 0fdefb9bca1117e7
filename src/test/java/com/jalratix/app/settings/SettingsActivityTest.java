/*
 * One Robolectric test of SettingsActivity after a sign-in through UserFragmentTest. The
 * notifications switch writes NotificationPreference at once; the hide-me and e-mail switches
 * change the profile's User only after the debounce, and the test then reads the user back from
 * the server through the activity's API service.
 */
package com.jalratix.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.jalratix.app.AppTestRunner;
import com.jalratix.app.Screens;
import com.jalratix.app.gcm.NotificationPreference;
import com.jalratix.app.invite.User;
import com.jalratix.app.invite.UserFragmentTest;
import com.rbxdev.jalratix.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import vn.luongvo.widget.iosswitchview.SwitchView;

/** Settings: the notifications switch is a stored preference; hide-me and e-mail go to the server after the debounce. */
@RunWith(AppTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void switchesStoreThePreferenceAndPostTheUserFlags() {
        UserFragmentTest.signIn("alice@example.com", null);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Settings", ((TextView) settings.findViewById(R.id.toolbarTitle)).getText().toString());
        NotificationPreference notifications = new NotificationPreference(settings.getSharedPreferences());
        SwitchView notificationsSwitch = settings.findViewById(R.id.settingsNotificationsCheckBox);
        // Notifications start enabled, so one click turns them off.
        assertTrue(notificationsSwitch.isChecked());
        notificationsSwitch.performClick();
        assertFalse(notifications.isEnabled());

        User user = settings.getUserManager().getProfile();
        SwitchView hideMe = settings.findViewById(R.id.settingsHideMeCheckBox);
        SwitchView email = settings.findViewById(R.id.settingsEmailCheckBox);
        assertFalse(hideMe.isChecked() || email.isChecked());
        hideMe.performClick();
        email.performClick();
        // Polled because the flags change only after the debounce, not on click.
        Screens.waitFor(() -> user.getHideData() && user.isEmailSubscription());
        // Reading the user back from the server shows both flags were posted, not just set
        // locally.
        User server = settings.getApiService().getUserInfo().toBlocking().first();
        assertTrue(server.getHideData() && server.isEmailSubscription());

        settings.findViewById(R.id.toolbarLeftIcon).performClick();
        // The toolbar's left icon finishes the screen.
        assertTrue(settings.isFinishing());
    }
}
