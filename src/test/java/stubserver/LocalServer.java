/*
 * Keeps one shared ApiServer for the test JVM and restarts it on demand. Each restart stops the
 * running server, then starts a new one from a temporary copy of stubs/server-seed.json, which the
 * caller's function may rewrite first. It then publishes the new server's base URL in the
 * api.base.url system property.
 */
package stubserver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.UnaryOperator;

/**
 * One API server replacement per test JVM (AppTestRunner keeps this package out of the sandboxes),
 * on one port, restarted with its seed state for each test; the native stand-in's setting points
 * the app at it. A test may change the seed's text before the restart.
 */
public final class LocalServer {
    private static ApiServer server;

    private LocalServer() {
    }

    public static ApiServer restart() throws IOException {
        return restart(UnaryOperator.identity());
    }

    /**
     * Synchronized because the shared field is read, stopped and replaced in one sequence, which
     * two concurrent restarts would interleave.
     */
    public static synchronized ApiServer restart(UnaryOperator<String> seedChange) throws IOException {
        // Stays 0 only before the first start; afterwards the previous server's port is asked for
        // again, so api.base.url keeps naming the same port.
        int port = 0;
        if (server != null) {
            port = server.getPort();
            server.stop();
        }
        Path seed = Files.createTempFile("seed", ".json");
        Files.writeString(seed, seedChange.apply(Files.readString(Path.of("stubs/server-seed.json"))));
        server = ApiServer.start(port, seed);
        // The temporary seed is removed once start returns; if start throws, the file stays on
        // disk and server still refers to the stopped instance.
        Files.delete(seed);
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }
}
