// Stand-in for the app's API server, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the app's endpoints from the in-memory ServerState, seeded from stubs/server-seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubserver.ServerState.ApiError;
import stubserver.ServerState.User;

public final class ApiServer {
    private static final String SESSION_COOKIE = "sid";
    private static final Set<String> POST_PATHS = Set.of("register", "login", "items/exchange",
            "user/transactions/refund", "giveaway/join", "user/hide_data", "user/email_subscription");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final ServerState state;

    private ApiServer(int port, Path seed) throws IOException {
        state = new ServerState(seed);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(Integer.parseInt(setting("api.server.port", "API_SERVER_PORT", "8080")));
        System.out.println("API server listening on http://127.0.0.1:" + server.getPort() + "/");
    }

    /** Starts on the given port (0 = any free one), seeded from the configured data file. */
    public static ApiServer start(int port) throws IOException {
        return start(port, Paths.get(setting("api.server.data", "API_SERVER_DATA", "stubs/server-seed.json")));
    }

    public static ApiServer start(int port, Path seed) throws IOException {
        return new ApiServer(port, seed);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private static String setting(String property, String env, String fallback) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty()) value = System.getenv(env);
        return value == null || value.isEmpty() ? fallback : value;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = params(ex);
            synchronized (state) {
                body = route(ex, path, params);
            }
        } catch (ApiError e) {
            status = e.status;
            body = new JsonPrimitive(e.code);
        } catch (IllegalArgumentException e) {
            status = 400;
            body = new JsonPrimitive(ServerState.BAD_REQUEST);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = new JsonPrimitive(-1);
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement route(HttpExchange ex, String path, Map<String, String> p) {
        String auth = ex.getRequestHeaders().getFirst("Raven-Auth");
        if (auth == null || auth.isBlank()) throw new ApiError(403, ServerState.NO_AUTH);
        if (POST_PATHS.contains(path) != ex.getRequestMethod().equals("POST")) throw new ApiError(405, ServerState.BAD_REQUEST);
        long now = System.currentTimeMillis();
        switch (path) {
            case "register":
                return new JsonPrimitive(state.register(need(p, "email"), p.get("name"), p.get("invitationCode")));
            case "login": {
                String sid = state.login(need(p, "email"), p.get("name"), p.get("photoUrl"));
                ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + sid + "; Path=/");
                return state.userJson(state.users.get(p.get("email")));
            }
            case "version":
                return new JsonPrimitive(state.seed.version);
            case "vpn":
                return new JsonPrimitive(!ex.getRemoteAddress().getAddress().isLoopbackAddress());
            case "offerwall":
                return new JsonPrimitive(state.seed.offerwalls.getOrDefault(p.getOrDefault("id", ""), false));
            case "items":
                return state.items();
            case "transactions":
                return state.feed();
            case "top/today":
                return state.top(now - ServerState.DAY);
            case "top/week":
                return state.top(now - 7 * ServerState.DAY);
            case "giveaway/available":
                return state.raffles(null);
            case "giveaway/info":
                return state.raffle(p.get("giveawayId"));
            case "messages":
                return state.seed.messages;
            case "offers":
                return state.seed.offers;
            case "giveaway/my":
                return state.raffles(me(ex));
            case "giveaway/join":
                return new JsonPrimitive(state.join(me(ex), p.get("giveawayId")));
            case "items/exchange":
                return new JsonPrimitive(state.exchange(me(ex), p.get("itemId"), p.get("url")));
            case "user/transactions/refund":
                return new JsonPrimitive(state.refund(me(ex), p.get("id")));
            case "user/info":
                return state.userJson(me(ex));
            case "user/daily_check_in":
                return new JsonPrimitive(state.checkIn(me(ex)));
            case "user/transactions":
                return state.exchanges(me(ex));
            case "user/earnings":
                return state.earnings(me(ex));
            case "user/values":
                me(ex);
                return state.values();
            case "user/app_rate": {
                User u = me(ex);
                boolean first = !u.rated;
                u.rated = true;
                return new JsonPrimitive(first);
            }
            case "user/hide_data":
                me(ex).hideData = "1".equals(p.get("hide"));
                return new JsonPrimitive(1);
            case "user/email_subscription":
                me(ex).emailSubscription = "1".equals(p.get("subscribe"));
                return new JsonPrimitive(1);
            default:
                throw new ApiError(404, ServerState.BAD_REQUEST);
        }
    }

    // The app sends one Cookie header per stored Set-Cookie value, attributes such as Path=/ included.
    private User me(HttpExchange ex) {
        List<String> ids = new ArrayList<>();
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) ids.add(pair[1]);
            }
        }
        return state.session(ids);
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.isBlank()) throw new ApiError(400, ServerState.BAD_REQUEST);
        return value;
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        if (ex.getRequestMethod().equals("POST")) {
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
