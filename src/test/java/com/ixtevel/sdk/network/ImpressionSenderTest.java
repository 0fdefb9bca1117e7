/*
 * Drives the SDK's impression sender against a local HTTPS endpoint, then checks both what arrives
 * there and what the SDK writes to its daily log file. startEndpoint makes a key pair once with
 * the JDK's keytool, serves it on port 443 and points the client's trust store at that same file.
 * Every request the endpoint gets is queued in received. Each test reads the log only after it
 * holds the finished-request line, and stopEndpoint stops the server and clears the trust-store
 * properties after every test.
 */
package com.ixtevel.sdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtevel.sdk.config.SdkConfig;
import com.ixtevel.sdk.logging.Logger;
import com.ixtevel.sdk.model.ImpressionRequest;
import com.jalratix.app.AppTestRunner;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

/**
 * The impression report, sent to its named host, which the test JVM's hosts file (surefire's
 * jdk.net.hosts.file) maps to 127.0.0.1, where an HTTPS endpoint with a certificate made at run
 * time answers; the client trusts it through javax.net.ssl.trustStore. Both ends use the first
 * TLS provider (Conscrypt under Robolectric, as OkHttp does; the JDK's TLS fails beside it).
 */
@RunWith(AppTestRunner.class)
public class ImpressionSenderTest {
    /**
     * The certificate is made for this name as both CN and SAN, so the client's host name check
     * passes only when it dials this host.
     */
    private static final String HOST = "video.sdkbackend.example";
    /**
     * Static and null until the first startEndpoint call; later calls reuse the same PKCS12 file
     * instead of running keytool again.
     */
    private static File keyStore;
    /**
     * Holds method, URI, User-Agent, Content-Type and body per request; with a capacity of 4, add
     * throws IllegalStateException if a fifth request arrives before any is polled.
     */
    private final BlockingQueue<String[]> received = new ArrayBlockingQueue<>(4);
    private HttpsServer server;

    /**
     * Every request to any path gets the same status and answer.
     */
    private void startEndpoint(int status, String answer) throws Exception {
        if (keyStore == null) {
            File dir = Files.createTempDirectory("impression").toFile();
            dir.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", dir + "/endpoint.p12", "-storetype", "PKCS12", "-storepass", "secret1", "-alias", "endpoint",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST)
                    .redirectErrorStream(true).start();
            // Drains the merged output so keytool cannot block on a full pipe before waitFor; exit
            // code 0 means the keystore was written.
            keytool.getInputStream().readAllBytes();
            assertEquals(0, keytool.waitFor());
            keyStore = new File(dir, "endpoint.p12");
            // deleteOnExit removes entries in reverse order of registration, so the file goes
            // before its directory and the directory is then empty enough to delete.
            keyStore.deleteOnExit();
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            keys.load(in, "secret1".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "secret1".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Only key managers are passed: the server presents the generated certificate, and the
        // null trust managers and random take the provider's defaults.
        tls.init(keyManagers.getKeyManagers(), null, null);
        // The same PKCS12 file doubles as the client's trust store, which is how the self-made
        // certificate is trusted; these properties must be set before the sender connects.
        System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret1");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        // Port 443 because the sender's URL carries no port, as the expected log line shows; a
        // backlog of 0 takes the system default.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            // Captures the request before answering, in the order the tests index it: 0 method, 1
            // URI, 2 User-Agent, 3 Content-Type, 4 body decoded as UTF-8.
            received.add(new String[] {exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                    exchange.getRequestHeaders().getFirst("User-Agent"), exchange.getRequestHeaders().getFirst("Content-Type"),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count, not the char count, so a non-ASCII answer still
            // matches what is written.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopEndpoint() {
        if (server != null) {
            server.stop(0);
        }
        // Cleared after every test so a later one, including a test that starts no endpoint, does
        // not keep this keystore as its trust store.
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
    }

    private static ImpressionRequest impression() {
        HashMap<String, String> subids = new HashMap<>();
        subids.put("s1", "campaign");
        // The tests look for user42 as user_id, 75 as percent_watched, the s1 subid and app7 as
        // the first field of the serialized body, so changing these values means changing those
        // assertions.
        return new ImpressionRequest("app7", "tool3", "user42", 1001, 1, 75, "hd", "aid", "adv", "inst", subids);
    }

    /** The whole log file of today, once the request has finished. */
    private static String logAfterRequest() throws Exception {
        // The date pattern has to produce the same name the logger uses for today's file.
        File log = new File(Environment.getExternalStorageDirectory(),
                "videosdk/log-" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".txt");
        // Polls up to 200 times with 50 ms sleeps, about 10 seconds, because the request and its
        // logging run on another thread; the finished line is taken as the sign that the request's
        // lines are written.
        for (int i = 0; i < 200; i++) {
            if (log.exists() && Files.readString(log.toPath()).contains("Request finished in ")) {
                return Files.readString(log.toPath());
            }
            Thread.sleep(50);
        }
        // The failure message carries the log as it stands, or none when no file was created.
        throw new AssertionError("request not finished; log: " + (log.exists() ? Files.readString(log.toPath()) : "none"));
    }

    @Test
    public void impressionIsPostedAndSuccessLogged() throws Exception {
        // Logging is a shared SdkConfig switch that the last test turns off, so each test sets it
        // first.
        SdkConfig.getInstance().setLoggingEnabled(true);
        startEndpoint(200, "{\"status\":\"ok\"}");
        ImpressionSender.sendImpression(impression(), "VideoAgent/1.0");

        // Waits up to 10 seconds for the handler to queue the request.
        String[] request = received.poll(10, TimeUnit.SECONDS);
        assertEquals("POST", request[0]);
        assertEquals("/apiv1/av/impression?os=android", request[1]);
        assertEquals("VideoAgent/1.0", request[2]);
        // startsWith allows a charset parameter after the media type.
        assertTrue(request[3], request[3].startsWith("application/json"));
        JsonObject body = JsonParser.parseString(request[4]).getAsJsonObject();
        assertEquals("user42", body.get("user_id").getAsString());
        assertEquals(75, body.get("percent_watched").getAsInt());
        assertEquals("campaign", body.getAsJsonObject("subids").get("s1").getAsString());
        String log = logAfterRequest();
        // The logged URL names the host with no port, which is why the endpoint must answer on
        // 443.
        assertTrue(log, log.contains(": Requesting POST https://" + HOST + "/apiv1/av/impression?os=android"));
        assertTrue(log, log.contains(": Impression was sent successfully"));
        assertTrue(log, log.contains(": Response code: 200"));
        assertTrue(log, log.contains(": Response body: {\"status\":\"ok\"}"));
        // No line of a successful run may be a warning.
        assertFalse(log, log.contains("Warning"));
    }

    @Test
    public void rejectedImpressionLogsWarningsWithTheBody() throws Exception {
        SdkConfig.getInstance().setLoggingEnabled(true);
        startEndpoint(500, "down");
        // With no user agent and a 500 answer, the failure lines carry both the request body and
        // the response.
        ImpressionSender.sendImpression(impression(), null);
        String log = logAfterRequest();
        assertTrue(log, log.contains(": Warning: Unable to send an impression"));
        // app_id comes first in the logged request JSON.
        assertTrue(log, log.contains(": Warning: Request body: {\"app_id\":\"app7\""));
        assertTrue(log, log.contains(": Warning: Response code: 500"));
        assertTrue(log, log.contains(": Warning: Response body: down"));
        assertFalse(log, log.contains("sent successfully"));
    }

    @Test
    public void unreachableEndpointLogsFailure() throws Exception {
        SdkConfig.getInstance().setLoggingEnabled(true);
        // No endpoint is started, so the connection itself fails and no response line may be
        // logged.
        ImpressionSender.sendImpression(impression(), null);
        String log = logAfterRequest();
        assertTrue(log, log.contains(": Warning: Unable to send an impression"));
        assertFalse(log, log.contains("Response code"));
    }

    @Test
    public void loggingSwitchedOffWritesNothing() {
        // With logging off, neither the log directory nor any Android log line under the VideoSdk
        // tag may appear.
        SdkConfig.getInstance().setLoggingEnabled(false);
        Logger.logInfo("Impression was sent successfully");
        Logger.logWarning("Unable to send an impression");
        assertFalse(new File(Environment.getExternalStorageDirectory(), "videosdk").exists());
        assertTrue(ShadowLog.getLogsForTag("VideoSdk").isEmpty());
    }
}
