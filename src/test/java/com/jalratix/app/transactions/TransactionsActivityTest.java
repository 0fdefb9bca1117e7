/*
 * Robolectric tests of the transactions list and the details screen it opens. openList restarts
 * the stub server with four exchanges added to the seed, signs in, waits for the expected row
 * count and lays out the RecyclerView by hand. openRow clicks a row and builds TransactionActivity
 * from the intent the list started. Rows are addressed by position, so the order the list shows
 * decides which exchange each test opens.
 */
package com.jalratix.app.transactions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.jalratix.app.AppTestRunner;
import com.jalratix.app.Screens;
import com.jalratix.app.invite.UserFragmentTest;
import com.rbxdev.jalratix.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import stubserver.LocalServer;

/** The user's exchanges: status text and colour per row, pull-to-refresh, details and refund. */
@RunWith(AppTestRunner.class)
public class TransactionsActivityTest {
    private TransactionsActivity list;
    private RecyclerView rows;

    private void openList(int count) throws Exception {
        // The seed is edited as text: the four entries, with statuses 0, 2, 3 and 4, go in at the
        // front of its exchanges array.
        LocalServer.restart(seed -> seed.replace("\"exchanges\": [", "\"exchanges\": ["
                + "{\"id\": 11, \"user\": \"alice@example.com\", \"itemId\": 2, \"status\": 0, \"url\": \"https://profiles.example/a\"},"
                + "{\"id\": 12, \"user\": \"alice@example.com\", \"itemId\": 1, \"status\": 2, \"message\": \"Bad link\"},"
                + "{\"id\": 13, \"user\": \"alice@example.com\", \"itemId\": 1, \"status\": 3},"
                + "{\"id\": 14, \"user\": \"alice@example.com\", \"itemId\": 1, \"status\": 4},"));
        UserFragmentTest.signIn("alice@example.com", null);
        list = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        rows = list.findViewById(R.id.transactionsRecyclerView);
        // openList(5) thus expects one exchange from the seed besides the four added here.
        Screens.waitFor(() -> rows.getAdapter().getItemCount() == count);
        rows.measure(0, 0);
        // Without a measure and layout pass the RecyclerView has no child views and getChildAt
        // would return null.
        rows.layout(0, 0, 1000, 4000);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private TransactionActivity openRow(int position) {
        rows.getChildAt(position).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(TransactionActivity.class, details).setup().get();
    }

    @Test
    public void rowsShowStatusTextAndColourRefreshAndOpenDetails() throws Exception {
        openList(5);
        String[] states = {"Completed", "Under review", "Refunded", "Canceled", "Pending"};
        // States and colours pair by row; "Under review" and "Refunded" share the refund colour.
        int[] colours = {R.color.state_finished, R.color.state_refund, R.color.state_refund, R.color.state_canceled, R.color.state_pending};
        for (int i = 0; i < states.length; i++) {
            TextView status = rows.getChildAt(i).findViewById(R.id.itemStatus);
            assertEquals(states[i], status.getText().toString());
            assertEquals(ContextCompat.getColor(list, colours[i]), status.getCurrentTextColor());
        }
        assertEquals("Small Coin Pack", text(rows.getChildAt(0), R.id.itemName));

        // A new exchange is made straight through the API, then the refresh listener is fired by
        // reflection so the list reloads to six rows with the new item first.
        list.apiService.exchangeItem("https://profiles.example/alice", "3").toBlocking().first();
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipeToRefresh);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        Screens.waitFor(() -> rows.getAdapter().getItemCount() == 6);
        // Laying out again binds the views of the reloaded rows.
        rows.layout(0, 0, 1000, 4000);
        assertEquals("Large Coin Pack", text(rows.getChildAt(0), R.id.itemName));

        View canceledRow = rows.getChildAt(4);
        // After the refresh the new exchange is row 0, so row 4 is exchange 12 with status 2,
        // shown as Canceled.
        TransactionActivity details = openRow(4);
        assertEquals("Transaction details", text(details.getWindow().getDecorView(), R.id.toolbarTitle));
        assertEquals("Small Coin Pack", text(details.getWindow().getDecorView(), R.id.transactionItemName));
        assertEquals("Canceled", text(details.getWindow().getDecorView(), R.id.transactionState));
        // The description is the canceled text followed by the server's message on its own line.
        assertEquals(details.getString(R.string.exchange_state_canceled) + "\nBad link",
                text(details.getWindow().getDecorView(), R.id.transactionDescription));
        assertEquals("100", text(details.getWindow().getDecorView(), R.id.transactionValue));
        assertEquals("#12", text(details.getWindow().getDecorView(), R.id.transactionId));
        assertEquals(text(canceledRow, R.id.itemDate), text(details.getWindow().getDecorView(), R.id.transactionDate));
    }

    @Test
    public void refundResultCodesAndErrorsShowTheirMessages() throws Exception {
        openList(5);
        // Without the refresh, row 4 is the last of five rows, which shows Pending.
        TransactionActivity details = openRow(4);
        View screen = details.getWindow().getDecorView();
        assertEquals("Pending", text(screen, R.id.transactionState));
        View refund = details.findViewById(R.id.transactionRefundButton);

        // The first refund succeeds: the dialog and the screen both change to refunded.
        refund.performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(details.getString(R.string.transaction_item_refunded), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.messageText));
        assertEquals("Refunded", text(screen, R.id.transactionState));
        assertEquals(details.getString(R.string.transaction_item_refunded), text(screen, R.id.transactionDescription));

        // Refunding the already refunded exchange gives the not-successful message.
        refund.performClick();
        Screens.waitFor(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.messageText)
                .equals(details.getString(R.string.transaction_refund_not_successful)));

        // After the stub server restarts, the third refund shows the contact-support message and
        // the shown state stays Refunded.
        LocalServer.restart();
        refund.performClick();
        Screens.waitFor(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.messageText)
                .equals(details.getString(R.string.refund_contact_support)));
        assertEquals("Refunded", text(screen, R.id.transactionState));
    }
}
