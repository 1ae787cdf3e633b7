// Stand-in server for tests (not part of the app): the ordering SDK's (CyneTor) server, under /ordering/.
// Start: StubServer.start() in the test JVM before the app starts. Seed data: stubs/server/data/ordering/.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The ordering server: the environment of the seed's site code (every base URL pointing back here),
 * users made by access tokens, ticketing sign-ins, orders placed (pushed to their user's
 * WebSocket, see {@link OrderSocket}). State is kept in memory. Each request is
 * dispatched on its method and path in {@link #handle}; add endpoints there.
 */
public class OrderingHost extends Host {
    public static final String BASE_URL = StubServer.BASE_URL + "ordering/";

    /** The users made, by user UUID. */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** The orders placed, by the placing user's OAuth token. */
    private final Map<String, List<JsonObject>> orders = new HashMap<>();
    /** The ticketing account each user signed in, by user UUID. */
    private final Map<String, JsonObject> ticketingAccounts = new HashMap<>();
    /** The stored payment method of each user, by user UUID. */
    private final Map<String, JsonObject> paymentMethods = new HashMap<>();
    /** The card processor's client token of each user, by user UUID. */
    private final Map<String, String> clientTokens = new HashMap<>();
    /** "METHOD path" of each request answered, in order. */
    private final List<String> served = Collections.synchronizedList(new ArrayList<>());
    /** Stands, menus, seats and order totals (OrderingCatalog). */
    private final OrderingCatalog catalog = new OrderingCatalog(orders);

    @Override
    public String[] prefixes() {
        return new String[] {"/ordering/"};
    }

    @Override
    public void handle(HttpExchange ex, String path) throws IOException {
        String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        String method = override != null && ex.getRequestMethod().equals("POST") ? override : ex.getRequestMethod();
        served.add(method + " " + path);
        if (method.equals("GET") && path.equals("v1/env")) {
            env(ex);
            return;
        }
        // every other call is signed by the SDK (OAuth 1.0a)
        String authorization = ex.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("OAuth ") || !authorization.contains("oauth_signature=")) {
            error(ex, 401, "Missing OAuth authorization");
            return;
        }
        if (method.equals("POST") && path.equals("api/v2/access_tokens.json")) {
            accessToken(ex);
        } else if (method.equals("POST") && path.equals("api/v3/ticketing_accounts")) {
            ticketingAccount(ex);
        } else if (method.equals("GET") && path.equals("api/v3/ticketing_accounts")) {
            signedInAccount(ex, authorization);
        } else if (method.equals("GET") && path.startsWith("api/users/") && path.indexOf('/', 10) < 0) {
            user(ex, path.substring(10));
        } else if (method.equals("POST") && path.equals("v4/orders.json")) {
            placeOrder(ex, token(authorization));
        } else if (method.equals("GET") && path.equals("v4/orders.json")) {
            listOrders(ex, token(authorization));
        } else if (method.equals("GET") && path.startsWith("v2/orders/") && path.endsWith(".json")) {
            order(ex, token(authorization), path.substring(10, path.length() - 5));
        } else if (path.startsWith("api/users/") && path.endsWith("/payment_methods.json")) {
            paymentMethod(ex, method, path.substring(10, path.length() - "/payment_methods.json".length()));
        } else if (method.equals("GET") && path.startsWith("api/users/") && path.endsWith("/payment_methods/braintree_customer_token.json")) {
            clientToken(ex, path.substring(10, path.length() - "/payment_methods/braintree_customer_token.json".length()));
        } else if (!catalog.handle(ex, method, path, token(authorization))) {
            error(ex, 404, "Not found: " + method + " " + path);
        }
    }

    /** The stored order of that uuid, whoever placed it, or null. */
    public JsonObject order(String uuid) {
        synchronized (orders) {
            return orders.values().stream().flatMap(List::stream)
                    .filter(o -> o.get("uuid").getAsString().equals(uuid)).findFirst().orElse(null);
        }
    }

    /** Lets the transfer API (MelvoliaHost) answer which items an experience order gave its user. */
    void holdItemsWith(java.util.function.BiFunction<String, JsonObject, com.google.gson.JsonArray> heldItems) {
        catalog.heldItems = heldItems;
    }

    /** The date of the event an order line is for, or null (see OrderingCatalog.eventDate). */
    String eventDate(JsonObject order, JsonObject line) {
        return catalog.eventDate(order, line);
    }

    /** The orders placed with that OAuth token. */
    List<JsonObject> ordersOf(String token) {
        synchronized (orders) {
            return new ArrayList<>(orders.getOrDefault(token, Collections.emptyList()));
        }
    }

    /** The requests answered so far, as "METHOD path". */
    public List<String> served() {
        synchronized (served) {
            return new ArrayList<>(served);
        }
    }

    /** GET v1/env?sdk_key=: the seed environment of that site code, its hosts all this one. */
    private void env(HttpExchange ex) throws IOException {
        JsonObject env = JsonParser.parseString(new String(Files.readAllBytes(
                new File(dataDir("ordering"), "env.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        String query = ex.getRequestURI().getQuery();
        String key = env.remove("sdk_key").getAsString();
        if (query == null || !query.equals("sdk_key=" + key)) {
            error(ex, 404, "Unknown SDK key");
            return;
        }
        JsonObject endpoint = new JsonObject();
        endpoint.addProperty("url", BASE_URL);
        env.add("endpoint", endpoint);
        JsonObject service = new JsonObject();
        service.addProperty("base_url", BASE_URL);
        env.add("service_base_urls", service);
        sendJson(ex, 200, env.toString());
    }

    /** POST api/v2/access_tokens.json {"credentials": {"uuid"|"jwt": ...}}: a new user and its token. */
    private void accessToken(HttpExchange ex) throws IOException {
        JsonObject credentials = JsonParser.parseString(body(ex)).getAsJsonObject().getAsJsonObject("credentials");
        if (credentials == null || !(credentials.has("uuid") || credentials.has("jwt"))) {
            error(ex, 422, "credentials need a uuid or a jwt");
            return;
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_uuid", UUID.randomUUID().toString());
        user.addProperty("device_guid", credentials.has("uuid") ? credentials.get("uuid").getAsString() : UUID.randomUUID().toString());
        user.addProperty("oauth_token", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("oauth_token_secret", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("external_secret_id", UUID.randomUUID().toString());
        synchronized (users) {
            users.put(user.get("user_uuid").getAsString(), user);
        }
        sendJson(ex, 201, user.toString());
    }

    /** POST api/v3/ticketing_accounts {"jwt", "login_flow": "jwt"}: the account's email and flag. */
    private void ticketingAccount(HttpExchange ex) throws IOException {
        JsonObject request = JsonParser.parseString(body(ex)).getAsJsonObject();
        if (!request.has("jwt") || !"jwt".equals(request.get("login_flow").getAsString())) {
            error(ex, 422, "jwt and login_flow \"jwt\" are required");
            return;
        }
        JsonObject claims = claims(request.get("jwt").getAsString());
        if (claims == null || !claims.has("sub")) {
            error(ex, 422, "The JWT names no ticketing account");
            return;
        }
        String email = claims.get("sub").getAsString();
        String accountId = claims.has("account_id") ? claims.get("account_id").getAsString() : email;
        String user = userOf(ex.getRequestHeaders().getFirst("Authorization"));
        if (user != null) {
            JsonObject account = new JsonObject();
            account.addProperty("external_id", "tkt-" + accountId);
            account.addProperty("email", email);
            account.addProperty("name", claims.has("name") ? claims.get("name").getAsString() : email);
            account.addProperty("is_sth", claims.has("sth") && claims.get("sth").getAsBoolean());
            account.addProperty("display_account_id", accountId);
            account.addProperty("current_display_account_id", accountId);
            synchronized (ticketingAccounts) {
                ticketingAccounts.put(user, account);
            }
        }
        JsonObject other = new JsonObject();
        other.addProperty("email", email);
        other.addProperty("preference_value", false);
        JsonObject answer = new JsonObject();
        answer.add("other", other);
        sendJson(ex, 201, answer.toString());
    }

    /** The JWT's payload (its middle part, base64url JSON), or null for another shape. */
    static JsonObject claims(String jwt) {
        try {
            String payload = new String(java.util.Base64.getUrlDecoder().decode(jwt.split("\\.")[1]), StandardCharsets.UTF_8);
            return JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** GET api/v3/ticketing_accounts: the ticketing account that the signing user signed in, under "data". */
    private void signedInAccount(HttpExchange ex, String authorization) throws IOException {
        String user = userOf(authorization);
        JsonObject account;
        synchronized (ticketingAccounts) {
            account = user == null ? null : ticketingAccounts.get(user);
        }
        if (account == null) {
            error(ex, 404, "No ticketing account");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("data", account);
        sendJson(ex, 200, answer.toString());
    }

    /** The UUID of the user whose oauth_token signs the request, or null. */
    String userOf(String authorization) {
        String token = token(authorization == null ? "" : authorization);
        synchronized (users) {
            for (Map.Entry<String, JsonObject> user : users.entrySet()) {
                if (user.getValue().get("oauth_token").getAsString().equals(token)) {
                    return user.getKey();
                }
            }
        }
        return null;
    }

    /** GET api/users/{uuid}: the user, without its secrets, with its roles. */
    private void user(HttpExchange ex, String uuid) throws IOException {
        JsonObject user;
        synchronized (users) {
            user = users.get(uuid);
        }
        if (user == null) {
            error(ex, 404, "User not found");
            return;
        }
        JsonObject answer = user.deepCopy();
        answer.remove("oauth_token_secret");
        // the card the user stored makes the user a preferred card holder
        JsonArray roles = new JsonArray();
        synchronized (paymentMethods) {
            if (paymentMethods.containsKey(uuid)) {
                roles.add("preferred_card_holder");
            }
        }
        answer.add("roles", roles);
        sendJson(ex, 200, answer.toString());
    }

    /** The oauth_token of an OAuth Authorization header: whose call it is. */
    static String token(String authorization) {
        Matcher matcher = Pattern.compile("oauth_token=\"([^\"]*)\"").matcher(authorization);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * POST v4/orders.json with the cart: the order is kept for the caller's token, and its JSON
     * goes to that user's open WebSockets.
     */
    private void placeOrder(HttpExchange ex, String token) throws IOException {
        JsonObject order = JsonParser.parseString(body(ex)).getAsJsonObject();
        order.addProperty("uuid", UUID.randomUUID().toString());
        // the stored order table needs an id: the stand-in gives the uuid
        order.add("id", order.get("uuid"));
        order.addProperty("state", "submitted");
        // the pickup QR code the fan shows carries the order's id
        order.addProperty("uses_qr_code", true);
        order.add("qr_code_data", order.get("uuid"));
        catalog.total(order);
        catalog.take(order);
        OrderingCatalog.number(order);
        synchronized (orders) {
            orders.computeIfAbsent(token, t -> new ArrayList<>()).add(order);
        }
        OrderSocket.push(token, order.toString());
        sendJson(ex, 201, order.toString());
    }

    /** GET v4/orders.json: the caller's orders. */
    private void listOrders(HttpExchange ex, String token) throws IOException {
        JsonArray list = new JsonArray();
        synchronized (orders) {
            orders.getOrDefault(token, Collections.emptyList()).forEach(list::add);
        }
        sendJson(ex, 200, list.toString());
    }

    /** GET v2/orders/{uuid}.json: one of the caller's orders. */
    private void order(HttpExchange ex, String token, String uuid) throws IOException {
        synchronized (orders) {
            for (JsonObject order : orders.getOrDefault(token, Collections.emptyList())) {
                // an experience order (read back here once placed) carries its held items, as at mobile_web/v2/orders/{uuid}
                if (order.get("uuid").getAsString().equals(uuid)) {
                    sendJson(ex, 200, catalog.withItems(token, order).toString());
                    return;
                }
            }
        }
        error(ex, 404, "Order not found");
    }

    /**
     * api/users/{uuid}/payment_methods.json: POST stores the card of a nonce (one a user, the last
     * replaces the one before), GET gives it back, DELETE removes it (204).
     */
    private void paymentMethod(HttpExchange ex, String method, String uuid) throws IOException {
        synchronized (users) {
            if (!users.containsKey(uuid)) {
                error(ex, 404, "User not found");
                return;
            }
        }
        if (method.equals("POST")) {
            JsonObject request = JsonParser.parseString(body(ex)).getAsJsonObject();
            if (!request.has("payment_method_nonce") || request.get("payment_method_nonce").isJsonNull()) {
                error(ex, 422, "payment_method_nonce is required");
                return;
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", "pm-" + UUID.randomUUID());
            card.add("payment_type", request.get("payment_instrument_type"));
            card.add("card_type", request.get("card_type"));
            card.add("last_4", request.get("last_4"));
            card.add("name", request.get("cardholder_name"));
            synchronized (paymentMethods) {
                paymentMethods.put(uuid, card);
            }
            sendJson(ex, 201, card.toString());
            return;
        }
        JsonObject card;
        synchronized (paymentMethods) {
            card = method.equals("DELETE") ? paymentMethods.remove(uuid) : paymentMethods.get(uuid);
        }
        if (card == null) {
            error(ex, 404, "No payment method stored");
        } else if (method.equals("DELETE")) {
            send(ex, 204, "application/json", new byte[0]);
        } else {
            sendJson(ex, 200, card.toString());
        }
    }

    /** GET api/users/{uuid}/payment_methods/braintree_customer_token.json: the user's client token, made once. */
    private void clientToken(HttpExchange ex, String uuid) throws IOException {
        synchronized (users) {
            if (!users.containsKey(uuid)) {
                error(ex, 404, "User not found");
                return;
            }
        }
        String token;
        synchronized (clientTokens) {
            token = clientTokens.computeIfAbsent(uuid, k -> java.util.Base64.getEncoder().encodeToString(
                    ("client-token-" + k + "-" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8)));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("client_token", token);
        sendJson(ex, 200, answer.toString());
    }

    /** The error JSON that HttpError reads. */
    static void error(HttpExchange ex, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("error_message", message);
        error.addProperty("friendly_message", message);
        sendJson(ex, status, error.toString());
    }
}
