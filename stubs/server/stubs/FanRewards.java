// Stand-in server for tests (not part of the app): the fan backend's sign-in and rewards calls
// (AwsApi's mobile/authenticate, currentMobileUser..., rewardsInventory, rewardablePoints), for FanHost.
// State in memory per server start. Seeds: stubs/server/data/fan/rewards/accounts.json (accounts by e-mail),
// stubs/server/data/fan/schools/demo-school/rewardsInventory.json (prizes), rewardsConfiguration.json (check-in points).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A sign-in by e-mail gives a token and "sends" a validation link (GET mobile/validate?email=, which
 * a test opens); the account calls answer 403 until the link is opened. A check-in adds the
 * event's reward points (else the school's default event points, as the app shows) once per place; a redemption takes the prize's points and one of
 * its quantity, and a prize with none left is no longer offered.
 */
class FanRewards {
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<JsonObject>> transactions = new HashMap<>();
    private JsonArray prizes;

    /** Answers path if it is a sign-in or rewards call; false if it is not one. */
    synchronized boolean handle(HttpExchange ex, String path, String prefixSchool) throws IOException {
        String method = ex.getRequestMethod();
        if (path.equals("mobile/authenticate") && method.equals("POST")) {
            JsonObject body = JsonParser.parseString(Host.body(ex)).getAsJsonObject();
            String email = body.has("email") && !body.get("email").isJsonNull() ? body.get("email").getAsString().toLowerCase() : "";
            if (!email.contains("@")) {
                FanHost.error(ex, 422, "A valid e-mail is required");
                return true;
            }
            account(email);
            String token = UUID.randomUUID().toString();
            tokens.put(token, email);
            JsonObject answer = new JsonObject();
            answer.addProperty("idToken", token);
            Host.sendJson(ex, 200, answer.toString());
            return true;
        }
        boolean user = path.equals("currentMobileUser") || path.startsWith("currentMobileUser/");
        boolean school = path.equals(prefixSchool + "rewardsInventory") || path.equals(prefixSchool + "rewardablePoints");
        if (!user && !school) {
            return false;
        }
        String email = tokens.get(ex.getRequestHeaders().getFirst("Authorization"));
        if (email == null) {
            FanHost.error(ex, 401, "Sign in first");
            return true;
        }
        JsonObject account = account(email);
        if (!account.get("validated").getAsBoolean()) {
            FanHost.error(ex, 403, "E-mail not validated");
            return true;
        }
        JsonObject answer = new JsonObject();
        JsonArray included = new JsonArray();
        String key = method + " " + path.replace(prefixSchool, "schools/");
        switch (key) {
            case "GET currentMobileUser":
                answer.add("data", userDoc(email));
                for (JsonObject t : transactions.get(email)) included.add(t);
                break;
            case "PATCH currentMobileUser":
                JsonObject body = JsonParser.parseString(Host.body(ex)).getAsJsonObject();
                for (String field : new String[] {"firstName", "lastName"}) {
                    if (body.has(field)) account.add(field, body.get(field));
                }
                answer.add("data", userDoc(email));
                break;
            case "GET currentMobileUser/rewardsTransactions":
                JsonArray list = new JsonArray();
                for (JsonObject t : transactions.get(email)) list.add(t);
                answer.add("data", list);
                break;
            case "POST currentMobileUser/rewardsCheckin": {
                JsonObject checkIn = JsonParser.parseString(Host.body(ex)).getAsJsonObject();
                String locationId = checkIn.has("locationId") ? checkIn.get("locationId").getAsString() : "";
                for (JsonObject t : transactions.get(email)) {
                    if (locationId.equals(t.getAsJsonObject("attributes").get("locationId").getAsString())) {
                        FanHost.error(ex, 409, "Already checked in");
                        return true;
                    }
                }
                int points = eventPoints(locationId);
                answer.add("data", transaction(email, locationId, checkIn.has("locationType") ? checkIn.get("locationType").getAsString() : "EVENT", points, "Check-in"));
                included.add(userDoc(email));
                break;
            }
            case "POST currentMobileUser/rewardsDebits": {
                JsonObject debit = JsonParser.parseString(Host.body(ex)).getAsJsonObject();
                String inventoryId = debit.has("inventoryId") && !debit.get("inventoryId").isJsonNull() ? debit.get("inventoryId").getAsString() : "";
                JsonObject prize = null;
                for (JsonElement p : prizes()) {
                    if (p.getAsJsonObject().get("id").getAsString().equals(inventoryId)) prize = p.getAsJsonObject();
                }
                if (prize == null) {
                    FanHost.error(ex, 404, "No such prize");
                    return true;
                }
                JsonObject attributes = prize.getAsJsonObject("attributes");
                int cost = attributes.get("points").getAsInt();
                int left = attributes.get("quantity").getAsInt();
                if (left <= 0 || account.get("points").getAsInt() < cost) {
                    FanHost.error(ex, 422, left <= 0 ? "None left" : "Not enough points");
                    return true;
                }
                attributes.addProperty("quantity", left - 1);
                answer.add("data", transaction(email, inventoryId, "INVENTORY", -cost, attributes.get("name").getAsString()));
                included.add(userDoc(email));
                included.add(prize);
                break;
            }
            case "GET schools/rewardsInventory":
                answer.add("data", prizes());
                break;
            case "GET schools/rewardablePoints":
                answer.add("data", new JsonArray());
                break;
            default:
                FanHost.error(ex, 405, "Method not allowed");
                return true;
        }
        answer.add("included", included);
        Host.sendJson(ex, 200, answer.toString());
        return true;
    }

    /** The e-mail's validation link: GET mobile/validate?email=. */
    synchronized void validate(HttpExchange ex) throws IOException {
        String email = Host.query(ex.getRequestURI().getRawQuery()).getOrDefault("email", "").toLowerCase();
        if (!tokens.containsValue(email)) {
            FanHost.error(ex, 404, "No sign-in for this e-mail");
            return;
        }
        account(email).addProperty("validated", true);
        Host.send(ex, 200, "text/plain; charset=utf-8", "E-mail validated".getBytes(StandardCharsets.UTF_8));
    }

    /** The account of email: the seed's, else a new one with no points. */
    private JsonObject account(String email) throws IOException {
        JsonObject account = accounts.get(email);
        if (account == null) {
            File file = new File(Host.dataDir("fan"), "rewards/accounts.json");
            JsonObject seed = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
            account = seed.has(email) ? seed.getAsJsonObject(email) : new JsonObject();
            if (!account.has("points")) account.addProperty("points", 0);
            account.addProperty("id", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString());
            account.addProperty("email", email);
            account.addProperty("validated", false);
            accounts.put(email, account);
            transactions.put(email, new ArrayList<>());
        }
        return account;
    }

    private JsonObject userDoc(String email) {
        JsonObject account = accounts.get(email);
        JsonObject attributes = new JsonObject();
        for (String field : new String[] {"email", "firstName", "lastName", "points"}) {
            if (account.has(field)) attributes.add(field, account.get(field));
        }
        return doc(account.get("id").getAsString(), "mobileUser", attributes);
    }

    private JsonObject transaction(String email, String locationId, String locationType, int points, String description) {
        JsonObject account = accounts.get(email);
        account.addProperty("points", account.get("points").getAsInt() + points);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("locationId", locationId);
        attributes.addProperty("locationType", locationType);
        attributes.addProperty("points", points);
        attributes.addProperty("description", description);
        JsonObject t = doc(UUID.randomUUID().toString(), "rewardsTransaction", attributes);
        transactions.get(email).add(t);
        return t;
    }

    private static JsonObject doc(String id, String type, JsonObject attributes) {
        JsonObject doc = new JsonObject();
        doc.addProperty("id", id);
        doc.addProperty("type", type);
        doc.add("attributes", attributes);
        JsonObject meta = new JsonObject();
        meta.addProperty("published", true);
        meta.addProperty("schoolId", FanHost.SCHOOL_ID);
        meta.addProperty("updated", System.currentTimeMillis() / 1000);
        doc.add("meta", meta);
        return doc;
    }

    private JsonArray prizes() throws IOException {
        if (prizes == null) {
            File file = new File(Host.dataDir("fan"), "schools/" + FanHost.SCHOOL_ID + "/rewardsInventory.json");
            prizes = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject().getAsJsonArray("data");
        }
        return prizes;
    }

    private static int eventPoints(String eventId) throws IOException {
        File events = new File(Host.dataDir("fan"), "schools/" + FanHost.SCHOOL_ID + "/events.json");
        for (JsonElement e : JsonParser.parseString(Files.readString(events.toPath())).getAsJsonObject().getAsJsonArray("data")) {
            JsonElement points = e.getAsJsonObject().getAsJsonObject("attributes").get("rewardPoints");
            if (e.getAsJsonObject().get("id").getAsString().equals(eventId) && points != null && !points.isJsonNull()) {
                return points.getAsInt();
            }
        }
        File file = new File(Host.dataDir("fan"), "schools/" + FanHost.SCHOOL_ID + "/rewardsConfiguration.json");
        return JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("attributes").get("defaultEventPoints").getAsInt();
    }
}
