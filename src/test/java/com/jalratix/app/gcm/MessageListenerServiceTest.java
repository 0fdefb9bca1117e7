/*
 * Builds the messaging service with Robolectric and feeds it messaging-event intents directly
 * through onStartCommand. The push helper builds them with optional type and message extras. The
 * shadow notification manager records what the service posts, so tests read ids, channel, texts,
 * icon, color and the launch intent from it. The second test shows that pushes without a message,
 * or sent while the notification preference is disabled, post nothing until the preference is
 * enabled again.
 */
package com.jalratix.app.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.service.notification.StatusBarNotification;
import com.jalratix.app.AppTestRunner;
import com.jalratix.app.login.LoginActivity;
import com.rbxdev.jalratix.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** A push reaching the Firebase messaging service is shown as a notification while enabled. */
@RunWith(AppTestRunner.class)
public class MessageListenerServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records every notification posted, so tests can count and read them back.
     */
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
    /**
     * JUnit makes a new instance per test method, so each test gets a freshly created service.
     */
    private final MessageListenerService service = Robolectric.buildService(MessageListenerService.class).create().get();

    /**
     * A null argument leaves the extra out entirely rather than storing a null value.
     */
    private static Intent push(String type, String message) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        if (type != null) {
            intent.putExtra("type", type);
        }
        return message == null ? intent : intent.putExtra("message", message);
    }

    @Test
    public void pushPostsNotificationOpeningTheLauncher() {
        service.onStartCommand(push("internal", "Your items are ready"), 0, 1);
        // A push without a type is still shown.
        service.onStartCommand(push(null, "Second"), 0, 2);

        StatusBarNotification[] posted = notifications.getActiveNotifications();
        assertEquals(2, posted.length);
        // Distinct ids mean the second push added a notification instead of replacing the first.
        assertNotEquals(posted[0].getId(), posted[1].getId());
        // The lower id holds the first push, as its text check shows.
        Notification first = notifications.getNotification(Math.min(posted[0].getId(), posted[1].getId()));
        assertEquals("jalratix", first.getChannelId());
        // The service must have registered the "jalratix" channel under the name "Jalratix".
        assertEquals("Jalratix", app.getSystemService(NotificationManager.class).getNotificationChannel("jalratix").getName());
        assertEquals("Jalratix", shadowOf(first).getContentTitle());
        assertEquals("Your items are ready", shadowOf(first).getContentText());
        assertEquals(R.drawable.notification_icon, first.getSmallIcon().getResId());
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent2), first.color);
        // The PendingIntent's saved intent shows what tapping the notification would launch.
        Intent open = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        // Flags are compared exactly, so any extra flag on the launch intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, open.getFlags());
    }

    @Test
    public void nothingPostedWhenDisabledEmptyOrWithoutMessage() {
        // A push with a type but no message, and an empty intent, are both dropped.
        service.onStartCommand(push("internal", null), 0, 3);
        service.onStartCommand(new Intent(), 0, 4);
        // The preference is backed by the service's own shared preferences, so disabling it
        // through a new object takes effect in the service.
        new NotificationPreference(service.getSharedPreferences()).disable();
        service.onStartCommand(push("internal", "while disabled"), 0, 5);
        // Three pushes, none posted: no message, empty intent, and disabled preference.
        assertEquals(0, notifications.size());

        new NotificationPreference(service.getSharedPreferences()).enable();
        service.onStartCommand(push("internal", "enabled again"), 0, 6);
        // Exactly one notification after re-enabling, so the dropped pushes were not queued.
        assertEquals(1, notifications.size());
    }
}
