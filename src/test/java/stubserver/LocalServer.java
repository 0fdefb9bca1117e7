package stubserver;

import java.io.IOException;

/**
 * One API server replacement per test JVM (AppTestRunner keeps this package out of the sandboxes),
 * on one port, restarted with its seed state for each test; the native stand-in's setting points
 * the app at it.
 */
public final class LocalServer {
    private static ApiServer server;

    private LocalServer() {
    }

    public static synchronized ApiServer restart() throws IOException {
        int port = 0;
        if (server != null) {
            port = server.getPort();
            server.stop();
        }
        server = ApiServer.start(port);
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }
}
