/*
 * Changes two earnings' providers in the server seed, signs in, and compares the rendered rows
 * with provider names and values. It also checks one reward's formatted date. It then records a
 * daily check-in and calls the refresh listener directly, so the new reward must show up at the
 * top of the reloaded list.
 */
package com.jalratix.app.earnings;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.jalratix.app.AppTestRunner;
import com.jalratix.app.Screens;
import com.jalratix.app.api.rewards.Reward;
import com.jalratix.app.invite.UserFragmentTest;
import com.rbxdev.jalratix.R;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import stubserver.LocalServer;

/** Last earnings: only known providers are listed, each row with its name, date and value. */
@RunWith(AppTestRunner.class)
public class EarningsActivityTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> rowTexts(RecyclerView rows) {
        // A fixed measure and a tall layout, 1000 by 4000, force the RecyclerView to create a
        // child for every item; without them getChildCount may be zero or cover only the first
        // rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(text(rows.getChildAt(i), R.id.itemName) + " " + text(rows.getChildAt(i), R.id.itemValue));
        }
        return texts;
    }

    @Test
    public void listsKnownProvidersWithDateAndValueAndRefreshes() throws Exception {
        // Renames an invite earning to appnext and a tapjoy earning to raven; the expected rows
        // list Raven but no appnext row, so the screen drops that provider.
        LocalServer.restart(seed -> seed.replace("{\"provider\": \"invite\", \"value\": 50", "{\"provider\": \"appnext\", \"value\": 50")
                .replace("{\"provider\": \"tapjoy\", \"value\": 500", "{\"provider\": \"raven\", \"value\": 500"));
        UserFragmentTest.signIn("alice@example.com", null);
        EarningsActivity earnings = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        assertEquals("Last earnings", ((TextView) earnings.findViewById(R.id.toolbarTitle)).getText().toString());
        RecyclerView rows = earnings.findViewById(R.id.earningsRecyclerView);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Three rows appear although the server returns at least four earnings, because one
        // earning is not listed.
        assertEquals(List.of("Raven +500", "Daily reward +25", "Fyber +800"), rowTexts(rows));
        // Index 3 of the server's list is the Fyber reward, shown as row index 2 because an
        // earlier earning is left out.
        Reward fyber = earnings.apiService.getUserEarnings().toBlocking().first().get(3);
        // The row's date must match a SHORT date and SHORT time format of the reward's time in the
        // default locale.
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(fyber.getTime())),
                text(rows.getChildAt(2), R.id.itemDate));

        // The check-in gives the server one more earning, so a refresh that really reloads changes
        // the item count.
        earnings.apiService.getDailyCheckIn().toBlocking().first();
        SwipeRefreshLayout swipe = earnings.findViewById(R.id.swipeToRefresh);
        // Reads SwipeRefreshLayout's private mListener by reflection and invokes it, the same call
        // a finished pull gesture makes.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        Screens.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // The newest earning, the daily reward just claimed, must be the first row.
        assertEquals("Daily reward +25", rowTexts(rows).get(0));
    }
}
