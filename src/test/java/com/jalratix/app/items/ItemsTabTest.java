/*
 * Tests the items page hosted on its own through Pages, with the stub server's seed edited in each
 * test. Rows are read only after loadedList sees the expected child count. reloadFlag adds an
 * observer so a test can tell when an adapter reported a full data change. The purchase test
 * follows a row click into ItemActivity and BuyItemDialog, then passes the screen's result back to
 * the host to see the row dim. The other tests check row order and dimming, the ad row and theme
 * icons, a grid adapter's layouts, and pull to refresh.
 */
package com.jalratix.app.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.jalratix.app.AppTestRunner;
import com.jalratix.app.Screens;
import com.jalratix.app.api.rewards.Item;
import com.jalratix.app.help.TShirtUrlActivity;
import com.jalratix.app.util.EventBus;
import com.rbxdev.jalratix.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import stubserver.LocalServer;

/** The SKINS page: items, recent exchanges, ad row, and a purchase through ItemActivity and BuyItemDialog. */
@RunWith(AppTestRunner.class)
public class ItemsTabTest {
    private static RecyclerView loadedList(FragmentActivity tab, int rows) {
        RecyclerView list = tab.findViewById(R.id.itemsFragmentRecyclerView);
        // The list fills asynchronously after the server responds, so reaching the row count is
        // the sign that loading has finished.
        Screens.waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    private static void reloadFlag(RecyclerView list, boolean[] flags, int index) {
        // Only onChanged is overridden, so only whole-list change notices set the flag; range
        // notices such as a single changed item leave it false.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                flags[index] = true;
            }
        });
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void buyingFromTheTabLowersTheItemsStock() throws Exception {
        // Bob's exchange is of an item that left the catalog: the strip drops it.
        LocalServer.restart(seed -> seed.replace("\"quantity\": 40", "\"quantity\": 1").replace("\"itemId\": 2,", "\"itemId\": 9,"));
        // The seed also lowers the stock of 40 to 1, so one purchase empties the first item, as
        // the later checks on quantity 0 and the dimmed row show.
        ItemsFragment app = Pages.signIn("alice@example.com");
        List<Object> events = new ArrayList<>();
        // Collects every event from the app's bus so the test can check that the purchase posted
        // an EmptyMarker first.
        app.rxBus.getEvents().subscribe(events::add);
        ItemsFragment page = new ItemsFragment();
        FragmentActivity tab = Pages.host(page, true);
        RecyclerView list = loadedList(tab, 4);
        View small = list.getChildAt(0);
        assertEquals("Small Coin Pack|Get Small Coin Pack|100", text(small, R.id.itemName) + "|"
                + text(small, R.id.itemDescription) + "|" + text(small, R.id.itemPrice));
        LinearLayoutManager strip = (LinearLayoutManager) ((RecyclerView) tab.findViewById(R.id.lastUsersTransactionsRecyclerView)).getLayoutManager();
        // The recent-exchanges strip must settle at two entries, with the exchange of the removed
        // item left out.
        Screens.waitFor(() -> strip.getItemCount() == 2);
        // On first display the strip has a height and lays out its rows.
        RecyclerView stripView = tab.findViewById(R.id.lastUsersTransactionsRecyclerView);
        Screens.waitFor(() -> stripView.getChildCount() > 0 && stripView.getChildAt(0).getHeight() > 0);
        // Becoming visible again scrolls the strip and reloads both lists: wait for all three.
        boolean[] reloaded = new boolean[2];
        reloadFlag(list, reloaded, 0);
        reloadFlag(stripView, reloaded, 1);
        // Marking the page visible starts the reloads and the scroll. The wait covers both reloads
        // and the strip scrolled so position 1, its last entry, is fully visible.
        page.setUserVisibleHint(true);
        Screens.waitFor(() -> reloaded[0] && reloaded[1] && strip.findLastCompletelyVisibleItemPosition() == 1);
        assertTrue(Screens.visibleTexts(stripView).contains("40 min ago"));

        small.performClick();
        ShadowActivity.IntentForResult started = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals(ItemActivity.class.getName(), started.intent.getComponent().getClassName());
        // The row starts ItemActivity for a result and with activity options, so the tab can react
        // when the purchase ends.
        assertNotNull(started.options);
        ItemActivity screen = Robolectric.buildActivity(ItemActivity.class, started.intent).setup().get();
        screen.findViewById(R.id.buyItemButton).performClick();
        BuyItemDialog dialog = (BuyItemDialog) ShadowDialog.getLatestDialog();
        // The link-generating text inside the dialog starts TShirtUrlActivity from the item
        // screen.
        dialog.findViewById(R.id.itemGenerateRobloxUrlText).performClick();
        assertEquals(TShirtUrlActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        ((EditText) dialog.findViewById(R.id.urlEditText)).setText("https://www.roblox.com/catalog/9");
        dialog.findViewById(R.id.buyItemButton).performClick();
        TextView result = dialog.findViewById(R.id.buyResultText);
        // Success shows the exchange info text. By then the entered URL is saved as TRADE_URL, the
        // bus's first event is an EmptyMarker, and the server has the first item's stock at 0.
        Screens.waitFor(() -> result.getText().toString().equals(screen.getString(R.string.exchange_dialog_item_info)));
        assertEquals("https://www.roblox.com/catalog/9", app.sharedPreferences.getString("TRADE_URL", null));
        assertTrue(events.get(0) instanceof EventBus.EmptyMarker);
        assertEquals(0, app.apiService.getItems().toBlocking().first().get(0).getQuantity());

        dialog.dismiss();
        // Dismissing the dialog after a purchase finishes ItemActivity with RESULT_OK.
        Screens.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The shadow does not deliver results by itself, so the result is handed to the tab, which
        // must then show the sold-out row at 0.3 alpha.
        shadowOf(tab).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        Screens.waitFor(() -> list.getChildAt(0).findViewById(R.id.itemContent).getAlpha() == 0.3f);
    }

    @Test
    public void rowsDropDuplicateNamesAndDimByPointsBeforeStock() throws Exception {
        // The item with stock 12 drops to 0, and a new entry named Large Coin Pack with cost 7 is
        // added at the front. Five items arrive but only four rows show, so the later entry with
        // the same name is dropped and the added one is kept.
        LocalServer.restart(seed -> seed.replace("\"quantity\": 12", "\"quantity\": 0").replace("\"items\": [",
                "\"items\": [{\"id\": 9, \"name\": \"Large Coin Pack\", \"quantity\": 5, \"imageUrl\": \"https://cdn.example/l.png\", \"cost\": 7},"));
        Pages.signIn("alice@example.com");
        RecyclerView list = loadedList(Pages.host(new ItemsFragment(), true), 4);
        // Each entry gives name, price, price alpha and content alpha. Mega, short of points, dims
        // only its price to 0.3. Medium, now out of stock, dims its content. The others stay at
        // 1.0.
        String[] expected = {"Large Coin Pack 7 1.0 1.0", "Small Coin Pack 100 1.0 1.0", "Medium Coin Pack 400 1.0 0.3",
            "Mega Coin Pack 2500 0.3 1.0"};
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            assertEquals(expected[i], text(row, R.id.itemName) + " " + text(row, R.id.itemPrice) + " "
                    + row.findViewById(R.id.itemPriceContent).getAlpha() + " " + row.findViewById(R.id.itemContent).getAlpha());
        }
    }

    @Test
    public void theEleventhOpeningShowsTheAdRowAndIconsFollowTheTheme() {
        ItemsFragment app = Pages.signIn("alice@example.com");
        // The counter is stored at 9, so this hosting is the tenth opening. THEME false gives the
        // plain icons and true gives the white ones.
        app.sharedPreferences.edit().putInt("APPNEXT_PREFERENCE_V2", 9).putBoolean("THEME", false).commit();
        // Puts one ad in the library's inventory so loadAds has something to serve; the finally
        // block empties it so other tests start without it.
        AppnextAPI.INVENTORY.add(new AppnextAd("Cube Run", "A quick puzzle", "https://ads.example/cube.png", "https://ads.example/cube"));
        try {
            app.appnext.loadAds();
            FragmentActivity tenth = Pages.host(new ItemsFragment(), true);
            loadedList(tenth, 4);
            // On the tenth opening the ad row stays hidden even though an ad is loaded.
            assertFalse(tenth.findViewById(R.id.itemsAdLayout).isShown());
            assertEquals(R.drawable.ic_list_view, icon(tenth, R.id.listTypeButton));
            assertEquals(R.drawable.filter_icon, icon(tenth, R.id.filterButton));

            app.sharedPreferences.edit().putBoolean("THEME", true).commit();
            // Each hosting counts as one opening, so this one is the eleventh and must show the ad
            // row with the ad's title, its description and an INSTALL label.
            FragmentActivity eleventh = Pages.host(new ItemsFragment(), true);
            View ad = eleventh.findViewById(R.id.itemsAdLayout);
            Screens.waitFor(ad::isShown);
            assertEquals("[Cube Run, A quick puzzle, INSTALL]", Screens.visibleTexts(ad).toString());
            assertEquals(R.drawable.ic_list_view_white, icon(eleventh, R.id.listTypeButton));
            assertEquals(R.drawable.filter_icon_white, icon(eleventh, R.id.filterButton));
        } finally {
            AppnextAPI.INVENTORY.clear();
        }
    }

    @Test
    public void gridRowsTakeTheirItemsLayoutAndOpenTheItem() {
        ItemsFragment app = Pages.signIn("alice@example.com");
        ItemsFragment page = new ItemsFragment();
        FragmentActivity tab = Pages.host(page, false);
        List<Item> items = app.apiService.getItems().toBlocking().first().subList(0, 3);
        // The flags are set by reflection: the in-cart row must have no background, while the
        // hidden row must have one.
        ReflectionHelpers.setField(items.get(1), "inCart", true);
        ReflectionHelpers.setField(items.get(2), "hidden", true);
        // The adapter is set by hand so the three edited items use the grid row layout, a
        // LinearLayout whose price reads as "100 points".
        ItemAdapter grid = new ItemAdapter(page);
        grid.setItems(items);
        RecyclerView list = tab.findViewById(R.id.itemsFragmentRecyclerView);
        list.setAdapter(grid);
        Screens.waitFor(() -> list.getChildCount() == 3);
        View normal = list.getChildAt(0);
        assertTrue(normal instanceof LinearLayout);
        assertEquals("Small Coin Pack|100 points", text(normal, R.id.skinName) + "|" + text(normal, R.id.skinPrice));
        assertNull(list.getChildAt(1).getBackground());
        assertNotNull(list.getChildAt(2).getBackground());
        normal.performClick();
        assertEquals(ItemActivity.class.getName(), shadowOf(tab).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private static int icon(Activity tab, int id) {
        // Returns the resource id the drawable was created from, so the tests compare icons by id.
        return shadowOf(((ImageView) tab.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aFirstPageLoadsWithItsViewAndPullToRefreshReloadsTheItems() throws Exception {
        Pages.signIn("alice@example.com");
        ItemsFragment page = new ItemsFragment();
        // The visible hint is set before hosting, so the page loads the way a first page does when
        // it is already visible.
        page.setUserVisibleHint(true);
        FragmentActivity tab = Pages.host(page);
        RecyclerView list = loadedList(tab, 4);
        // Restarts the server with an item renamed, so the new name appearing after the pull
        // proves the refresh asked the server again.
        LocalServer.restart(seed -> seed.replace("Small Coin Pack", "Tiny Coin Pack"));
        Pages.pull(tab.findViewById(R.id.swipeToRefresh));
        Screens.waitFor(() -> text(list.getChildAt(0), R.id.itemName).equals("Tiny Coin Pack"));
    }
}
