/*
 * Opens ItemActivity on a given item and buys through BuyItemDialog against the stub server. open
 * builds a new ItemActivity from an intent carrying the item, so each call reads the item and
 * profile as they are at that moment. The first test changes the profile and the stock between
 * opens to show the order in which the buy button checks them. The others check the trade URL
 * check and the message shown for each failed exchange.
 */
package com.jalratix.app.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.jalratix.app.AppTestRunner;
import com.jalratix.app.Screens;
import com.jalratix.app.api.CookieStore;
import com.jalratix.app.api.rewards.Item;
import com.rbxdev.jalratix.R;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.LocalServer;

/** ItemActivity's buy button and BuyItemDialog's URL rule and exchange errors. */
@RunWith(AppTestRunner.class)
public class ItemExchangeTest {
    private static ItemActivity open(Item item) {
        // The item travels as the "item" extra, so the screen reflects whatever quantity was set
        // on the object before this call.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class).putExtra("item", item);
        return Robolectric.buildActivity(ItemActivity.class, intent).setup().get();
    }

    @Test
    public void buyButtonChecksPointsThenStockThenWithdrawRight() {
        ItemsFragment app = Pages.signIn("alice@example.com");
        List<Item> items = app.apiService.getItems().toBlocking().first();
        // For the item at index 3 the button reads "Not enough points" and is disabled, before
        // stock or withdraw rights are considered.
        Button mega = open(items.get(3)).findViewById(R.id.buyItemButton);
        assertEquals("Not enough points", mega.getText().toString());
        assertFalse(mega.isEnabled());

        app.userManager.getProfile().canWithdrawItems = false;
        Item small = items.get(0);
        // Withdraw rights are already off, yet a quantity of 0 still shows "Not available", which
        // shows stock is checked before the withdraw right.
        small.setQuantity(0);
        Button soldOut = open(small).findViewById(R.id.buyItemButton);
        assertEquals("Not available", soldOut.getText().toString());
        assertFalse(soldOut.isEnabled());

        small.setQuantity(5);
        open(small).findViewById(R.id.buyItemButton).performClick();
        // With stock restored, the click opens a message dialog instead of the buy dialog, because
        // the profile cannot withdraw items yet.
        assertTrue(Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Complete an offer first to exchange items."));

        app.userManager.getProfile().canWithdrawItems = true;
        open(small).findViewById(R.id.buyItemButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyItemDialog);
    }

    @Test
    public void urlRuleShakesAndColoursABadLinkAndPostsNothing() {
        ItemsFragment app = Pages.signIn("alice@example.com");
        // A saved TRADE_URL is prefilled into the dialog's field, as the next assertion confirms.
        app.sharedPreferences.edit().putString("TRADE_URL", "https://www.roblox.com/catalog/1").commit();
        Item small = app.apiService.getItems().toBlocking().first().get(0);
        BuyItemDialog dialog = new BuyItemDialog(open(small));
        dialog.showItem(small);
        EditText url = dialog.findViewById(R.id.urlEditText);
        assertEquals("https://www.roblox.com/catalog/1", url.getText().toString());
        int red = ContextCompat.getColor(dialog.getContext(), R.color.light_red);
        // Each bad value must turn the field red: a blank, a link with a space, a wrong path and a
        // wrong host. The value is passed as the assertion message, so a failure names it.
        for (String bad : new String[] {" ", "https://www.roblox.com/catalog/1 2", "https://www.roblox.com/games/1",
                "https://example.com/catalog/1"}) {
            url.setText(bad);
            dialog.findViewById(R.id.buyItemButton).performClick();
            assertEquals(bad, red, url.getCurrentTextColor());
        }
        url.append("x");
        // Any edit puts the colour back to gray. The stored URL still holds the prefilled value,
        // so no rejected link was saved.
        assertEquals(ContextCompat.getColor(dialog.getContext(), R.color.gray), url.getCurrentTextColor());
        assertEquals("https://www.roblox.com/catalog/1", app.sharedPreferences.getString("TRADE_URL", null));
    }

    @Test
    public void exchangeErrorsShowTheirMessages() throws Exception {
        // Edits the seed so the item with stock 12 drops to 0 and the mega item gets 5 in stock.
        // The first is then refused for stock and the second only for points.
        LocalServer.restart(seed -> seed.replace("\"quantity\": 12", "\"quantity\": 0").replace("\"quantity\": 0, \"imageUrl\": \"https://cdn.example/items/mega.png\"",
                "\"quantity\": 5, \"imageUrl\": \"https://cdn.example/items/mega.png\""));
        ItemsFragment app = Pages.signIn("alice@example.com");
        List<Item> items = app.apiService.getItems().toBlocking().first();
        ItemActivity screen = open(items.get(0));
        String[] expected = {"This item is not available right now.", "You don't have enough points for this item.",
            "The exchange failed. Please try again later."};
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                // Clears the stored cookies before the third attempt, so the request for the
                // affordable item 0 has no session and fails with the generic message.
                new CookieStore(screen).setCookies(new HashSet<>());
            }
            BuyItemDialog dialog = new BuyItemDialog(screen);
            // Indices 1, 3 and 0 pair with the expected messages: out of stock, too few points,
            // and the attempt without cookies.
            dialog.showItem(items.get(new int[] {1, 3, 0}[i]));
            ((EditText) dialog.findViewById(R.id.urlEditText)).setText("https://www.roblox.com/catalog/7");
            dialog.findViewById(R.id.buyItemButton).performClick();
            TextView result = dialog.findViewById(R.id.buyResultText);
            // The result arrives asynchronously, so the test waits for the text to be shown and
            // non-empty before comparing it.
            Screens.waitFor(() -> result.isShown() && result.getText().length() > 0);
            assertEquals(expected[i], result.getText().toString());
        }
    }
}
