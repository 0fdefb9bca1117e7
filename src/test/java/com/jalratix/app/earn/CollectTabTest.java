/*
 * Tests the earn tab of MainActivity reached through a real sign-in. openCollectTab restarts the
 * server with an optional seed edit, stores a profile, runs ValidateActivity, builds MainActivity
 * from the activity that starts, and selects the monetization item. The helpers confirm offerwall
 * info dialogs, find a dialog by its visible text and wait for the next started activity.
 * closeMain empties the shared ad inventory and tears the screen down after every test.
 */
package com.jalratix.app.earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.ayetstudios.publishersdk.AyetSdk;
import com.fyber.requesters.OfferWallRequester;
import com.ixtevel.sdk.classes.AdGateMedia;
import com.jalratix.app.AppTestRunner;
import com.jalratix.app.MainActivity;
import com.jalratix.app.Screens;
import com.jalratix.app.ads.AppnextAdDialog;
import com.jalratix.app.help.SupportActivity;
import com.jalratix.app.invite.InviteDialog;
import com.jalratix.app.invite.ProfileStore;
import com.jalratix.app.invite.User;
import com.jalratix.app.login.ValidateActivity;
import com.rbxdev.jalratix.R;
import com.seldara.android.SeldaRa;
import com.tapjoy.TJPlacement;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubserver.LocalServer;

/** The collect tab, opened from the bottom navigation after a returning user's sign-in. */
@RunWith(AppTestRunner.class)
public class CollectTabTest {
    /**
     * Exact texts that shownWith compares with the dialogs' visible texts.
     */
    private static final String WALL_UNAVAILABLE = "This offerwall is not available right now.";
    private static final String NO_EMULATORS = "Earning is not available on emulators.";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openCollectTab; stays null if a test fails before that, which closeMain checks for.
     */
    private ActivityController<MainActivity> main;
    /**
     * The earn fragment's root view, read through EarnFragment.factory; every button lookup goes
     * through it.
     */
    private View tab;

    @After
    public void closeMain() {
        AppnextAPI.INVENTORY.clear();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private void openCollectTab(String email, UnaryOperator<String> seedChange) throws IOException {
        LocalServer.restart(seedChange);
        User stored = new User();
        stored.setId(email);
        stored.setToken("token");
        // A stored profile with a token makes the user a returning one, and the activity
        // ValidateActivity then starts becomes MainActivity's intent.
        new ProfileStore(app, "USER").saveProfile(stored);
        Robolectric.buildActivity(ValidateActivity.class).setup();
        Screens.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.navigationMenu)).setSelectedItemId(R.id.action_monetization);
        ViewPager pager = main.get().findViewById(R.id.mainViewPager);
        // Page 2 together with seven earning days shows that the tab is open and the server's
        // settings have arrived.
        Screens.waitFor(() -> pager.getCurrentItem() == 2 && main.get().userManager.getOfferwallEarningDays() == 7);
        tab = EarnFragment.factory.get().getView();
        // Drains the queue of started activities, so started() and the null checks see only what
        // the tab starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Starts from sign-in are not this tab's.
        }
    }

    private void openCollectTab(String email) throws IOException {
        openCollectTab(email, UnaryOperator.identity());
    }

    /** Taps a button and confirms the offerwall info dialog when one comes first. */
    private void tap(int buttonId) {
        // Only a dialog with the show-again row counts as an info dialog; any other latest dialog
        // is left for the test to read.
        tab.findViewById(buttonId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.showAgainLayout) != null) {
            dialog.findViewById(R.id.okButton).performClick();
        }
    }

    private Dialog shownWith(String text) {
        // A one-element array because the lambda cannot assign a local; when several dialogs
        // match, the last one listed wins.
        Dialog[] found = new Dialog[1];
        Screens.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // isShowing skips dismissed dialogs, which getShownDialogs still lists.
                if (dialog.isShowing() && Screens.visibleTexts(dialog.getWindow().getDecorView()).contains(text)) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private void expectMessage(String text) {
        shownWith(text).dismiss();
        // A message must not have opened anything.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Consumes the start it waited for, so the next call sees the next one.
     */
    private Intent started() {
        Screens.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private String checkInText() {
        return ((TextView) tab.findViewById(R.id.earn_daily_reward_text)).getText().toString();
    }

    @Test
    public void eachOfferwallOpensThroughItsSdkAfterItsInfoDialog() throws Exception {
        openCollectTab("alice@example.com");
        assertTrue(Screens.visibleTexts(tab).contains("Collect points"));
        // Three parallel arrays indexed together: the button, the info dialog it must show first,
        // and the action of the wall it then starts.
        int[] buttons = {R.id.earnFyber, R.id.earnTapjoy, R.id.earnSeldaRa, R.id.earn_adgate, R.id.earnAyet};
        Class<?>[] dialogs = {FyberInfoDialog.class, TapjoyInfoDialog.class, SeldaRaInfoDialog.class,
                AdGateInfoDialog.class, AyetInfoDialog.class};
        String[] walls = {OfferWallRequester.ACTION_OFFER_WALL, TJPlacement.ACTION_SHOW_CONTENT,
                SeldaRa.ACTION_OFFER_WALL, AdGateMedia.ACTION_OFFER_WALL, AyetSdk.ACTION_OFFERWALL};
        for (int i = 0; i < buttons.length; i++) {
            tab.findViewById(buttons[i]).performClick();
            Dialog info = ShadowDialog.getLatestDialog();
            assertTrue(dialogs[i].getSimpleName(), dialogs[i].isInstance(info) && info.isShowing());
            // No wall starts until the info dialog's OK is pressed.
            assertNull(shadowOf(app).peekNextStartedActivity());
            info.findViewById(R.id.okButton).performClick();
            Intent wall = started();
            assertEquals(walls[i], wall.getAction());
            // Of these walls, only the AdGate intent is checked for the user id.
            if (buttons[i] == R.id.earn_adgate) {
                assertEquals("alice@example.com", wall.getStringExtra(AdGateMedia.EXTRA_USER_ID));
            }
        }
    }

    @Test
    public void showAgainCheckboxTurnsOffOnlyThatProvidersInfoDialog() throws Exception {
        openCollectTab("alice@example.com");
        tab.findViewById(R.id.earnFyber).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // Ticking the row turns off the dialog for this provider only.
        info.findViewById(R.id.showAgainLayout).performClick();
        info.findViewById(R.id.okButton).performClick();
        assertEquals(OfferWallRequester.ACTION_OFFER_WALL, started().getAction());

        tab.findViewById(R.id.earnFyber).performClick();
        assertEquals(OfferWallRequester.ACTION_OFFER_WALL, started().getAction());
        // No new dialog appears: the latest is still the first info dialog, now hidden.
        assertTrue(ShadowDialog.getLatestDialog() == info && !info.isShowing());

        tab.findViewById(R.id.earnTapjoy).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TapjoyInfoDialog);
    }

    @Test
    public void onAnEmulatorOnlyAdGateOpensAndASwitchedOffWallIsNotAvailable() throws Exception {
        // Switches the fyber flag off in the seed before sign-in.
        openCollectTab("alice@example.com", seed -> seed.replace("\"fyber\": true", "\"fyber\": false"));
        // An emulator fingerprint, set after the tab has opened, so the check has to happen when a
        // button is tapped.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:9/PSR1/1:userdebug/test-keys");
        tap(R.id.earnFyber);
        // The switched-off wall gives the not-available message, not the emulator one.
        expectMessage(WALL_UNAVAILABLE);
        for (int button : new int[] {R.id.earnTapjoy, R.id.earnSeldaRa, R.id.earnAyet}) {
            tap(button);
            expectMessage(NO_EMULATORS);
        }
        // AdGate is the one wall that still opens on an emulator.
        tap(R.id.earn_adgate);
        assertEquals(AdGateMedia.ACTION_OFFER_WALL, started().getAction());
    }

    @Test
    public void videoButtonsFindNoFyberVideoAndStayUsable() throws Exception {
        openCollectTab("alice@example.com");
        // Both video buttons show the message, and the first tap leaves the second button usable.
        tap(R.id.earn_video);
        expectMessage("No video is available right now.");
        tap(R.id.earn_video_2);
        expectMessage("No video is available right now.");
    }

    @Test
    public void leavingWhileCheckInAndVideoRequestsRunEndsThemAndFreesTheVideoButtons() throws Exception {
        openCollectTab("alice@example.com");
        // Collects today's check-in directly through the API, so the tab's own check-in request is
        // refused when it runs.
        main.get().apiService.getDailyCheckIn().toBlocking().first();
        TestScheduler io = new TestScheduler();
        // All io work now goes to the TestScheduler, so both requests wait until triggerActions
        // runs after the screen is gone.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        // A callback that throws on the main thread ends here, as it would end the app.
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        // Exceptions thrown on this thread are collected instead of ending the test.
        thread.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            tap(R.id.earn_check_in);
            tap(R.id.earn_video);
            main.pause().stop().destroy();
            io.triggerActions();
            // Runs what the finished requests posted back to the main thread; none of it may
            // throw.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(), crashes);
        } finally {
            // Restored in finally so later tests keep the normal handler and real io threads.
            thread.setUncaughtExceptionHandler(handler);
            RxJavaHooks.reset();
        }
        // A fresh tab, in which the video button must work again.
        openCollectTab("alice@example.com");
        tap(R.id.earn_video);
        expectMessage("No video is available right now.");
    }

    @Test
    public void dailyCheckInCollectsCountsDownThenShowsAnAd() throws Exception {
        AppnextAPI.INVENTORY.add(new AppnextAd("Puzzle Land", "A puzzle game", "https://cdn.example/ad.png", "https://apps.example/puzzle"));
        openCollectTab("alice@example.com");
        // Taken before the tap so the stored check-in time can be compared with it.
        long before = System.currentTimeMillis();
        tap(R.id.earn_check_in);
        Dialog success = shownWith("Daily reward collected!");
        assertFalse(tab.findViewById(R.id.earn_check_in).isEnabled());
        assertTrue(main.get().userManager.getProfile().getLastCheckIn() >= before);
        // The countdown to the next check-in starts just under 24 hours, so within ten seconds of
        // collecting it reads 23:59:5x.
        Screens.waitFor(() -> checkInText().matches("23:59:5\\d"));
        // The server-side balance after collecting, 1250 with this seed.
        assertEquals(1250, main.get().apiService.getUserInfo().toBlocking().first().getPoints());

        // The ad dialog appears only once the success dialog is dismissed.
        success.dismiss();
        Dialog ad = shownWith("Puzzle Land");
        assertTrue(ad instanceof AppnextAdDialog);
        ad.findViewById(R.id.adGetButton).performClick();
        // The get button starts an intent whose data is the ad's link.
        assertEquals("https://apps.example/puzzle", started().getDataString());
    }

    @Test
    public void checkInRefusedByTheServerShowsItsError() throws Exception {
        openCollectTab("alice@example.com");
        // Collected once directly, so the tab's request is refused.
        main.get().apiService.getDailyCheckIn().toBlocking().first();
        tap(R.id.earn_check_in);
        // String.valueOf keeps the comparison working while no toast has been shown yet.
        Screens.waitFor(() -> "Could not collect the daily reward.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void checkInNeedsAnOfferwallEarningWithinTheEarningDays() throws Exception {
        // Moves both of this user's offerwall earnings from 120 and 7200 minutes ago (5 days, both
        // within 7 days) to 20000 minutes, about 13.9 days, outside the window.
        openCollectTab("bob@example.com", seed -> seed.replace("\"minutesAgo\": 120}", "\"minutesAgo\": 20000}")
                .replace("\"minutesAgo\": 7200}", "\"minutesAgo\": 20000}"));
        tap(R.id.earn_check_in);
        expectMessage("Earn points from an offer within the last 7 days to collect the daily reward.");
        // The refused check-in leaves the button enabled and the balance at 750.
        assertTrue(tab.findViewById(R.id.earn_check_in).isEnabled());
        assertEquals(750, main.get().apiService.getUserInfo().toBlocking().first().getPoints());
    }

    @Test
    public void checkInWithinADayOfTheLastCountsDownToTheNext() throws Exception {
        long hourAgo = System.currentTimeMillis() - 3_600_000L;
        // Inserts lastCheckIn right after the invite code in the seed's user object.
        openCollectTab("alice@example.com", seed -> seed.replace("\"inviteCode\": \"ALICE7\",",
                "\"inviteCode\": \"ALICE7\", \"lastCheckIn\": " + hourAgo + ","));
        assertFalse(tab.findViewById(R.id.earn_check_in).isEnabled());
        // 24 hours minus the hour that has passed leaves 22:59:xx until the next check-in.
        Screens.waitFor(() -> checkInText().matches("22:59:\\d\\d"));
    }

    @Test
    public void inviteShowsTheCodeAndTheInviteReward() throws Exception {
        openCollectTab("alice@example.com");
        tap(R.id.earn_invite);
        Dialog invite = shownWith("ALICE7");
        assertTrue(invite instanceof InviteDialog);
        // The dialog also shows the invite reward, 50 points with this seed.
        assertEquals("50", ((TextView) invite.findViewById(R.id.invitationPoints)).getText().toString());
    }

    @Test
    public void supportCardOpensSupport() throws Exception {
        openCollectTab("alice@example.com");
        // supportContent is a card, tapped like a button.
        tap(R.id.supportContent);
        assertEquals(SupportActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void randomAdCardShowsPast1000PointsEarned() throws Exception {
        AppnextAPI.INVENTORY.add(new AppnextAd("Puzzle Land", "A puzzle game", "https://cdn.example/ad.png", "https://apps.example/puzzle"));
        openCollectTab("alice@example.com");
        // With this user's earned total above 1000 and an ad in the inventory, the card becomes
        // visible.
        Screens.waitFor(() -> tab.findViewById(R.id.earningRandomAd).getVisibility() == View.VISIBLE);
        List<String> texts = Screens.visibleTexts(tab.findViewById(R.id.randomAd));
        assertTrue(texts.toString(), texts.contains("Puzzle Land"));
    }

    @Test
    public void noRandomAdCardAtExactly1000PointsEarned() throws Exception {
        AppnextAPI.INVENTORY.add(new AppnextAd("Puzzle Land", "A puzzle game", "https://cdn.example/ad.png", "https://apps.example/puzzle"));
        // Lowering one earning from 300 to 100 brings this user's total earned to exactly 1000, as
        // the next line checks.
        openCollectTab("bob@example.com", seed -> seed.replace("\"value\": 300", "\"value\": 100"));
        assertEquals(1000, main.get().userManager.getProfile().getTotalPointsEarned());
        // Waits until an ad can be picked, so the card staying GONE comes from the points rule and
        // not from a missing ad.
        Screens.waitFor(() -> main.get().appnextManager.pickRandomAd() != null);
        // The card needs strictly more than 1000 points earned.
        assertEquals(View.GONE, tab.findViewById(R.id.earningRandomAd).getVisibility());
    }
}
