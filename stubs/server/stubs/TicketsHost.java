// Stand-in server for tests (not part of the app): the ticketing SDK's (com.belrelia.sdk) servers under
// /tickets/: identity, OAuth tokens, accounts and preferences, the account web page, order history with ticket sharing,
// supported locales, crash reports and analytics. Each API sits under its own folder, as the SDK's
// production host strings name it (tickets/identity/, tickets/oauth/, tickets/user/, tickets/web/, ...).
// Start: with StubServer. Seed data: stubs/server/data/tickets/ (accounts, orders, supportedLocales).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Accounts, tokens, preferences and orders kept in memory from the seed; reports and hits kept as sent. */
public class TicketsHost extends Host {
    /** Seconds a token lasts. */
    public static final int TOKEN_LIFETIME = 3600;

    private final Map<String, JsonObject> accounts = new LinkedHashMap<>(); // by e-mail
    private final Map<String, JsonArray> orders = new LinkedHashMap<>(); // by e-mail
    private final Map<String, String> accessTokens = new LinkedHashMap<>(); // token -> e-mail
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();
    private final Map<String, JsonObject> identities = new LinkedHashMap<>(); // by axs_app_id
    public final List<JsonObject> bugReports = new ArrayList<>();
    public final List<JsonObject> analytics = new ArrayList<>();
    public final List<JsonObject> locationHits = new ArrayList<>();
    public final List<String> passwordResets = new ArrayList<>();
    private final String supportedLocales;

    public TicketsHost() {
        try {
            for (JsonElement a : read("accounts.json").getAsJsonArray("accounts")) {
                accounts.put(a.getAsJsonObject().get("email").getAsString(), a.getAsJsonObject());
            }
            for (Map.Entry<String, JsonElement> e : read("orders.json").entrySet()) {
                orders.put(e.getKey(), e.getValue().getAsJsonArray());
            }
            supportedLocales = Files.readString(dataDir("tickets/supportedLocales.json").toPath());
        } catch (IOException e) {
            throw new IllegalStateException("tickets seed", e);
        }
    }

    private static JsonObject read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir("tickets/" + name).toPath())).getAsJsonObject();
    }

    @Override
    public String[] prefixes() {
        return new String[] {"/tickets/"};
    }

    public synchronized JsonObject account(String email) {
        return accounts.get(email);
    }

    public synchronized JsonObject identity(String axsAppId) {
        return identities.get(axsAppId);
    }

    /** Makes every token given so far expired: the next call with one is refused. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    @Override
    public synchronized void handle(HttpExchange ex, String path) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String method = ex.getRequestMethod();
        String body = method.equals("GET") ? "" : body(ex);
        JsonObject json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (path.equals("identity/identity") && method.equals("POST")) {
            identities.put(json.get("axs_app_id").getAsString(), json);
            sendJson(ex, 200, "{\"success\":true}");
        } else if ((path.equals("identity/identity/named") || path.equals("identity/identity/location")) && method.equals("POST")) {
            locationHits.add(json);
            sendJson(ex, 200, "{\"success\":true}");
        } else if (path.matches("notification/identity/[^/]+/push/registration") && method.equals("PUT")) {
            JsonObject identity = identities.get(path.split("/")[2]);
            if (identity == null) {
                sendJson(ex, 404, "{\"message\":\"Unknown identity\"}");
                return;
            }
            identity.add("push_id", json.get("pushToken"));
            sendJson(ex, 200, "{\"success\":true}");
        } else if (path.equals("oauth/token") && method.equals("POST")) {
            token(ex, json);
        } else if (path.equals("user/users") && method.equals("POST")) {
            createUser(ex, json);
        } else if (path.equals("user/users/password/reset") && method.equals("POST")) {
            String email = json.has("email") ? json.get("email").getAsString() : "";
            if (!accounts.containsKey(email)) {
                sendJson(ex, 200, "{\"error\":true,\"invalid_email\":true,\"error_description\":\"No account uses this e-mail\"}");
                return;
            }
            passwordResets.add(email);
            sendJson(ex, 200, "{\"error\":false}");
        } else if (path.equals("web/me/account") && method.equals("GET")) {
            accountPage(ex);
        } else if (path.equals("web/users/0/preferences")) {
            preferences(ex, method, query, json);
        } else if (path.equals("orderhistory/v2/users/0/order/history") && method.equals("GET")) {
            history(ex, query);
        } else if (path.matches("orderhistory/v2/users/0/order/[^/]+/tickets/(forward|revoke)") && method.equals("POST")) {
            forward(ex, query, path.split("/")[5], path.endsWith("forward"), json);
        } else if (path.equals("common/supportedLocales.json") && method.equals("GET")) {
            sendJson(ex, 200, supportedLocales);
        } else if (path.equals("reporting/report/bug") && method.equals("POST")) {
            bugReports.add(json);
            sendJson(ex, 200, "{\"success\":true}");
        } else if (path.equals("reporting/analytics") && method.equals("POST")) {
            analytics.add(json);
            sendJson(ex, 200, "{\"success\":true}");
        } else {
            sendJson(ex, 404, "{\"message\":\"Not found\"}");
        }
    }

    private void token(HttpExchange ex, JsonObject json) throws IOException {
        String grant = json.has("grant_type") ? json.get("grant_type").getAsString() : "";
        String email = null;
        if (grant.equals("password")) {
            JsonObject account = accounts.get(json.get("username").getAsString());
            if (account != null && account.get("password").getAsString().equals(json.get("password").getAsString())) {
                email = account.get("email").getAsString();
            }
        } else if (grant.equals("refresh_token")) {
            email = refreshTokens.remove(json.get("refresh_token").getAsString());
        } else if (grant.equals("facebook")) {
            for (JsonObject account : accounts.values()) {
                if (account.has("facebookId") && account.get("facebookId").getAsString().equals(json.get("facebook_id").getAsString())) {
                    email = account.get("email").getAsString();
                }
            }
        }
        if (email == null) {
            sendJson(ex, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"The e-mail or password is not right\"}");
            return;
        }
        JsonObject answer = issueTokens(email);
        JsonElement consent = accounts.get(email).getAsJsonObject("preferences").get("marketing_consent");
        if (consent != null) answer.add("marketing_consent", consent);
        sendJson(ex, 200, answer.toString());
    }

    /** The access token is a JWT (unsigned) whose payload names the account (e-mail, id, name) and claims its season ticket ("sth"). */
    private JsonObject issueTokens(String email) {
        JsonObject account = accounts.get(email);
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", email);
        claims.add("account_id", account.get("id"));
        claims.addProperty("name", account.get("firstName").getAsString() + " " + account.get("lastName").getAsString());
        claims.addProperty("sth", account.has("seasonTicketHolder") && account.get("seasonTicketHolder").getAsBoolean());
        claims.addProperty("jti", UUID.randomUUID().toString());
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String access = base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, email);
        refreshTokens.put(refresh, email);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", access);
        answer.addProperty("refresh_token", refresh);
        answer.addProperty("expires_in", TOKEN_LIFETIME);
        return answer;
    }

    private void createUser(HttpExchange ex, JsonObject json) throws IOException {
        String email = json.get("email").getAsString();
        if (accounts.containsKey(email)) {
            sendJson(ex, 409, "{\"error_description\":\"An account already uses this e-mail\"}");
            return;
        }
        JsonObject name = json.getAsJsonObject("name");
        JsonObject account = new JsonObject();
        account.addProperty("id", String.valueOf(1001 + accounts.size()));
        account.addProperty("email", email);
        account.add("password", json.get("password"));
        account.add("firstName", name.get("first"));
        account.add("lastName", name.get("last"));
        JsonObject prefs = new JsonObject();
        prefs.addProperty("marketing_consent", Boolean.parseBoolean(json.get("marketing_consent").getAsString()));
        account.add("preferences", prefs);
        accounts.put(email, account);
        JsonObject answer = new JsonObject();
        answer.addProperty("email", email);
        answer.addProperty("type", "user");
        answer.add("name", name);
        answer.add("oauth", issueTokens(email));
        answer.addProperty("marketing_consent", json.get("marketing_consent").getAsString());
        sendJson(ex, 200, answer.toString());
    }

    /** The account of the request's access_token, or null after a 401 answer. */
    private JsonObject signedIn(HttpExchange ex, Map<String, String> query) throws IOException {
        String email = accessTokens.get(query.get("access_token"));
        if (email == null) {
            sendJson(ex, 401, "{\"error_description\":\"The session has expired\"}");
            return null;
        }
        return accounts.get(email);
    }

    private void preferences(HttpExchange ex, String method, Map<String, String> query, JsonObject json) throws IOException {
        JsonObject account = signedIn(ex, query);
        if (account == null) return;
        JsonObject prefs = account.getAsJsonObject("preferences");
        if (method.equals("POST")) {
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("email")) prefs.add(e.getKey(), e.getValue());
            }
            if (query.containsKey("barcode_token")) prefs.addProperty("barcode_token", query.get("barcode_token"));
            if (json.has("firstName")) account.add("firstName", json.get("firstName"));
            if (json.has("lastName")) account.add("lastName", json.get("lastName"));
        }
        JsonObject answer = prefs.deepCopy();
        answer.remove("barcode_token");
        answer.add("id", account.get("id"));
        answer.add("email", account.get("email"));
        answer.add("firstName", account.get("firstName"));
        answer.add("lastName", account.get("lastName"));
        sendJson(ex, 200, answer.toString());
    }

    private static String eventDate(JsonObject order) {
        return order.getAsJsonArray("products").get(0).getAsJsonObject().getAsJsonArray("event").get(0).getAsJsonObject()
                .get("eventDateTimeUTC").getAsString();
    }

    /** The account's orders whose event is on or after eventEndDate, `rows` a page, page from 1. */
    private void history(HttpExchange ex, Map<String, String> query) throws IOException {
        JsonObject account = signedIn(ex, query);
        if (account == null) return;
        String after = query.getOrDefault("eventEndDate", "");
        JsonArray current = new JsonArray();
        for (JsonElement o : orders.getOrDefault(account.get("email").getAsString(), new JsonArray())) {
            if (eventDate(o.getAsJsonObject()).substring(0, 10).compareTo(after) >= 0) current.add(o);
        }
        int rows = Integer.parseInt(query.getOrDefault("rows", "10"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(current.size(), page * rows); i++) answer.add(current.get(i));
        sendJson(ex, 200, answer.toString());
    }

    /** Shares a ticket (barcode Forwarded, to the named customer) or takes it back (Available). */
    private void forward(HttpExchange ex, Map<String, String> query, String orderNumber, boolean share, JsonObject json) throws IOException {
        JsonObject account = signedIn(ex, query);
        if (account == null) return;
        for (JsonElement o : orders.getOrDefault(account.get("email").getAsString(), new JsonArray())) {
            if (!o.getAsJsonObject().get("orderNumber").getAsString().equals(orderNumber)) continue;
            for (JsonElement p : o.getAsJsonObject().getAsJsonArray("products")) {
                for (JsonElement s : p.getAsJsonObject().getAsJsonArray("seats")) {
                    JsonObject seat = s.getAsJsonObject();
                    if (!seat.get("name").getAsString().equals(json.get("name").getAsString())) continue;
                    JsonObject barcode = seat.getAsJsonObject("barcode");
                    int status = barcode.get("statusId").getAsInt();
                    if (share ? status != 0 : status != 1) {
                        sendJson(ex, 200, "{\"success\":false}");
                        return;
                    }
                    barcode.addProperty("statusId", share ? 1 : 0);
                    barcode.addProperty("status", share ? "Forwarded" : "Available");
                    if (share) {
                        JsonObject customer = new JsonObject();
                        customer.add("email", json.get("email"));
                        customer.add("firstName", json.get("firstName"));
                        customer.add("lastName", json.get("lastName"));
                        barcode.add("customer", customer);
                    } else {
                        barcode.remove("customer");
                    }
                    sendJson(ex, 200, "{\"success\":true}");
                    return;
                }
            }
        }
        sendJson(ex, 404, "{\"message\":\"No such ticket\"}");
    }

    /** The account page (AccountInfoActivity's web view): the account of the access_token cookie, as HTML. */
    private void accountPage(HttpExchange ex) throws IOException {
        String email = null;
        for (String cookie : String.valueOf(ex.getRequestHeaders().getFirst("Cookie")).split(";\\s*")) {
            if (cookie.startsWith("access_token=")) email = accessTokens.get(cookie.substring(13));
        }
        if (email == null) {
            send(ex, 401, "text/html", "<html><body><p>Please sign in.</p></body></html>".getBytes("UTF-8"));
            return;
        }
        JsonObject account = accounts.get(email);
        JsonElement consent = account.getAsJsonObject("preferences").get("marketing_consent");
        String html = "<html><body><h1>My account</h1>"
                + "<p class=\"name\">" + html(account.get("firstName").getAsString() + " " + account.get("lastName").getAsString()) + "</p>"
                + "<p class=\"email\">" + html(email) + "</p>"
                + "<p class=\"consent\">Marketing e-mails: " + (consent != null && consent.getAsBoolean() ? "yes" : "no") + "</p>"
                + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes("UTF-8"));
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
