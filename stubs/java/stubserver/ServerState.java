// Stand-in for the app's API server, which can't be had: the in-memory state (users, points, items,
// exchanges, giveaways, earnings, values) and the rules each endpoint answers by.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class ServerState {
    // Codes the app reads from error bodies and 2xx bodies; 1, 3, 6 and 27 are this server's own.
    static final int NOT_REGISTERED = 0, BAD_REQUEST = 1, NO_SESSION = 2, NO_AUTH = 3, REGISTERED = 4,
            INVITE_OK = 5, TOO_EARLY = 6, NO_POINTS = 8, NOT_AVAILABLE = 9, INVITE_NOT_FOUND = 12,
            MAX_REGISTRATIONS = 22, REFUNDED = 26, NOT_REFUNDED = 27, JOINED = 1, JOIN_ERROR = 38,
            JOIN_NO_EARNING = 39, JOIN_NO_POINTS = 40, JOIN_ALREADY = 41;
    static final long DAY = 86_400_000L, MINUTE = 60_000L;
    // Earnings that don't come from an offerwall and so don't make an earning "valid".
    private static final Set<String> NOT_OFFERWALL = Set.of("invite", "daily_reward", "roulette", "billing");
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class ApiError extends RuntimeException {
        final int status, code;

        ApiError(int status, int code) {
            super("HTTP " + status + " code " + code);
            this.status = status;
            this.code = code;
        }
    }

    static final class Earning {
        String provider;
        long value, time;
        Long minutesAgo;
    }

    static final class Item {
        long id;
        String name = "";
        long quantity;
        String imageUrl = "";
        boolean available = true;
        long cost;
    }

    static final class User {
        String id, displayName = "", photoUrl = "", inviteCode;
        long points, lastCheckIn, totalInvited;
        boolean hideData, emailSubscription, rated;
        List<Earning> earnings = new ArrayList<>();
    }

    static final class Exchange {
        long id, itemId, date, cost;
        String user, message, url = "";
        int status;
        Long minutesAgo;
    }

    static final class Giveaway {
        long id, endsAt, entryBet;
        Long endsInMinutes;
        Item item = new Item();
        List<String> participants = new ArrayList<>();
        String winner;
    }

    static final class Seed {
        long version, dailyReward;
        Map<String, Long> values = new LinkedHashMap<>();
        Map<String, Boolean> offerwalls = new HashMap<>();
        List<Item> items = new ArrayList<>();
        JsonArray messages = new JsonArray(), offers = new JsonArray();
        List<User> users = new ArrayList<>();
        List<Exchange> exchanges = new ArrayList<>();
        List<Giveaway> giveaways = new ArrayList<>();
    }

    final Seed seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Long, Item> items = new LinkedHashMap<>();
    final Map<Long, Giveaway> giveaways = new LinkedHashMap<>();
    final List<Exchange> exchanges;
    private final Map<String, String> sessions = new HashMap<>();
    private long nextExchangeId = 1;

    ServerState(Path seedFile) throws IOException {
        try (Reader in = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(in, Seed.class);
        }
        long now = System.currentTimeMillis();
        for (User u : seed.users) {
            users.put(u.id, u);
            for (Earning e : u.earnings) e.time = now - ago(e.minutesAgo);
        }
        for (Item i : seed.items) items.put(i.id, i);
        for (Giveaway g : seed.giveaways) {
            g.endsAt = now + ago(g.endsInMinutes);
            giveaways.put(g.id, g);
        }
        exchanges = seed.exchanges;
        for (Exchange e : exchanges) {
            e.date = now - ago(e.minutesAgo);
            if (e.cost == 0 && items.containsKey(e.itemId)) e.cost = items.get(e.itemId).cost;
            nextExchangeId = Math.max(nextExchangeId, e.id + 1);
        }
    }

    // The seed gives times in minutes relative to the start (ago, or ahead for giveaway ends).
    private static long ago(Long minutes) {
        return minutes == null ? 0 : minutes * MINUTE;
    }

    User session(List<String> sessionIds) {
        for (String sid : sessionIds) {
            String id = sessions.get(sid);
            if (id != null && users.containsKey(id)) return users.get(id);
        }
        throw new ApiError(401, NO_SESSION);
    }

    int register(String email, String name, String invitationCode) {
        if (users.containsKey(email)) throw new ApiError(400, MAX_REGISTRATIONS);
        int result = REGISTERED;
        if (invitationCode != null && !invitationCode.isBlank()) {
            User inviter = users.values().stream()
                    .filter(u -> invitationCode.trim().equalsIgnoreCase(u.inviteCode)).findFirst().orElse(null);
            if (inviter == null) {
                result = INVITE_NOT_FOUND;
            } else {
                credit(inviter, "invite", seed.values.getOrDefault("invite", 0L));
                inviter.totalInvited++;
                result = INVITE_OK;
            }
        }
        User u = new User();
        u.id = email;
        u.displayName = name == null ? "" : name;
        u.inviteCode = newInviteCode();
        users.put(email, u);
        return result;
    }

    private String newInviteCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) code.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
            if (users.values().stream().noneMatch(u -> code.toString().equals(u.inviteCode))) return code.toString();
        }
    }

    /** Returns the new session id. */
    String login(String email, String name, String photoUrl) {
        User u = users.get(email);
        if (u == null) throw new ApiError(400, NOT_REGISTERED);
        if (name != null && !name.isBlank()) u.displayName = name;
        if (photoUrl != null && !photoUrl.isBlank()) u.photoUrl = photoUrl;
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, email);
        return sid;
    }

    void credit(User u, String provider, long value) {
        Earning e = new Earning();
        e.provider = provider;
        e.value = value;
        e.time = System.currentTimeMillis();
        u.earnings.add(e);
        u.points += value;
    }

    private boolean hasOfferwallEarning(User u, long since) {
        return u.earnings.stream().anyMatch(e -> !NOT_OFFERWALL.contains(e.provider) && e.time >= since);
    }

    boolean hasValidEarning(User u) {
        long days = seed.values.getOrDefault("offerwall_earning_days", 0L);
        return hasOfferwallEarning(u, days > 0 ? System.currentTimeMillis() - days * DAY : 0);
    }

    JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("displayName", u.displayName);
        o.addProperty("inviteCode", u.inviteCode);
        o.addProperty("photoUrl", u.photoUrl);
        o.addProperty("points", u.points);
        o.addProperty("totalPointsEarned", u.earnings.stream().mapToLong(e -> e.value).sum());
        o.addProperty("lastCheckIn", u.lastCheckIn);
        o.addProperty("totalInvited", u.totalInvited);
        o.addProperty("hideData", u.hideData);
        o.addProperty("emailSubscription", u.emailSubscription);
        o.addProperty("rouletteParticipations", 0);
        o.addProperty("canWithdrawItems", hasOfferwallEarning(u, 0));
        o.addProperty("hasValidEarning", hasValidEarning(u));
        o.addProperty("canRateApp", !u.rated);
        return o;
    }

    long checkIn(User u) {
        long now = System.currentTimeMillis();
        if (u.lastCheckIn + DAY > now) throw new ApiError(400, TOO_EARLY);
        credit(u, "daily_reward", seed.dailyReward);
        u.lastCheckIn = now;
        return seed.dailyReward;
    }

    long exchange(User u, String itemId, String url) {
        Item item = items.get(number(itemId));
        if (item == null || !item.available || item.quantity <= 0) throw new ApiError(400, NOT_AVAILABLE);
        if (u.points < item.cost) throw new ApiError(400, NO_POINTS);
        u.points -= item.cost;
        item.quantity--;
        Exchange e = new Exchange();
        e.id = nextExchangeId++;
        e.user = u.id;
        e.itemId = item.id;
        e.cost = item.cost;
        e.date = System.currentTimeMillis();
        e.url = url == null ? "" : url;
        exchanges.add(e);
        return e.id;
    }

    int refund(User u, String id) {
        long exchangeId = number(id);
        for (Exchange e : exchanges) {
            if (e.id == exchangeId && e.user.equals(u.id) && e.status == 0) {
                e.status = 3;
                u.points += e.cost;
                Item item = items.get(e.itemId);
                if (item != null) item.quantity++;
                return REFUNDED;
            }
        }
        return NOT_REFUNDED;
    }

    int join(User u, String giveawayId) {
        Giveaway g = giveaways.get(number(giveawayId));
        if (g == null || g.endsAt <= System.currentTimeMillis()) return JOIN_ERROR;
        if (g.participants.contains(u.id)) return JOIN_ALREADY;
        if (!hasValidEarning(u)) return JOIN_NO_EARNING;
        if (u.points < g.entryBet) return JOIN_NO_POINTS;
        u.points -= g.entryBet;
        g.participants.add(u.id);
        return JOINED;
    }

    /** Open giveaways when user is null, else the ones the user joined. */
    JsonArray raffles(User user) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (Giveaway g : giveaways.values()) {
            if (user == null ? g.endsAt > now : g.participants.contains(user.id)) list.add(raffle(g));
        }
        return list;
    }

    JsonObject raffle(String giveawayId) {
        Giveaway g = giveaways.get(number(giveawayId));
        if (g == null) throw new ApiError(404, JOIN_ERROR);
        return raffle(g);
    }

    private JsonObject raffle(Giveaway g) {
        boolean open = g.endsAt > System.currentTimeMillis();
        if (!open && g.winner == null && !g.participants.isEmpty()) {
            g.winner = g.participants.get(RANDOM.nextInt(g.participants.size()));
        }
        JsonArray participants = new JsonArray();
        for (String id : g.participants) if (users.containsKey(id)) participants.add(profile(users.get(id)));
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("endsAt", g.endsAt);
        if (g.winner != null && users.containsKey(g.winner)) o.addProperty("winner", profile(users.get(g.winner)).toString());
        o.addProperty("participants", participants.toString());
        o.addProperty("entryBet", g.entryBet);
        o.addProperty("available", open);
        o.addProperty("participantsCount", g.participants.size());
        o.addProperty("itemJson", GSON.toJson(g.item));
        return o;
    }

    private static JsonObject profile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("name", u.displayName);
        o.addProperty("invitationCode", u.inviteCode);
        o.addProperty("photo", u.photoUrl);
        return o;
    }

    // Users who chose to hide their data show up in the public lists without name and photo.
    private static void addPublicName(JsonObject o, User u) {
        o.addProperty("name", u == null || u.hideData ? "Anonymous" : u.displayName);
        o.addProperty("photo", u == null || u.hideData ? "" : u.photoUrl);
    }

    JsonArray top(long since) {
        record Row(User user, long points) { }
        List<Row> rows = new ArrayList<>();
        for (User u : users.values()) {
            long sum = u.earnings.stream().filter(e -> e.time >= since).mapToLong(e -> e.value).sum();
            if (sum > 0) rows.add(new Row(u, sum));
        }
        rows.sort(Comparator.comparingLong(Row::points).reversed());
        JsonArray list = new JsonArray();
        for (Row r : rows.subList(0, Math.min(20, rows.size()))) {
            JsonObject o = new JsonObject();
            addPublicName(o, r.user());
            o.addProperty("points", r.points());
            list.add(o);
        }
        return list;
    }

    /** The 20 most recent exchanges of all users, oldest first: the app scrolls to the last. */
    JsonArray feed() {
        JsonArray list = new JsonArray();
        exchanges.stream().sorted(Comparator.comparingLong((Exchange e) -> e.date).reversed()).limit(20)
                .sorted(Comparator.comparingLong((Exchange e) -> e.date)).forEach(e -> {
            Item item = items.getOrDefault(e.itemId, new Item());
            JsonObject o = new JsonObject();
            addPublicName(o, users.get(e.user));
            o.addProperty("itemName", item.name);
            // An item that left the catalog has no image: the app drops such rows.
            o.addProperty("itemImage", items.containsKey(e.itemId) ? item.imageUrl : null);
            o.addProperty("itemPoints", e.cost);
            o.addProperty("time", e.date);
            list.add(o);
        });
        return list;
    }

    JsonArray exchanges(User u) {
        JsonArray list = new JsonArray();
        JsonObject user = userJson(u);
        for (int i = exchanges.size() - 1; i >= 0; i--) {
            Exchange e = exchanges.get(i);
            if (!e.user.equals(u.id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", e.id);
            o.add("user", user);
            o.add("item", GSON.toJsonTree(items.getOrDefault(e.itemId, new Item())));
            o.addProperty("date", e.date);
            o.addProperty("status", e.status);
            o.addProperty("cost", e.cost);
            o.addProperty("message", e.message);
            o.addProperty("url", e.url);
            list.add(o);
        }
        return list;
    }

    JsonArray earnings(User u) {
        JsonArray list = new JsonArray();
        for (int i = u.earnings.size() - 1; i >= 0; i--) {
            Earning e = u.earnings.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("provider", e.provider);
            o.addProperty("value", e.value);
            o.addProperty("time", e.time);
            list.add(o);
        }
        return list;
    }

    JsonArray values() {
        JsonArray list = new JsonArray();
        seed.values.forEach((id, value) -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("value", value);
            list.add(o);
        });
        return list;
    }

    JsonElement items() {
        return GSON.toJsonTree(items.values());
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
