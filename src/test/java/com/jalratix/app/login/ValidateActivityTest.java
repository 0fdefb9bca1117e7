/*
 * Robolectric tests of ValidateActivity, which after the Google sign-in logs the account in with
 * the API server or registers it with an invite code, then opens MainActivity or shows an error
 * dialog that leads back to LoginActivity. Each test runs LoginActivityTest.signIn first, then
 * builds this screen and polls for the next started activity or a new dialog. Success cases use
 * the stub API server. Error cases replace it on the same port with a small HTTP server whose
 * replies come from the answer array and which keeps the last login form so its fields can be
 * checked.
 */
package com.jalratix.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.gms.auth.api.signin.LocalSignInApi;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jalratix.app.AppTestRunner;
import com.jalratix.app.MainActivity;
import com.jalratix.app.Screens;
import com.rbxdev.jalratix.R;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import stubserver.ApiServer;
import stubserver.LocalServer;

/** Checking the signed-in account with the server: login, registration and their error codes. */
@RunWith(AppTestRunner.class)
public class ValidateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The screen's own preference file, where it keeps LOGIN and the USER JSON the tests read.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("MOBSKIN", 0);
    /**
     * Created by the first answer call and stopped after each test; it takes over the stub
     * server's port.
     */
    private HttpServer codes;
    /**
     * Index 0 is the code for login requests, index 1 for every other request; the handler reads
     * the array on each request, so later answer calls change the replies without a restart.
     */
    private final int[] answer = new int[2];
    /**
     * Decoded body of the latest login request.
     */
    private String loginForm;

    /** Waits for the next activity the screen starts. */
    static Intent nextScreen(ValidateActivity validate) {
        // The start happens after setup returns, so the queue is polled with peek, which leaves
        // the intent to be taken on the next line.
        Screens.waitFor(() -> shadowOf(validate).peekNextStartedActivity() != null);
        return shadowOf(validate).getNextStartedActivity();
    }

    /** Signs in on the login screen, then lets this screen log in; returns the MainActivity intent. */
    public static Intent loggedIn(String email) {
        LoginActivityTest.signIn(email);
        // A fresh ValidateActivity is built rather than the one the login screen started; it works
        // from the session the sign-in left behind.
        return nextScreen(Robolectric.buildActivity(ValidateActivity.class).setup().get());
    }

    private ValidateActivity registerWith(String email, String code) {
        LoginActivityTest.signIn(email);
        ValidateActivity validate = Robolectric.buildActivity(ValidateActivity.class).setup().get();
        // Register content shows for an account the server does not know, which is the path every
        // registerWith caller needs.
        Screens.waitFor(() -> validate.findViewById(R.id.registerContent).isShown());
        EditText field = validate.findViewById(R.id.inviteCodeEditText);
        field.setText(code);
        // The field upper-cases its input: "alice7" reads back as "ALICE7".
        assertEquals(code.toUpperCase(), field.getText().toString());
        validate.findViewById(R.id.registerButton).performClick();
        return validate;
    }

    private static String shownMessage(int dialogsBefore) {
        // The shown-dialogs list spans the whole test, so the count taken before the action tells
        // a new dialog from earlier ones.
        Screens.waitFor(() -> ShadowDialog.getShownDialogs().size() > dialogsBefore);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString();
    }

    /** The dialog's dismissal must close this screen and open the login screen. */
    private static void dismissReturnsToLogin(ValidateActivity validate) {
        ShadowDialog.getLatestDialog().dismiss();
        // Idling runs the dismissal's follow-up, which starts LoginActivity and finishes this
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(validate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(validate.isFinishing());
    }

    /** In place of the API server replacement: login and register answer with the given codes. */
    private void answer(int login, int register) throws IOException {
        answer[0] = login;
        answer[1] = register;
        // Only the first call builds the server; later calls just swap the codes.
        if (codes != null) {
            return;
        }
        ApiServer server = LocalServer.restart();
        // Restarting and then stopping the stub server frees the port the app sends its requests
        // to.
        server.stop();
        codes = HttpServer.create(new InetSocketAddress("127.0.0.1", server.getPort()), 0);
        codes.createContext("/", exchange -> {
            boolean isLogin = exchange.getRequestURI().getPath().endsWith("/login");
            if (isLogin) {
                // The form is URL-decoded so its fields can be matched as plain key=value text.
                loginForm = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            }
            byte[] body = String.valueOf(answer[isLogin ? 0 : 1]).getBytes(StandardCharsets.UTF_8);
            // Every reply is HTTP 400 with the code as its whole body; answer(23, 0) makes each
            // login reply a 400 with body "23".
            exchange.sendResponseHeaders(400, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        codes.start();
    }

    @After
    public void stopCodes() {
        if (codes != null) {
            // stop(0) closes at once, freeing the port for the next test.
            codes.stop(0);
        }
    }

    @Test
    public void knownUserLogsInAndOpensMain() {
        Intent main = loggedIn("alice@example.com");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is started in a new task.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(main.getBooleanExtra("register", true));
        assertFalse(main.getBooleanExtra("registeredWithInvitation", true));
        assertTrue(prefs.getBoolean("LOGIN", false));
        String stored = prefs.getString("USER", "");
        // The stored USER JSON carries the account's invite code and points from the seed; the
        // JSON is the failure message.
        assertTrue(stored, stored.contains("\"inviteCode\":\"ALICE7\"") && stored.contains("\"points\":1225"));
    }

    @Test
    public void newUserRegistersWithInviteCode() {
        int dialogs = ShadowDialog.getShownDialogs().size();
        ValidateActivity validate = registerWith("dora@example.com", "alice7");
        Intent main = nextScreen(validate);
        // A valid invite code yields the invite-accepted message and both register flags set.
        assertEquals(app.getString(R.string.register_ok_invite_ok), shownMessage(dialogs));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("register", false) && main.getBooleanExtra("registeredWithInvitation", false));
        assertTrue(prefs.getBoolean("LOGIN", false));
    }

    @Test
    public void unknownInviteCodeStillRegisters() {
        int dialogs = ShadowDialog.getShownDialogs().size();
        Intent main = nextScreen(registerWith("dora@example.com", "NOPE42"));
        assertEquals(app.getString(R.string.register_ok), shownMessage(dialogs));
        // An unknown code still registers, but with the plain message and registeredWithInvitation
        // false.
        assertTrue(main.getBooleanExtra("register", false) && !main.getBooleanExtra("registeredWithInvitation", true));
    }

    @Test
    public void emulatorSendsNoInviteCode() {
        // With an emulator-style fingerprint no invite code is sent, so even the valid ALICE7
        // gives the plain message and no invitation flag.
        ShadowBuild.setFingerprint("generic/sdk/generic:9/test-keys");
        int dialogs = ShadowDialog.getShownDialogs().size();
        Intent main = nextScreen(registerWith("dora@example.com", "ALICE7"));
        assertEquals(app.getString(R.string.register_ok), shownMessage(dialogs));
        assertTrue(main.getBooleanExtra("register", false) && !main.getBooleanExtra("registeredWithInvitation", true));
    }

    @Test
    public void loginErrorsShowTheirMessageAndReturnToLogin() throws IOException {
        LoginActivityTest.signIn("alice@example.com");
        SharedPreferences account = app.getSharedPreferences("google_sign_in", 0);
        // Codes pair with messages by index; 7 has no message of its own, so it shows login_error
        // formatted with the code.
        int[] errors = {23, 24, 22, 7, 2};
        String[] messages = {app.getString(R.string.login_banned), app.getString(R.string.login_max_ip_reached),
                app.getString(R.string.login_max_registrations_reached), app.getString(R.string.login_error, 7),
                app.getString(R.string.login_session_expired)};
        for (int i = 0; i < errors.length; i++) {
            answer(errors[i], 0);
            // LOGIN is set true before each round so the check below proves each error clears it.
            prefs.edit().putBoolean("LOGIN", true).apply();
            int dialogs = ShadowDialog.getShownDialogs().size();
            ValidateActivity validate = Robolectric.buildActivity(ValidateActivity.class).setup().get();
            assertEquals(messages[i], shownMessage(dialogs));
            assertFalse(prefs.getBoolean("LOGIN", true));
            // Only a lost session (2) revokes the Google account.
            assertEquals(errors[i] == 2, account.getString(LocalSignInApi.EXTRA_EMAIL, null) == null);
            dismissReturnsToLogin(validate);
        }
        // The last login form must carry the email, versionCode 10, the current Firebase token, a
        // non-empty deviceId and a countryCode field.
        assertTrue(loginForm, loginForm.contains("email=alice@example.com") && loginForm.contains("versionCode=10")
                && loginForm.contains("notificationToken=" + FirebaseInstanceId.getInstance().getToken())
                && loginForm.matches(".*deviceId=[^&]+.*") && loginForm.contains("countryCode="));

        // With the code server stopped nothing listens on the port, so the screen shows its
        // connection-failure message.
        codes.stop(0);
        int dialogs = ShadowDialog.getShownDialogs().size();
        ValidateActivity validate = Robolectric.buildActivity(ValidateActivity.class).setup().get();
        assertTrue(shownMessage(dialogs).startsWith("Problem with connecting to server: "));
        dismissReturnsToLogin(validate);
    }

    @Test
    public void registerErrorsShowTheirMessageAndReturnToLogin() throws IOException {
        int[] errors = {22, 25, 7};
        // Codes pair with messages by index; 25 shares the banned message with login, and 7 gets
        // the generic register error.
        String[] messages = {app.getString(R.string.register_max_ip), app.getString(R.string.login_banned),
                app.getString(R.string.register_error)};
        for (int i = 0; i < errors.length; i++) {
            answer(0, errors[i]);
            int dialogs = ShadowDialog.getShownDialogs().size();
            ValidateActivity validate = registerWith("dora@example.com", "");
            assertEquals(messages[i], shownMessage(dialogs));
            dismissReturnsToLogin(validate);
        }
    }
}
