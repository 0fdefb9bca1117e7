/*
 * Exercises MainActivity after a login, building it each time from the intent
 * ValidateActivityTest.loggedIn returns. The tests cover the four-page pager and its two-way link
 * with the bottom navigation, and page selection through the activity's Rx bus. They also cover
 * server messages shown as dialogs and not shown again once dismissed, the double-Back exit
 * window, and the user id handed to the offerwall and ad SDKs. Background work runs on Rx threads,
 * so results are awaited with Screens.waitFor or by idling the main looper.
 */
package com.jalratix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.ayetstudios.publishersdk.AyetSdk;
import com.fyber.Fyber;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalratix.app.earn.EarnFragment;
import com.jalratix.app.feed.FeedFragment;
import com.jalratix.app.invite.UserFragment;
import com.jalratix.app.items.ItemsFragment;
import com.jalratix.app.login.ValidateActivityTest;
import com.jalratix.app.util.EventBus;
import com.rbxdev.jalratix.R;
import com.seldara.android.SeldaRa;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import stubserver.LocalServer;

/** The main screen after a login: pager, bottom navigation, server messages, Back, the SDKs. */
@RunWith(AppTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup drives the activity through create, start and resume and makes it visible.
     */
    private static ActivityController<MainActivity> main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Texts of every dialog shown so far that has an R.id.text TextView; the instanceof filter
     * drops both null and views of other types.
     */
    private static List<String> messageTexts() {
        return ShadowDialog.getShownDialogs().stream().map(d -> d.findViewById(R.id.text))
                .filter(v -> v instanceof TextView).map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
    }

    @Test
    public void pagerHoldsTheTabsAndOpensOnProfile() {
        MainActivity main = main(ValidateActivityTest.loggedIn("alice@example.com")).get();
        ViewPager pager = main.findViewById(R.id.mainViewPager);
        MainPagerAdapter pages = (MainPagerAdapter) pager.getAdapter();
        // The pages run items, user, earn and feed, and the screen opens on page 1, the profile.
        assertEquals(4, pages.getCount());
        assertTrue(pages.getItem(0) instanceof ItemsFragment && pages.getItem(1) instanceof UserFragment
                && pages.getItem(2) instanceof EarnFragment && pages.getItem(3) instanceof FeedFragment);
        assertEquals(1, pager.getCurrentItem());
        // A limit of 5 is above the 3 other pages, so every page's fragment stays alive.
        assertEquals(5, pager.getOffscreenPageLimit());
        assertEquals(R.id.action_profile, ((BottomNavigationView) main.findViewById(R.id.navigationMenu)).getSelectedItemId());
    }

    @Test
    public void navigationAndPagerFollowEachOther() {
        MainActivity main = main(ValidateActivityTest.loggedIn("alice@example.com")).get();
        ViewPager pager = main.findViewById(R.id.mainViewPager);
        BottomNavigationView navigation = main.findViewById(R.id.navigationMenu);
        // Navigation to pager: skins selects page 0 and monetization selects page 2.
        navigation.setSelectedItemId(R.id.action_skins);
        assertEquals(0, pager.getCurrentItem());
        navigation.setSelectedItemId(R.id.action_monetization);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(R.id.action_profile, navigation.getSelectedItemId());
        // Page 3 has no navigation item of its own, so monetization stays selected while the pager
        // stays on 3.
        pager.setCurrentItem(3);
        assertEquals(R.id.action_monetization, navigation.getSelectedItemId());
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(R.id.action_skins, navigation.getSelectedItemId());
    }

    @Test
    public void busEventSelectsThePage() {
        MainActivity main = main(ValidateActivityTest.loggedIn("alice@example.com")).get();
        ViewPager pager = main.findViewById(R.id.mainViewPager);
        EventBus.IntHolder event = new EventBus.IntHolder();
        // count carries the page index to select.
        event.count = 3;
        // The screen subscribes to the bus on an io thread: post until it listens.
        Screens.waitFor(() -> {
            // A non-page object goes first, to show that the screen ignores events of other types.
            main.rxBus.post("not a page");
            main.rxBus.post(event);
            return pager.getCurrentItem() == 3;
        });
    }

    @Test
    public void unseenMessagesShowUntilDismissed() throws Exception {
        // Puts a second message with id 2 at the front of the seed's list; its HTML is rendered,
        // so the shown text loses the tags.
        LocalServer.restart(seed -> seed.replace("\"messages\": [", "\"messages\": [{\"id\": 2, \"text\": \"Second <i>note</i>\"},"));
        Intent intent = ValidateActivityTest.loggedIn("alice@example.com");
        main(intent);
        Screens.waitFor(() -> messageTexts().contains("Welcome! New packs are in the shop."));
        assertTrue(messageTexts().contains("Second note"));
        Dialog welcome = ShadowDialog.getLatestDialog();
        // Dismissing the welcome dialog, the latest one, is what keeps it from showing on the next
        // start; idle lets the work that follows the dismissal run.
        welcome.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // getShownDialogs still lists the first screen's dialogs, so it is reset before the second
        // screen is checked.
        ShadowDialog.reset();
        main(intent);
        Screens.waitFor(() -> messageTexts().contains("Second note"));
        assertFalse(messageTexts().contains("Welcome! New packs are in the shop."));
    }

    @Test
    public void noMessagesRightAfterRegistration() throws Exception {
        main(ValidateActivityTest.loggedIn("alice@example.com").putExtra("register", true));
        // There is nothing to wait for, so a fixed 1.5 s sleep gives any message dialog time to
        // appear before the list is checked empty.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), messageTexts());
    }

    @Test
    public void backTwiceWithinTheWindowEndsTheApp() {
        MainActivity main = main(ValidateActivityTest.loggedIn("alice@example.com")).get();
        main.onBackPressed();
        assertEquals(main.getString(R.string.main_press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        // 1900 ms after the first press the window has passed, so the next press only shows the
        // toast and starts a new window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        main.onBackPressed();
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // 1500 ms after the second press is still inside its window, so the third press kills the
        // process; together the two waits put the window between 1500 and 1900 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        main.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void sdksStartWithTheUsersId() {
        Intent intent = ValidateActivityTest.loggedIn("bob@example.com");
        // Clear what an earlier test's screen gave the SDKs.
        Fyber.with(null, null).start();
        AyetSdk.init(app, null);
        SeldaRa.get().setPlayerMetaData(null);
        AppnextAd ad = new AppnextAd("Ad", "An ad", "https://cdn.example/ad.png", "https://apps.example/ad");
        // INVENTORY is static and shared across tests, so the ad is removed in finally even if the
        // wait fails.
        AppnextAPI.INVENTORY.add(ad);
        try {
            MainActivity main = main(intent).get();
            // The manager returning the added ad shows that the screen has set up its ad SDK; the
            // checks below run after it.
            Screens.waitFor(() -> main.appnextManager.pickRandomAd() == ad);
        } finally {
            AppnextAPI.INVENTORY.remove(ad);
        }
        assertEquals("bob@example.com", Fyber.getUserId());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("other"));
        // The rating library's launch counter, read from its own preferences file, is 1 after this
        // single start.
        assertEquals(1, app.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0));
        // The offerwall is opened directly here; the intent it starts must carry the id the screen
        // passed at start.
        AyetSdk.showOfferwall(app);
        assertEquals("bob@example.com", shadowOf(app).getNextStartedActivity().getStringExtra(AyetSdk.EXTRA_USER_ID));
        SeldaRa.get().showOfferWall(app);
        assertEquals("bob@example.com", shadowOf(app).getNextStartedActivity().getStringExtra(SeldaRa.EXTRA_PLAYER_ID));
    }

    @Test
    public void tapjoyKnowsTheUserAndTheScreen() {
        // Cleared first so the id checked below can only come from this screen.
        Tapjoy.setUserID(null);
        ActivityController<MainActivity> controller = main(ValidateActivityTest.loggedIn("alice@example.com"));
        // A do-nothing listener built as a dynamic proxy; every callback is ignored.
        TJPlacementListener ignore = (TJPlacementListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {TJPlacementListener.class}, (proxy, method, args) -> null);
        TJPlacement placement = new TJPlacement(app, "offerwall", ignore);
        placement.requestContent();
        placement.showContent();
        Intent shown = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("alice@example.com", shown.getStringExtra(TJPlacement.EXTRA_USER_ID));
        // While the screen is in front, the content starts from the activity with no new task
        // flag.
        assertEquals(0, shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // Once the activity is stopped, the content starts from the application instead, and a
        // start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        controller.pause().stop();
        placement.requestContent();
        placement.showContent();
        assertTrue((shadowOf(app).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
