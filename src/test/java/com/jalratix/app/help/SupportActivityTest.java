/*
 * Drives the support screen through Robolectric in one pass. It checks the toolbar title, that the
 * help text has clickable links (a mail link and then a web link), and what each button starts,
 * read from the intents the shadow activity records. The t-shirt label's recorded intent is then
 * used to build TShirtUrlActivity, so that screen starts exactly as the support screen launched
 * it. Both toolbars' left icons are then shown to finish their activities.
 */
package com.jalratix.app.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;
import com.jalratix.app.AppTestRunner;
import com.rbxdev.jalratix.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Support: linked help text, the t-shirt screen, and the buttons as the code sets them. */
@RunWith(AppTestRunner.class)
public class SupportActivityTest {
    @Test
    public void helpTextLinksAndButtons() {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        assertEquals("Support", ((TextView) support.findViewById(R.id.toolbarTitle)).getText().toString());
        TextView help = support.findViewById(R.id.helpText);
        assertTrue(help.getMovementMethod() instanceof LinkMovementMethod);
        // Spans come back in text order, so index 0 must be the mail link and index 1 the web
        // link; with fewer than two links this fails with an index error.
        URLSpan[] links = ((Spanned) help.getText()).getSpans(0, help.length(), URLSpan.class);
        assertEquals("mailto:support@example.com", links[0].getURL());
        assertEquals("https://example.com/support", links[1].getURL());

        support.findViewById(R.id.email_button).performClick();
        // getNextStartedActivity consumes the recorded intent, so null here shows the email button
        // started nothing, and the next check sees only what facebook_button started.
        assertNull(shadowOf(support).getNextStartedActivity());
        support.findViewById(R.id.facebook_button).performClick();
        // facebook_button restarts SupportActivity itself rather than opening a different screen.
        assertEquals(SupportActivity.class.getName(), shadowOf(support).getNextStartedActivity().getComponent().getClassName());

        support.findViewById(R.id.tshirtText).performClick();
        Intent next = shadowOf(support).getNextStartedActivity();
        TShirtUrlActivity tshirt = Robolectric.buildActivity(TShirtUrlActivity.class, next).setup().get();
        assertEquals("Creating T-Shirt", ((TextView) tshirt.findViewById(R.id.toolbarTitle)).getText().toString());
        tshirt.findViewById(R.id.toolbarLeftIcon).performClick();
        assertTrue(tshirt.isFinishing());
        support.findViewById(R.id.toolbarLeftIcon).performClick();
        assertTrue(support.isFinishing());
    }
}
