/*
 * Signs in, puts one ad in the static Appnext inventory and hosts EarningsFragment, waiting for
 * four earnings and the shown ad. It then checks that an EmptyMarker on the bus reloads the list
 * only while the fragment carries the visible hint. A second test hosts the fragment with no
 * sign-in and expects the error text in place of the list.
 */
package com.jalratix.app.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.jalratix.app.AppTestRunner;
import com.jalratix.app.Screens;
import com.jalratix.app.items.ItemsFragment;
import com.jalratix.app.items.Pages;
import com.jalratix.app.util.EventBus;
import com.rbxdev.jalratix.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.LocalServer;

/** EarningsFragment: the user's earnings from known providers, its ad, and reloads on EmptyMarker. */
@RunWith(AppTestRunner.class)
public class EarningsFragmentTest {
    @Test
    public void knownProviderEarningsShowWithAnAdAndReloadOnEmptyMarkerWhileVisible() throws Exception {
        // Inserts an appnext earning worth 5 ahead of the fyber one in the user's earnings.
        LocalServer.restart(seed -> seed.replace("\"earnings\": [{\"provider\": \"fyber\"",
                "\"earnings\": [{\"provider\": \"appnext\", \"value\": 5}, {\"provider\": \"fyber\""));
        ItemsFragment app = Pages.signIn("alice@example.com");
        // The inventory is static and outlives this test, so the finally block clears it again.
        AppnextAPI.INVENTORY.add(new AppnextAd("Cube Run", "A quick puzzle", "https://ads.example/cube.png", "https://ads.example/cube"));
        try {
            // Ads are loaded after the inventory is filled, so the fragment has an ad to show.
            app.appnext.loadAds();
            EarningsFragment page = new EarningsFragment();
            FragmentActivity host = Pages.host(page, true);
            RecyclerView list = host.findViewById(R.id.earningsFragmentRecyclerView);
            Screens.waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0 && host.findViewById(R.id.main_ad).isShown());
            assertEquals("[Cube Run, A quick puzzle]", Screens.visibleTexts(host.findViewById(R.id.main_ad)).toString());

            // A check-in adds one earning, so a real reload would raise the item count from 4 to
            // 5.
            app.apiService.getDailyCheckIn().toBlocking().first();
            // With the hint off, the EmptyMarker must be ignored.
            page.setUserVisibleHint(false);
            app.rxBus.post(new EventBus.EmptyMarker());
            shadowOf(Looper.getMainLooper()).idle();
            // Idling, waiting a second for background work and idling again gives any reload time
            // to land before the count is checked.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            // The count is still 4, so no reload happened while hidden.
            assertEquals(4, list.getAdapter().getItemCount());
            page.setUserVisibleHint(true);
            app.rxBus.post(new EventBus.EmptyMarker());
            // Visible again, the same event now reloads the list and picks up the new earning.
            Screens.waitFor(() -> list.getAdapter().getItemCount() == 5);
        } finally {
            // Runs even when an assertion fails, so the static inventory never leaks into other
            // tests.
            AppnextAPI.INVENTORY.clear();
        }
    }

    @Test
    public void failureToLoadShowsTheErrorText() {
        // No user is signed in here, and the test expects the load to fail.
        FragmentActivity host = Pages.host(new EarningsFragment(), true);
        Screens.waitFor(() -> host.findViewById(R.id.earningsErrorText).isShown());
        assertFalse(host.findViewById(R.id.earningsFragmentRecyclerView).isShown());
    }
}
