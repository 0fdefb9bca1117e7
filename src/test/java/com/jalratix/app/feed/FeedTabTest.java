/*
 * Hosts FeedFragment and reads its three lists. Before the visible hint is set, the day list holds
 * ten items and stays that way. Once visible, it shows the ranked earners with place, name, value
 * and trophy, the weekly list its own ranking, and the strip the recent exchanges. A second test
 * pulls to refresh twice in quick succession, shows the second pull is dropped, and advances the
 * main looper by three seconds before pulling again.
 */
package com.jalratix.app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.jalratix.app.AppTestRunner;
import com.jalratix.app.Screens;
import com.jalratix.app.items.Pages;
import com.rbxdev.jalratix.R;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.LocalServer;

/** The FEED page: top earners of the day and week, and the strip of recent exchanges. */
@RunWith(AppTestRunner.class)
public class FeedTabTest {
    /**
     * Joins place, name, value and whether the trophy is shown with '|' so a whole row compares as
     * one string, for example "#1 place|Alice Moreau|825|true".
     */
    private static String row(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        return ((TextView) row.findViewById(R.id.userPlace)).getText() + "|" + ((TextView) row.findViewById(R.id.userName)).getText()
                + "|" + ((TextView) row.findViewById(R.id.earningValue)).getText() + "|" + row.findViewById(R.id.trophyIcon).isShown();
    }

    @Test
    public void feedShowsPlaceholdersUntilVisibleThenRankedEarnersAndRecentExchanges() throws Exception {
        // Adds Dave with one fyber earning of 100 made ten minutes ago, which ranks him fourth
        // today; his row shows no trophy while the first three do.
        LocalServer.restart(seed -> seed.replace("\"users\": [", "\"users\": [{\"id\": \"dave@example.com\", \"displayName\": \"Dave\", "
                + "\"inviteCode\": \"DAVE11\", \"earnings\": [{\"provider\": \"fyber\", \"value\": 100, \"minutesAgo\": 10}]},"));
        FeedFragment feed = new FeedFragment();
        // Hosted without the visible hint, so the page should not load its data yet.
        FragmentActivity page = Pages.host(feed, false);
        RecyclerView today = page.findViewById(R.id.topEarnersTodayRecyclerView);
        Screens.waitFor(() -> today.getChildCount() == 10);
        // A short wait and a looper idle show that the ten items are not replaced while the page
        // is hidden.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, today.getAdapter().getItemCount());
        // Pins the view type used by the tenth item before any data is shown.
        assertEquals(1, today.getAdapter().getItemViewType(9));

        // Setting the hint is what starts the load that replaces the ten items with four ranked
        // rows.
        feed.setUserVisibleHint(true);
        Screens.waitFor(() -> today.getChildCount() == 4);
        assertEquals("#1 place|Alice Moreau|825|true", row(today, 0));
        assertEquals("#2 place|Anonymous|400|true", row(today, 1));
        assertEquals("#3 place|Bob Lindqvist|300|true", row(today, 2));
        assertEquals("#4 place|Dave|100|false", row(today, 3));
        RecyclerView week = page.findViewById(R.id.topEarnersWeeklyRecyclerView);
        // The weekly list ranks by other totals: Bob is third today with 300 but second this week
        // with 1200.
        assertEquals("#2 place|Bob Lindqvist|1200|true", row(week, 1));

        RecyclerView strip = page.findViewById(R.id.lastUsersTransactionsRecyclerView);
        LinearLayoutManager layout = (LinearLayoutManager) strip.getLayoutManager();
        Screens.waitFor(() -> layout.getItemCount() == 3);
        // Waits until the third and last exchange is completely visible, so visibleTexts can see
        // all of them.
        Screens.waitFor(() -> layout.findLastCompletelyVisibleItemPosition() == 2);
        List<String> texts = Screens.visibleTexts(strip);
        // containsAll leaves order free, and the message prints the actual texts when it fails.
        assertTrue(texts.toString(), texts.containsAll(List.of("Alice Moreau", "Small Coin Pack", "40 min ago", "200 min ago")));
    }

    /**
     * Refreshes are throttled: a second pull within three seconds of a refresh does nothing.
     */
    @Test
    public void pullToRefreshIsIgnoredForThreeSecondsAfterARefresh() throws Exception {
        FragmentActivity page = Pages.host(new FeedFragment(), true);
        RecyclerView today = page.findViewById(R.id.topEarnersTodayRecyclerView);
        Screens.waitFor(() -> today.getChildCount() == 3);
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipeToRefresh);
        // The server is restarted with a changed name before each pull, so the first row shows
        // whether new data arrived.
        LocalServer.restart(seed -> seed.replace("Alice Moreau", "Alice M"));
        Pages.pull(swipe);
        Screens.waitFor(() -> row(today, 0).contains("|Alice M|"));
        LocalServer.restart(seed -> seed.replace("Alice Moreau", "Alice B"));
        // This pull comes within three seconds of the last refresh.
        Pages.pull(swipe);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // Real time and an idle looper still leave "Alice M", so the second pull was dropped.
        assertTrue(row(today, 0).contains("|Alice M|"));
        // Advances the main looper clock by three seconds without sleeping, which ends the
        // throttle window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Pages.pull(swipe);
        // The pull is accepted now and loads the "Alice B" data.
        Screens.waitFor(() -> row(today, 0).contains("|Alice B|"));
    }
}
