/*
 * Exercises the giveaway screens against the stub server. A signed-in ItemsFragment gives the
 * tests the API service, bus and user manager, and open fetches a giveaway and starts
 * GiveawayActivity with it as the "giveaway" extra. Tests cover the list screen reached from the
 * items tab, and joining through JoinGiveawayDialog with its point cost and bus event. They also
 * cover the button states, copying the invite code and Facebook sharing, a failed load, and the
 * dialog's message for each rejected join.
 */
package com.jalratix.app.giveaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.jalratix.app.AppTestRunner;
import com.jalratix.app.Screens;
import com.jalratix.app.api.rewards.Raffle;
import com.jalratix.app.earn.FacebookShareDialog;
import com.jalratix.app.items.ItemsFragment;
import com.jalratix.app.items.Pages;
import com.jalratix.app.util.EventBus;
import com.jalratix.app.util.TimeFormat;
import com.rbxdev.jalratix.R;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.LocalServer;

/** The giveaways list, GiveawayActivity's states and JoinGiveawayDialog, against the server replacement. */
@RunWith(AppTestRunner.class)
public class GiveawaysTest {
    /** Alice has joined giveaway 1, giveaway 2 costs more than she has, and Dave has points but no earning. */
    private static final UnaryOperator<String> SEED = seed -> seed
            .replace("\"participants\": [\"bob@example.com\"]", "\"participants\": [\"bob@example.com\", \"alice@example.com\"]")
            .replace("\"entryBet\": 200", "\"entryBet\": 2000")
            .replace("\"users\": [", "\"users\": [{\"id\": \"dave@example.com\", \"inviteCode\": \"DAVE11\", \"points\": 5000},");

    /**
     * Set by each test's sign-in; open reads it, so a test must sign in before opening a giveaway.
     */
    private ItemsFragment app;

    /**
     * Fetches the giveaway from the server, passes it as a serializable extra, and waits until the
     * item name is filled, which marks the screen as bound.
     */
    private GiveawayActivity open(long id) {
        Raffle giveaway = app.apiService.getGiveawayInfo(id).toBlocking().first();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiveawayActivity.class).putExtra("giveaway", giveaway);
        GiveawayActivity screen = Robolectric.buildActivity(GiveawayActivity.class, intent).setup().get();
        Screens.waitFor(() -> text(screen, R.id.itemName).length() > 0);
        return screen;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(GiveawayActivity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Reads the texts in the order of ids, each followed by '|', so results end in '|' as the
     * expected strings do.
     */
    private static String row(RecyclerView list, int index, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(text(list.getChildAt(index), id)).append('|');
        }
        return texts.toString();
    }

    @Test
    public void showAllGiveawaysListsOpenAndOwnGiveawaysWhoseRowsOpenThem() {
        app = Pages.signIn("alice@example.com");
        FragmentActivity tab = Pages.host(new ItemsFragment(), true);
        // The click only records an intent, so the test builds GiveawaysActivity from that intent
        // itself.
        tab.findViewById(R.id.showAllGiveaways).performClick();
        Intent started = shadowOf(tab).getNextStartedActivity();
        GiveawaysActivity screen = Robolectric.buildActivity(GiveawaysActivity.class, started).setup().get();
        RecyclerView open = screen.findViewById(R.id.availableGiveawaysRecyclerview);
        RecyclerView mine = screen.findViewById(R.id.myGiveawaysRecyclerview);
        // Both lists load separately, so the test waits for two open rows and the single own
        // giveaway.
        Screens.waitFor(() -> open.getChildCount() == 2 && mine.getAdapter().getItemCount() == 1 && mine.getChildCount() == 1);
        // The same giveaway shows 100% with one participant here and 50% with two once Alice has
        // joined.
        assertEquals("Medium Coin Pack|1|50|100%|", row(open, 0, R.id.itemName, R.id.participantsText, R.id.entryValue, R.id.winChance));
        assertEquals("Large Coin Pack|0|200|100%|", row(open, 1, R.id.itemName, R.id.participantsText, R.id.entryValue, R.id.winChance));
        // Only the start is compared, so whatever follows the minutes may vary.
        assertTrue(text(open.getChildAt(1), R.id.endsInText).startsWith("Ends in 5h 59m"));
        assertEquals("Small Coin Pack|You won!|", row(mine, 0, R.id.itemName, R.id.giveawayStateButton));

        open.getChildAt(1).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        // Tapping an open row starts the details screen for that row's giveaway.
        assertEquals(2, ((Raffle) details.getSerializableExtra("giveaway")).getId());
        mine.getChildAt(0).findViewById(R.id.giveawayStateButton).performClick();
        // In the own list, the state button, not the row, opens the giveaway.
        assertEquals(3, ((Raffle) shadowOf(screen).getNextStartedActivity().getSerializableExtra("giveaway")).getId());
    }

    @Test
    public void joiningAGiveawayReloadsItAsJoined() {
        app = Pages.signIn("alice@example.com");
        List<Object> events = new ArrayList<>();
        // Subscribing before the join captures the event the join posts.
        app.rxBus.getEvents().subscribe(events::add);
        GiveawayActivity screen = open(1);
        // The actual text is the failure message.
        assertTrue(text(screen, R.id.endsOnText), text(screen, R.id.endsOnText).startsWith("Ends in 1d 23h 59m"));
        assertEquals("1 50 100% Join", text(screen, R.id.participantsText) + " " + text(screen, R.id.entryValue) + " "
                + text(screen, R.id.winChance) + " " + text(screen, R.id.takePartInButton));

        screen.findViewById(R.id.takePartInButton).performClick();
        JoinGiveawayDialog dialog = (JoinGiveawayDialog) ShadowDialog.getLatestDialog();
        assertEquals("Medium Coin Pack 50", text(dialog.getWindow().getDecorView(), R.id.itemName) + " "
                + text(dialog.getWindow().getDecorView(), R.id.itemValue));
        dialog.findViewById(R.id.buyItemButton).performClick();
        // The dialog closes and the button reads "Joined" only after the giveaway has been
        // reloaded.
        Screens.waitFor(() -> !dialog.isShowing() && text(screen, R.id.takePartInButton).equals("Joined"));
        assertEquals("2 50%", text(screen, R.id.participantsText) + " " + text(screen, R.id.winChance));
        assertTrue(events.get(0) instanceof EventBus.EmptyMarker);
        // The server has charged the 50-point entry, leaving 1175.
        assertEquals(1175, app.apiService.getUserInfo().toBlocking().first().getPoints());
    }

    @Test
    public void giveawayStatesFollowTheEndTheProfileAndTheEntry() throws Exception {
        // Uses SEED so Alice is already in giveaway 1 and giveaway 2 costs 2000.
        LocalServer.restart(SEED);
        app = Pages.signIn("alice@example.com");
        GiveawayActivity ended = open(3);
        assertEquals("Ended", text(ended, R.id.takePartInButton));
        // An ended giveaway shows its end date through TimeFormat.formatDate instead of a
        // countdown.
        assertEquals(TimeFormat.formatDate(app.apiService.getGiveawayInfo(3).toBlocking().first().getEndsAt()), text(ended, R.id.endsOnText));
        assertTrue(ended.findViewById(R.id.winnerSection).isShown());
        assertEquals("Alice Moreau", text(ended, R.id.winnerName));
        assertFalse(ended.findViewById(R.id.facebookContent).isShown());
        ended.findViewById(R.id.takePartInButton).performClick();
        // Tapping "Ended" opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        assertEquals("Joined", text(open(1), R.id.takePartInButton));
        // An entry of 2000 is more than Alice has, so the button says so.
        assertEquals("Not enough points", text(open(2), R.id.takePartInButton));

        // Changes the cached profile, which the next opened screen reads.
        app.userManager.getProfile().hasValidEarning = false;
        GiveawayActivity noEarning = open(1);
        String message = "To join giveaways, earn points from an offer within the last 7 days.";
        assertEquals(message, text(noEarning, R.id.limitationText));
        noEarning.findViewById(R.id.takePartInButton).performClick();
        // Tapping join without a valid earning shows a dialog with the same limitation message.
        assertTrue(Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
    }

    @Test
    public void inviteCodeIsCopiedAndTheScreenSharedOnFacebook() {
        app = Pages.signIn("alice@example.com");
        GiveawayActivity screen = open(1);
        screen.findViewById(R.id.copyToClipboardButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // "ALICE7" is Alice's invite code in the server data.
        assertEquals("ALICE7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Invite code copied to the clipboard"));

        screen.findViewById(R.id.shareOnFacebookButton).performClick();
        // The share dialog is added as a fragment under FacebookShareDialog's TAG.
        Screens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(FacebookShareDialog.Companion.getTAG()) != null);
    }

    @Test
    public void aGiveawayThatFailsToLoadClosesWithAToast() throws Exception {
        app = Pages.signIn("alice@example.com");
        // Fetched before the restart, so the intent still carries giveaway 1.
        Raffle giveaway = app.apiService.getGiveawayInfo(1).toBlocking().first();
        // The restarted server has no giveaway with id 1, so the screen's reload of it fails.
        LocalServer.restart(seed -> seed.replace("\"id\": 1, \"endsInMinutes\"", "\"id\": 7, \"endsInMinutes\""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiveawayActivity.class).putExtra("giveaway", giveaway);
        GiveawayActivity screen = Robolectric.buildActivity(GiveawayActivity.class, intent).setup().get();
        // On failure the activity finishes itself.
        Screens.waitFor(screen::isFinishing);
        // The toast uses a custom view, so its text is read from toastText.
        assertEquals("Could not load the giveaway.", text(ShadowToast.getLatestToast().getView(), R.id.toastText));
    }

    @Test
    public void joinCodesShowTheirMessages() throws Exception {
        LocalServer.restart(SEED);
        app = Pages.signIn("alice@example.com");
        List<Object> events = new ArrayList<>();
        app.rxBus.getEvents().subscribe(events::add);
        GiveawayActivity screen = open(1);
        // Paired by index with giveaways: 3 has ended, 2 costs 2000, Alice already joined 1, and
        // Dave tries 2 with 5000 points but no earning.
        String[] expected = {"Could not join the giveaway. Please try again.", "You don't have enough points to join.",
            "You have already joined this giveaway.", "Earn points from an offer first to join."};
        long[] giveaways = {3, 2, 1, 2};
        for (int i = 0; i < 4; i++) {
            if (i == 3) {
                // Only the last case needs a user with points but no earning, so the test switches
                // to Dave here.
                Pages.signIn("dave@example.com");
            }
            // A fresh dialog per attempt keeps earlier result texts from leaking into the next
            // check.
            JoinGiveawayDialog dialog = new JoinGiveawayDialog(screen);
            dialog.showGiveaway(app.apiService.getGiveawayInfo(giveaways[i]).toBlocking().first());
            dialog.findViewById(R.id.buyItemButton).performClick();
            TextView result = dialog.findViewById(R.id.buyResultText);
            Screens.waitFor(() -> result.isShown() && result.getText().length() > 0);
            assertEquals(expected[i], result.getText().toString());
            // A rejected join leaves the dialog open, unlike a successful one.
            assertTrue(dialog.isShowing());
        }
        // The bus received one event for each of the four rejected attempts.
        assertEquals(4, events.size());
    }
}
