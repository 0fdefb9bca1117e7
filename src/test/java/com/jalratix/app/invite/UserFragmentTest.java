/*
 * Signs a user in the way the app does, then checks MainActivity's profile tab against the local
 * stub server. signIn writes the profile through ProfileStore and runs ValidateActivity until it
 * records its next intent; that intent starts MainActivity, so the activity begins with what login
 * produced. openProfile then waits until the server's values are on screen. The main controller is
 * shared by the tests, and closeMain tears it down after each one, so any test that builds
 * MainActivity must keep it there. Other tests restart the server, clear the stored id or host the
 * fragment alone to reach the login branches.
 */
package com.jalratix.app.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.jalratix.app.AppTestRunner;
import com.jalratix.app.MainActivity;
import com.jalratix.app.Screens;
import com.jalratix.app.earn.FacebookShareDialog;
import com.jalratix.app.earnings.EarningsActivity;
import com.jalratix.app.help.SupportActivity;
import com.jalratix.app.items.Pages;
import com.jalratix.app.login.LoginActivity;
import com.jalratix.app.login.ValidateActivity;
import com.jalratix.app.settings.SettingsActivity;
import com.jalratix.app.transactions.TransactionsActivity;
import com.rbxdev.jalratix.R;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import stubserver.LocalServer;

/** The profile tab, signed in as the app does it: the stored profile, ValidateActivity, then MainActivity. */
@RunWith(AppTestRunner.class)
public class UserFragmentTest {
    /**
     * Set by any test that builds MainActivity so that closeMain can pause, stop and destroy it;
     * stays null in tests that never build one.
     */
    private ActivityController<MainActivity> main;

    /** Stores the signed-in account as the app's ProfileStore does; ValidateActivity logs in and names the next screen. */
    public static Intent signIn(String email, String photoUrl) {
        User user = new User();
        user.setId(email);
        user.setToken("token");
        user.setPhotoUrl(photoUrl);
        new ProfileStore(RuntimeEnvironment.getApplication(), "USER").saveProfile(user);
        ValidateActivity validate = Robolectric.buildActivity(ValidateActivity.class).setup().get();
        // ValidateActivity logs in asynchronously, so the test polls with peek, which leaves the
        // intent recorded, and only then consumes it with get below.
        Screens.waitFor(() -> shadowOf(validate).peekNextStartedActivity() != null);
        return shadowOf(validate).getNextStartedActivity();
    }

    private MainActivity openProfile(String photoUrl) {
        main = Robolectric.buildActivity(MainActivity.class, signIn("alice@example.com", photoUrl)).setup().visible();
        MainActivity activity = main.get();
        // Both values come from the server, so waiting on them ensures the user request and the
        // online-count request have both finished before any assertion runs.
        Screens.waitFor(() -> "Alice Moreau".equals(text(activity, R.id.userName)) && "128".equals(text(activity, R.id.onlineUsersCount)));
        return activity;
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null instead of failing when the view is absent, so waitFor conditions can be
        // polled before the layout holds the view.
        return view == null ? null : view.getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void pull(MainActivity activity) {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeToRefresh);
        // Reads the refresh listener from SwipeRefreshLayout's private field and calls it
        // directly, which starts a refresh as a swipe would without simulating touch events.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    @After
    public void closeMain() {
        // A test that fails before building MainActivity leaves main null, and there is then
        // nothing to tear down.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheServerUserValuesAndRoundAvatar() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        // Uses a 40 by 20 red image because a wide bitmap shows the avatar is cropped to a square
        // of the shorter side, 20 pixels, before it is rounded.
        Bitmap wide = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless and ignores the quality value, so the pixel colours survive the
            // round trip through the file.
            wide.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Uses a file URI so the avatar loader reads the image locally rather than over the
        // network.
        MainActivity activity = openProfile(photo.toURI().toString());

        assertEquals("alice@example.com", text(activity, R.id.userEmailText));
        assertEquals("1", text(activity, R.id.invitedUsers));
        assertEquals("1225", text(activity, R.id.user_points));
        assertEquals("1375", text(activity, R.id.user_total_earned));
        assertEquals("ALICE7", text(activity, R.id.inviteCode));
        UserManager state = activity.userManager;
        assertEquals(50, state.getInviteReward());
        assertEquals(7, state.getOfferwallEarningDays());
        assertTrue(state.isVpnCheckFyber() && !state.isVpnCheckSeldara());

        ImageView avatar = activity.findViewById(R.id.userPhoto);
        // The avatar loads asynchronously, and the drawable only becomes a BitmapDrawable once the
        // round image is set.
        Screens.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
        Bitmap round = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        assertEquals(20, round.getWidth());
        assertEquals(Color.RED, round.getPixel(10, 10));
        // The centre pixel at (10, 10) stays red, while the corner at (0, 0) lies outside the
        // circle and is fully transparent.
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
    }

    @Test
    public void pullToRefreshReloadsTheUserAtMostOnceInThreeSeconds() throws Exception {
        MainActivity activity = openProfile(null);
        // The check-in is made straight on the server, so the first pull shows points rising from
        // 1225 to 1250 and total earned from 1375 to 1400, both up by 25.
        activity.apiService.getDailyCheckIn().toBlocking().first();
        pull(activity);
        Screens.waitFor(() -> "1250".equals(text(activity, R.id.user_points)));
        assertEquals("1400", text(activity, R.id.user_total_earned));

        // Spends 100 points on the server. The second pull comes within three seconds of the
        // first, so after half a second and a drained main looper the screen must still show 1250.
        activity.apiService.exchangeItem("https://profiles.example/alice", "1").toBlocking().first();
        pull(activity);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1250", text(activity, R.id.user_points));
        // Moves the main looper's clock forward three seconds to end the quiet period, so the
        // third pull reloads and shows 1150, which is 1250 minus the 100 spent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        pull(activity);
        Screens.waitFor(() -> "1150".equals(text(activity, R.id.user_points)));
    }

    @Test
    public void lostSessionSendsToLoginWithRelogin() throws Exception {
        Intent intent = signIn("alice@example.com", null);
        // Restarts the stub server after sign-in, so the session ValidateActivity set up is lost.
        // MainActivity must then send the user to LoginActivity with RELOGIN set and finish
        // itself.
        LocalServer.restart();
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        Screens.waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("RELOGIN", false));
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void storedUserWithoutIdStartsLoginInANewTask() {
        main = Robolectric.buildActivity(MainActivity.class, signIn("alice@example.com", null)).create();
        // Clears the id after create but before start, so the check made later in the lifecycle
        // sees a stored user with no id.
        main.get().userManager.getProfile().setId(null);
        main.start().postCreate(null).resume().visible();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly NEW_TASK plus CLEAR_TASK, so login replaces the whole back
        // stack; any extra flag fails this equality.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void noStoredUserStartsLoginInANewTask() {
        // Nothing has been signed in here, so hosting the fragment on its own is enough for it to
        // start login.
        Intent next = shadowOf(Pages.host(new UserFragment(), true)).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void cardsOpenTheirScreensAndSignOutReturnsToLogin() {
        MainActivity activity = openProfile(null);
        // The two arrays are matched by index: clicking each card must start the screen at the
        // same position.
        int[] cards = {R.id.settingsContent, R.id.transactionsContent, R.id.earningsContent, R.id.supportContent};
        Class<?>[] screens = {SettingsActivity.class, TransactionsActivity.class, EarningsActivity.class, SupportActivity.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            // Reading the next started activity consumes it, so each pass of the loop sees only
            // its own card's intent.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        Application app = RuntimeEnvironment.getApplication();
        // The login flag lives in the MOBSKIN preferences. A new LoginPreference is built for each
        // check, so the second one reads the state sign-out left behind.
        assertTrue(new LoginPreference(app.getSharedPreferences("MOBSKIN", 0)).isLoggedIn());
        activity.findViewById(R.id.signOutContent).performClick();
        assertFalse(new LoginPreference(app.getSharedPreferences("MOBSKIN", 0)).isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invitationsShowCodeAndRewardCopyAndShare() {
        MainActivity activity = openProfile(null);
        activity.findViewById(R.id.invitationsContent).performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        // The invite dialog shows the user's code and the invite reward, 50 in the stub data,
        // which matches UserManager's getInviteReward above.
        assertTrue(invite instanceof InviteDialog && invite.isShowing());
        assertEquals("ALICE7", text(invite, R.id.inviteCode));
        assertEquals("50", text(invite, R.id.invitationPoints));

        invite.findViewById(R.id.copyToClipboardButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ALICE7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying opens a message dialog on top, so the latest dialog is now that message, while
        // invite still refers to the invite dialog.
        assertEquals(activity.getString(R.string.user_invite_code_copy), text(ShadowDialog.getLatestDialog(), R.id.messageText));

        invite.findViewById(R.id.shareOnFacebookButton).performClick();
        // The share dialog is a fragment added by a transaction, so pending transactions are run
        // before it is looked up by tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(FacebookShareDialog.Companion.getTAG()));

        // Rebuilt after a rotation, the share dialog keeps the invite it was opened with.
        main.recreate();
        // recreate replaces the activity instance, so the lookup goes through main.get() to reach
        // the rebuilt fragment manager.
        Object share = main.get().getSupportFragmentManager().findFragmentByTag(FacebookShareDialog.Companion.getTAG());
        // Reads the rebuilt share dialog's invite code and giveaway id through its own getters by
        // reflection; the giveaway id holds 50, the same value as the invite reward.
        assertEquals("ALICE7", ReflectionHelpers.callInstanceMethod(share, "getInviteCode"));
        assertEquals(50L, (long) ReflectionHelpers.callInstanceMethod(share, "getGiveawayId"));
    }
}
