/*
 * Opens the offers list with an explicit intent and waits for the two offers to be bound. It then
 * checks the rows' texts and that the first row's image view received a tag. Tapping the second
 * offer must start a view intent for that offer's page.
 */
package com.jalratix.app.earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.jalratix.app.AppTestRunner;
import com.jalratix.app.Screens;
import com.rbxdev.jalratix.R;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The offers list, started by intent: the server's offers, each opening its page when tapped. */
@RunWith(AppTestRunner.class)
public class OfferwallActivityTest {
    @Test
    public void listsTheServersOffersAndOpensTheTappedOne() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OfferwallActivity.class);
        OfferwallActivity activity = Robolectric.buildActivity(OfferwallActivity.class, start).setup().get();
        RecyclerView list = activity.findViewById(R.id.earn_offerwall_recyclerview);
        // Loading finishes later than setup, so the test polls until both rows exist; reading the
        // list earlier could find no children.
        Screens.waitFor(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(Arrays.asList("Quick survey", "Answer five short questions.", "Reach level 10",
                "Install the game and reach level 10."), Screens.visibleTexts(list));
        // Only a non-null tag is required here, taken as a sign that image binding ran for the
        // row.
        assertNotNull(list.getChildAt(0).findViewById(R.id.itemImage).getTag());

        list.getChildAt(1).performClick();
        // Robolectric launches nothing, so the intent the click tried to start is read back from
        // the shadow.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://offers.example/game", opened.getDataString());
    }
}
