// Stand-in server for tests (not part of the app): the ticketing SDK's second back-end ("FlashSeats") under
// /tickets/flashseats/ (the SDK's production_flash_seats host). StubServer's HttpServer gives a request to the
// longest matching prefix, so these paths reach this host, not TicketsHost's /tickets/.
// Start: with StubServer. Seed data: stubs/server/data/flashseats/ (accounts with their device lock, events
// with entry gates, orders with tickets in their states, market.json: fee rules, offers, listings). A ticket
// sold on the marketplace has state "Sold", which is no TicketState of the SDK: it reads as none, so the
// order shows under the Sold tab.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts, sessions and orders kept in memory from the seed. An account is signed in on one device at a
 * time: its deviceLock is the token of that device's session; signing in elsewhere answers -177 unless the
 * request unlinks, which ends the other session (its token then gets 401).
 */
public class FlashSeatsHost extends Host {
    public static final int ERROR_SIGNED_IN_ELSEWHERE = -177;

    private final Map<String, JsonObject> accounts = new LinkedHashMap<>(); // by e-mail
    private final Map<String, JsonArray> orders = new LinkedHashMap<>(); // by e-mail, as seeded (eventId)
    private final Map<Long, JsonObject> events = new LinkedHashMap<>(); // by eventId
    private final Map<String, String> sessions = new LinkedHashMap<>(); // token -> e-mail
    protected final JsonObject market; // fee rules, offers, listings (for the marketplace paths)
    public final List<String> passwordResets = new ArrayList<>();

    public FlashSeatsHost() {
        try {
            for (JsonElement a : read("accounts.json").getAsJsonArray("accounts")) {
                JsonObject account = a.getAsJsonObject();
                String email = account.get("email").getAsString();
                accounts.put(email, account);
                if (account.has("deviceLock") && !account.get("deviceLock").isJsonNull()) {
                    sessions.put(account.get("deviceLock").getAsString(), email);
                }
            }
            for (Map.Entry<String, JsonElement> e : read("orders.json").entrySet()) {
                orders.put(e.getKey(), e.getValue().getAsJsonArray());
            }
            for (JsonElement e : read("events.json").getAsJsonArray("events")) {
                events.put(e.getAsJsonObject().get("eventId").getAsLong(), e.getAsJsonObject());
            }
            market = read("market.json");
        } catch (IOException e) {
            throw new IllegalStateException("flashseats seed", e);
        }
    }

    private static JsonObject read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir("flashseats/" + name).toPath())).getAsJsonObject();
    }

    @Override
    public String[] prefixes() {
        return new String[] {"/tickets/flashseats/"};
    }

    public synchronized JsonObject account(String email) {
        return accounts.get(email);
    }

    /** The e-mail of the session with this token, or null (unknown or ended). */
    public synchronized String signedIn(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Signs in (as from any device): the answer with the user and a new token, or errorCode and messages. */
    public synchronized JsonObject login(String email, String password, boolean unlinkAccount) {
        JsonObject account = accounts.get(email);
        if (account == null || !account.get("password").getAsString().equals(password)) {
            return error(-1, "The e-mail or password is not correct.");
        }
        JsonElement lock = account.get("deviceLock");
        if (lock != null && !lock.isJsonNull()) {
            if (!unlinkAccount) {
                return error(ERROR_SIGNED_IN_ELSEWHERE, "This account is signed in on another device. "
                        + "Unlink that device to sign in here.");
            }
            sessions.remove(lock.getAsString());
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, email);
        account.addProperty("deviceLock", token);
        JsonObject answer = new JsonObject();
        answer.add("user", user(account, token));
        return answer;
    }

    private static JsonObject user(JsonObject account, String token) {
        JsonObject user = new JsonObject();
        user.addProperty("email", account.get("email").getAsString());
        user.addProperty("firstName", account.get("firstName").getAsString());
        user.addProperty("lastName", account.get("lastName").getAsString());
        if (token != null) user.addProperty("token", token);
        return user;
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errorCode", code);
        JsonArray messages = new JsonArray();
        messages.add(message);
        answer.add("errorMessages", messages);
        return answer;
    }

    private JsonObject createAccount(JsonObject body) {
        String email = text(body, "email");
        if (email.isEmpty() || text(body, "password").isEmpty()) {
            return error(-2, "E-mail and password are required.");
        }
        if (accounts.containsKey(email)) {
            return error(-3, "An account with this e-mail already exists.");
        }
        JsonObject account = new JsonObject();
        for (String key : new String[] {"email", "password", "firstName", "lastName", "phone"}) {
            account.addProperty(key, text(body, key));
        }
        account.add("deviceLock", JsonNull.INSTANCE);
        accounts.put(email, account);
        orders.put(email, new JsonArray());
        JsonObject answer = new JsonObject();
        answer.add("user", user(account, null));
        return answer;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString().trim() : "";
    }

    /** The user's orders, each with its event written in. */
    protected JsonArray ordersOf(String email) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : orders.getOrDefault(email, new JsonArray())) {
            JsonObject order = e.getAsJsonObject().deepCopy();
            order.add("event", events.get(order.remove("eventId").getAsLong()));
            answer.add(order);
        }
        return answer;
    }

    @Override
    public synchronized void handle(HttpExchange ex, String path) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String method = ex.getRequestMethod();
        String body = method.equals("GET") ? "" : body(ex);
        JsonObject json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (path.equals("login") && method.equals("POST")) {
            sendJson(ex, 200, login(text(json, "email"), text(json, "password"),
                    json.has("unlinkAccount") && json.get("unlinkAccount").getAsBoolean()).toString());
        } else if (path.equals("accounts") && method.equals("POST")) {
            sendJson(ex, 200, createAccount(json).toString());
        } else if (path.equals("password/reset") && method.equals("POST")) {
            String email = text(json, "email");
            if (!accounts.containsKey(email)) {
                sendJson(ex, 404, "{\"message\":\"No account with this e-mail.\"}");
                return;
            }
            passwordResets.add(email);
            sendJson(ex, 200, "{\"email\":\"" + email + "\"}");
        } else {
            String token = query.get("token");
            String email = signedIn(token);
            if (email == null) {
                sendJson(ex, 401, "{\"message\":\"This account is signed in on another device.\"}");
            } else if (path.equals("logout") && method.equals("POST")) {
                sessions.remove(token);
                accounts.get(email).add("deviceLock", JsonNull.INSTANCE);
                sendJson(ex, 200, "{}");
            } else if (path.equals("events") && method.equals("GET")) {
                JsonObject answer = new JsonObject();
                answer.add("orders", ordersOf(email));
                sendJson(ex, 200, answer.toString());
            } else {
                sendJson(ex, 404, "{\"message\":\"no such path: " + path + "\"}");
            }
        }
    }
}
