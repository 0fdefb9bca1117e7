/*
 * Robolectric tests of LoginActivity that click its views, read the intents it starts through its
 * shadow and feed it account-chooser results as the Google sign-in answer. ready, pressSignIn and
 * signIn build on one another: a screen past its progress state, then both boxes ticked and the
 * button pressed, then a chooser result that leads to ValidateActivity. ValidateActivityTest
 * reuses signIn. The MOBSKIN preferences carry the accepted policies from one screen to the next
 * within a test.
 */
package com.jalratix.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import com.google.android.gms.auth.api.signin.LocalSignInApi;
import com.jalratix.app.AppTestRunner;
import com.jalratix.app.Screens;
import com.jalratix.app.invite.User;
import com.rbxdev.jalratix.R;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.ApiServer;
import stubserver.LocalServer;

/** The sign-in screen: policy links and boxes, the session-expired start, the Google sign-in result. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {
    static LoginActivity ready() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Setup returns while the progress content is still up, so callers wait until the sign-in
        // content shows and the progress content is gone before clicking.
        Screens.waitFor(() -> login.findViewById(R.id.signInContent).isShown()
                && !login.findViewById(R.id.progressContent).isShown());
        return login;
    }

    /** Ticks both boxes and presses the button; returns the chooser intent the screen started. */
    static Intent pressSignIn(LoginActivity login) {
        ((CheckBox) login.findViewById(R.id.termsCheckBox)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.privacyPolicyCheckBox)).setChecked(true);
        login.findViewById(R.id.signInButton).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so a caller that
        // needs it again must keep this value.
        return shadowOf(login).getNextStartedActivity();
    }

    /** Signs in through the screen and the account chooser, up to the start of ValidateActivity. */
    public static LoginActivity signIn(String email) {
        LoginActivity login = ready();
        // The chooser result carries an email, a display name and an ID token built from the
        // email, under the LocalSignInApi extras; receiveResult delivers it as if the chooser had
        // returned.
        shadowOf(login).receiveResult(pressSignIn(login), Activity.RESULT_OK, new Intent()
                .putExtra(LocalSignInApi.EXTRA_EMAIL, email).putExtra(LocalSignInApi.EXTRA_DISPLAY_NAME, "Tester")
                .putExtra(LocalSignInApi.EXTRA_ID_TOKEN, "token-" + email));
        // Consuming the ValidateActivity intent here leaves the queue empty for whatever the
        // caller checks next.
        assertEquals(ValidateActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        return login;
    }

    @Test
    public void policyLinksOpenTheirPages() {
        LoginActivity login = ready();
        login.findViewById(R.id.privacyPolicy).performClick();
        // Each intent is read right after its click because starts are queued in order and popped
        // one at a time.
        Intent privacy = shadowOf(login).getNextStartedActivity();
        login.findViewById(R.id.termsAndConditions).performClick();
        Intent terms = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("url").endsWith("privacy.html"));
        assertTrue(terms.getStringExtra("url").endsWith("terms.html"));
        // The terms intent is replayed into a real WebActivity to check that its WebView loads
        // exactly the url extra.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, terms).setup().get();
        assertEquals(terms.getStringExtra("url"), shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void bothBoxesAreRequired() {
        LoginActivity login = ready();
        ((CheckBox) login.findViewById(R.id.termsCheckBox)).setChecked(true);
        login.findViewById(R.id.signInButton).performClick();
        // Idling the main looper lets anything the click posted, such as the message, run before
        // the visible texts are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        // With only the terms box ticked no activity is started for a result.
        assertNull(shadowOf(login).getNextStartedActivityForResult());
        assertTrue(Screens.visibleTexts(login.getWindow().getDecorView())
                .contains("You must accept Privacy Policy and Terms and Conditions to login."));

        Intent chooser = pressSignIn(login);
        assertEquals(LocalSignInApi.ACTION_SIGN_IN, chooser.getAction());
        // Accepting both boxes stores both flags, and a freshly created screen reads them back
        // with the privacy box already ticked.
        SharedPreferences prefs = login.getSharedPreferences("MOBSKIN", 0);
        assertTrue(prefs.getBoolean("PrivacyPolicy", false) && prefs.getBoolean("TermsAndConditions", false));
        assertTrue(((CheckBox) ready().findViewById(R.id.privacyPolicyCheckBox)).isChecked());
    }

    @Test
    public void sessionExpiredStartShowsSignInAtOnce() throws Exception {
        // A server that never answers keeps the update check pending.
        ApiServer server = LocalServer.restart();
        // Stopping the restarted server frees its port; the ServerSocket bound there below takes
        // connections but never replies.
        server.stop();
        Intent relogin = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.Companion.getReloginExtra(), true);
        LoginActivity login;
        try (ServerSocket silent = new ServerSocket(server.getPort())) {
            login = Robolectric.buildActivity(LoginActivity.class, relogin).setup().get();
            // The session-expired toast appears during setup, before any reply could arrive.
            assertEquals(login.getString(R.string.login_session_expired), ShadowToast.getTextOfLatestToast());
            // The sign-in content must show while the request is still pending.
            Screens.waitFor(() -> login.findViewById(R.id.signInContent).isShown());
        }
        // The progress content is checked only after the socket closes at the end of the try, when
        // the pending request can end.
        Screens.waitFor(() -> !login.findViewById(R.id.progressContent).isShown());
    }

    @Test
    public void accountFromChooserOpensValidation() {
        LoginActivity login = ready();
        // The result has no display name, so the profile falls back to "Unnamed"; the email
        // becomes the id and the ID token the token.
        shadowOf(login).receiveResult(pressSignIn(login), Activity.RESULT_OK, new Intent()
                .putExtra(LocalSignInApi.EXTRA_EMAIL, "dora@example.com").putExtra(LocalSignInApi.EXTRA_ID_TOKEN, "id-token")
                .putExtra(LocalSignInApi.EXTRA_PHOTO_URL, "https://cdn.example/dora.png"));
        User user = login.userManager.getProfile();
        assertEquals("Unnamed", user.getDisplayName());
        assertEquals("dora@example.com", user.getId());
        assertEquals("id-token", user.getToken());
        assertEquals("https://cdn.example/dora.png", user.getPhotoUrl());
        assertEquals(ValidateActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void failedOrCancelledChooserLeavesTheScreen() {
        LoginActivity login = ready();
        Intent chooser = pressSignIn(login);
        // An OK result without an email and a cancelled result with one both leave the screen as
        // it was: nothing started, not finishing, button still shown.
        shadowOf(login).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        shadowOf(login).receiveResult(chooser, Activity.RESULT_CANCELED,
                new Intent().putExtra(LocalSignInApi.EXTRA_EMAIL, "dora@example.com"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.signInButton).isShown());
    }

    @Test
    public void returningUserIsSignedInSilently() {
        LoginActivity first = signIn("bob@example.com");
        // Marking the session logged in makes the next screen skip the chooser and go straight to
        // ValidateActivity with the stored profile.
        first.loginPreference.setLoggedIn(true);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The start comes after setup returns, so the queue is polled with peek, which leaves the
        // intent for the next line.
        Screens.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(ValidateActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("bob@example.com", again.userManager.getProfile().getId());
    }
}
