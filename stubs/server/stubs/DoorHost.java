// Stand-in server for tests (not part of the app): the web door SDK's experience server (ExpappConfig's
// base URL, <subdomain>.fanapp.example, which stubs/server/hosts maps to loopback). Under /door/: the login
// nonce and the event-info calls; at the door paths (/upgrade, /addTickets, ... which the SDK puts at the
// host's root): each door's page, a small HTML page that calls ExpAppBridge as a door page does.
// Seed data: stubs/server/data/door/events.json (events by ticket system).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Door pages, server nonces (one use each) and the SSO token check, event info from the seed. */
public class DoorHost extends Host {
    /** The app's SSO signing key, shared with the app (ExperienceSDK.setSsoSigningKey). */
    public static final String SSO_SIGNING_KEY = "demo-sso-signing-key";

    private static final Map<String, String> TITLES = Map.of("upgrade", "Upgrades", "addTickets", "Add tickets",
            "returnTickets", "Return tickets", "signUp", "Sign up", "passes", "Passes", "pass", "Pass",
            "perk", "Perk", "fanHub", "Fan hub");

    /** A door page request as it came: path, query, X-EXP-* headers, and whose SSO token it carried. */
    public static final class Visit {
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String signedInAs;

        Visit(String path, Map<String, String> query, Map<String, String> headers, String signedInAs) {
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.signedInAs = signedInAs;
        }
    }

    /** Nonces handed out and not yet used, each with the "email|fan id" it was asked for. */
    private final Map<String, String> nonces = new HashMap<>();
    private final List<Visit> visits = Collections.synchronizedList(new ArrayList<>());

    @Override
    public String[] prefixes() {
        List<String> prefixes = new ArrayList<>(List.of("/door/"));
        for (String door : TITLES.keySet()) prefixes.add("/" + door);
        return prefixes.toArray(new String[0]);
    }

    public synchronized List<Visit> visits() {
        return new ArrayList<>(visits);
    }

    @Override
    public void handle(HttpExchange ex, String ignored) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (path.equals("/door/login/nonce") && method.equals("GET")) {
            nonce(ex);
        } else if (path.startsWith("/door/event/") && method.equals("POST")) {
            eventInfo(ex, path.substring("/door/event/".length()));
        } else if (!path.startsWith("/door/") && method.equals("GET")) {
            page(ex, path);
        } else {
            sendJson(ex, 404, "{\"error\":\"no such door call\"}");
        }
    }

    private void nonce(HttpExchange ex) throws IOException {
        String fan = fan(ex.getRequestHeaders());
        if (fan == null) {
            sendJson(ex, 400, "{\"error\":\"X-EXP-EMAIL and X-EXP-EXTERNAL-FAN-ID are required\"}");
            return;
        }
        String nonce = UUID.randomUUID().toString();
        synchronized (this) {
            nonces.put(nonce, fan);
        }
        sendJson(ex, 200, "{\"nonce\":\"" + nonce + "\"}");
    }

    /** "email|fan id" lower-cased, as the token signs it, or null when either is missing. */
    private static String fan(Headers headers) {
        String email = headers.getFirst("X-EXP-EMAIL");
        String fanId = headers.getFirst("X-EXP-EXTERNAL-FAN-ID");
        if (email == null || email.isEmpty() || fanId == null || fanId.isEmpty()) return null;
        return email.toLowerCase() + '|' + fanId.toLowerCase();
    }

    /** The fan the token signs in (using up its nonce), "" when no token came, null when it is wrong. */
    private synchronized String checkSso(Headers headers) {
        String token = headers.getFirst("X-EXP-SSO-TOKEN");
        if (token == null) return "";
        String fan = fan(headers);
        String cnonce = headers.getFirst("X-EXP-CNONCE");
        if (fan == null || cnonce == null) return null;
        for (Map.Entry<String, String> issued : nonces.entrySet()) {
            if (issued.getValue().equals(fan) && token.equals(hmac(cnonce + issued.getKey() + fan))) {
                nonces.remove(issued.getKey());
                return headers.getFirst("X-EXP-EMAIL");
            }
        }
        return null;
    }

    private static String hmac(String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SSO_SIGNING_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void page(HttpExchange ex, String path) throws IOException {
        Headers headers = ex.getRequestHeaders();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        if (!"true".equals(query.get("app")) || query.get("appId") == null) {
            send(ex, 400, "text/html", html("Not an app request", "", "").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String signedInAs = checkSso(headers);
        Map<String, String> exp = new LinkedHashMap<>();
        for (String name : headers.keySet()) {
            if (name.toUpperCase().startsWith("X-EXP-") || name.equalsIgnoreCase("expSdkVersion")
                    || name.equalsIgnoreCase("osType")) exp.put(name.toUpperCase(), headers.getFirst(name));
        }
        visits.add(new Visit(path, query, exp, signedInAs));
        if (signedInAs == null) {
            send(ex, 401, "text/html", html("Sign-in failed", "", "").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String[] parts = path.substring(1).split("/", 2);
        String title = TITLES.get(parts[0]) + (parts.length > 1 ? " · " + parts[1] : "")
                + (query.containsKey("partner") ? " · " + query.get("partner") : "");
        String name = headers.getFirst("X-EXP-NAME") != null ? headers.getFirst("X-EXP-NAME")
                : signedInAs.isEmpty() ? "Guest" : signedInAs;
        JsonObject fanDetails = new JsonObject();
        fanDetails.addProperty("name", name);
        if (!signedInAs.isEmpty()) fanDetails.addProperty("email", signedInAs);
        String ready = "ExpAppBridge.updatePageTitle(" + quote(title) + ");\n"
                + "ExpAppBridge.enableBackButton(false);\n"
                + "ExpAppBridge.updateFanDetails(" + quote(fanDetails.toString()) + ");\n";
        send(ex, 200, "text/html; charset=utf-8", html(title, name, ready).getBytes(StandardCharsets.UTF_8));
    }

    private static String quote(String s) {
        return new com.google.gson.JsonPrimitive(s).toString();
    }

    private static String html(String title, String fan, String onReady) {
        return "<!DOCTYPE html>\n<html><head><title>" + title + "</title></head><body>\n"
                + "<h1>" + title + "</h1><p id=\"fan\">" + fan + "</p>\n"
                + "<button onclick=\"ExpAppBridge.scanBarcodes();\">Scan tickets</button>\n"
                + "<button onclick=\"ExpAppBridge.maxBrightness();\">Show barcode</button>\n"
                + "<button onclick=\"ExpAppBridge.fanHasUpdates(); ExpAppBridge.dismissView();\">Done</button>\n"
                + "<ul id=\"scanned\"></ul>\n<script>\n"
                + "ExpAppBridge.barcodesScanned = function (codes) { codes.forEach(function (c) {"
                + " var li = document.createElement('li'); li.textContent = c;"
                + " document.getElementById('scanned').appendChild(li); }); };\n"
                + "ExpAppBridge.closeCard = function () { history.back(); };\n"
                + "document.addEventListener('ExpAppBridgeReady', function () {\n" + onReady + "});\n"
                + "</script></body></html>\n";
    }

    /** route: allInfo (both parts), productInfo or userInfo; the requested events of the seed, in order. */
    private void eventInfo(HttpExchange ex, String route) throws IOException {
        if (!List.of("allInfo", "productInfo", "userInfo").contains(route)) {
            sendJson(ex, 404, "{\"error\":\"no such event call\"}");
            return;
        }
        JsonObject request = JsonParser.parseString(body(ex)).getAsJsonObject();
        JsonObject seed = JsonParser.parseString(Files.readString(new File(dataDir("door"), "events.json").toPath()))
                .getAsJsonObject();
        String ticketSystem = request.has("ticketSystem") ? request.get("ticketSystem").getAsString() : "";
        JsonArray events = seed.has(ticketSystem) ? seed.getAsJsonArray(ticketSystem) : new JsonArray();
        JsonArray answer = new JsonArray();
        for (JsonElement id : request.getAsJsonArray("eventIds")) {
            for (JsonElement e : events) {
                JsonObject event = e.getAsJsonObject();
                if (!event.get("eventId").getAsString().equals(id.getAsString())) continue;
                JsonObject info = new JsonObject();
                info.add("eventId", event.get("eventId"));
                info.add("gameId", event.get("gameId"));
                if (!route.equals("productInfo")) {
                    JsonObject user = new JsonObject();
                    user.add("productsUsed", event.get("productsUsed"));
                    info.add("userInfo", user);
                }
                if (!route.equals("userInfo")) info.add("productInfo", event.get("productInfo"));
                answer.add(info);
            }
        }
        sendJson(ex, 200, answer.toString());
    }
}
