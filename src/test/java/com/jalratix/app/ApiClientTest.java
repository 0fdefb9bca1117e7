/*
 * Builds the ApiService as the app does and calls it synchronously through toBlocking. errorCode
 * turns a failed call into the app's own error number through ApiErrors.parseErrorCode. The tests
 * cover the session cookie, a refused connection and error bodies.
 */
package com.jalratix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.jalratix.app.api.ApiClientFactory;
import com.jalratix.app.api.ApiService;
import com.jalratix.app.api.ApiServiceFactory;
import com.jalratix.app.api.CookieStore;
import com.jalratix.app.api.rewards.ApiErrors;
import com.jalratix.app.invite.User;
import java.io.IOException;
import java.net.ConnectException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import stubserver.LocalServer;

/** The app's ApiService, built as the app builds it, against the API server replacement. */
@RunWith(AppTestRunner.class)
public class ApiClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ApiService api = ApiServiceFactory.create(new ApiClientFactory(), () -> app).get();

    /**
     * Blocking Rx wraps a failure in a RuntimeException, so its cause is unwrapped when there is
     * one; a call that succeeds fails the test.
     */
    private int errorCode(rx.Observable<?> call) {
        try {
            call.toBlocking().first();
        } catch (RuntimeException e) {
            return ApiErrors.parseErrorCode(e.getCause() != null ? e.getCause() : e, app);
        }
        throw new AssertionError("no error");
    }

    @Test
    public void sessionCookieIsStoredAndSentBack() {
        // Before any login the server's error for getUserInfo maps to code 2.
        assertEquals(2, errorCode(api.getUserInfo()));
        User user = api.login("token", "alice@example.com", "push", 10, "Alice", null, "device", "FR").toBlocking().first();
        assertEquals("ALICE7", user.getInviteCode());
        // Login must have stored a cookie named sid through CookieStore; the getUserInfo call
        // below succeeds only because that cookie is sent back.
        String cookie = new CookieStore(app).getCookies().iterator().next();
        assertTrue(cookie, cookie.startsWith("sid="));
        assertEquals("alice@example.com", api.getUserInfo().toBlocking().first().getId());
    }

    @Test
    public void anUnreachableServerGivesItsConnectionError() throws IOException {
        // Restarting and then stopping the server leaves its address refusing connections, and the
        // cause surfaces as a ConnectException.
        LocalServer.restart().stop();
        RuntimeException e = assertThrows(RuntimeException.class, () -> api.getUserInfo().toBlocking().first());
        assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof ConnectException);
    }

    @Test
    public void errorBodiesGiveTheirCodes() {
        // An unknown address gives code 0; after a real login, the two exchangeItem calls differ
        // only in their second argument, which decides between codes 9 and 8.
        assertEquals(0, errorCode(api.login("token", "nobody@example.com", "push", 10, "N", null, "device", "FR")));
        api.login("token", "bob@example.com", "push", 10, "Bob", null, "device", "FR").toBlocking().first();
        assertEquals(9, errorCode(api.exchangeItem("https://trade.example/u/1", "4")));
        assertEquals(8, errorCode(api.exchangeItem("https://trade.example/u/1", "3")));
    }
}
