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

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import javax.imageio.ImageIO;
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
            } else if (!handleTickets(ex, path, method, json, email, query)) {
                sendJson(ex, 404, "{\"message\":\"no such path: " + path + "\"}");
            }
        }
    }


    /* Tickets: mobile ID, transfer and recall, listings with seller fees, offers. */

    /** Added to the clock of the mobile ID's time step (tests move it on a minute). */
    public long clockOffsetMillis;
    /** The contents of the mobile IDs drawn, in order: token and time step. */
    public final List<String> mobileIds = new ArrayList<>();
    private long nextActionId = 34001;
    private long nextListingId = 61001;

    private boolean handleTickets(HttpExchange ex, String path, String method, JsonObject json, String email,
                                  Map<String, String> query) throws IOException {
        if (path.equals("mobileid") && method.equals("GET")) {
            sendMobileId(ex, query.get("token"), Integer.parseInt(query.getOrDefault("size", "400")));
        } else if (path.equals("transfers") && method.equals("POST")) {
            JsonObject answer = transfer(email, json);
            sendJson(ex, answer.has("errorMessages") ? 400 : 200, answer.toString());
        } else if (path.matches("transfers/\\d+/recall") && method.equals("POST")) {
            boolean done = recall(email, Long.parseLong(path.split("/")[1]));
            sendJson(ex, done ? 200 : 404, done ? "{}" : "{\"message\":\"No pending transfer with this id.\"}");
        } else if (path.equals("listings/fees") && method.equals("POST")) {
            sendJson(ex, 200, fees(json).toString());
        } else if (path.equals("listings") && method.equals("POST")) {
            sendJson(ex, 200, list(email, json).toString());
        } else if (path.matches("listings/\\d+") && method.equals("DELETE")) {
            boolean done = retract(email, Long.parseLong(path.substring("listings/".length())));
            sendJson(ex, done ? 200 : 404, done ? "{}" : "{\"message\":\"No listing of yours with this id.\"}");
        } else if (path.equals("offers") && method.equals("GET")) {
            sendJson(ex, 200, offers(query.getOrDefault("search", "")).toString());
        } else {
            return false;
        }
        return true;
    }

    /** A QR code of the session's token and the current minute: the code changes every 60 s. */
    private void sendMobileId(HttpExchange ex, String token, int size) throws IOException {
        String content = token + ":" + (System.currentTimeMillis() + clockOffsetMillis) / 60000;
        mobileIds.add(content);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    /** The user's ticket with this id, or null. */
    public synchronized JsonObject ticket(String email, long ticketId) {
        return ticketOf(email, ticketId);
    }

    public synchronized JsonArray listings() {
        return market.getAsJsonArray("listings").deepCopy();
    }

    private JsonObject ticketOf(String email, long ticketId) {
        for (JsonElement order : orders.getOrDefault(email, new JsonArray())) {
            for (JsonElement t : order.getAsJsonObject().getAsJsonArray("tickets")) {
                if (t.getAsJsonObject().get("ticketId").getAsLong() == ticketId) return t.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject orderWith(String email, long ticketId) {
        for (JsonElement order : orders.getOrDefault(email, new JsonArray())) {
            for (JsonElement t : order.getAsJsonObject().getAsJsonArray("tickets")) {
                if (t.getAsJsonObject().get("ticketId").getAsLong() == ticketId) return order.getAsJsonObject();
            }
        }
        return null;
    }

    /** Moves the tickets into the recipient's account; the sender keeps them as Forwarded (pending) until recalled. */
    private JsonObject transfer(String email, JsonObject body) {
        String to = text(body, "email");
        if (to.isEmpty() || to.equalsIgnoreCase(email)) return error(-4, "Enter another person's e-mail.");
        List<JsonObject> tickets = new ArrayList<>();
        for (JsonElement id : body.getAsJsonArray("ticketIds")) {
            JsonObject t = ticketOf(email, id.getAsLong());
            if (t == null || !"Available".equals(t.get("state").getAsString()) || !t.get("canTransfer").getAsBoolean() || t.has("listingId")) {
                return error(-5, "Ticket " + id + " cannot be transferred.");
            }
            tickets.add(t);
        }
        for (JsonObject t : tickets) {
            JsonObject from = orderWith(email, t.get("ticketId").getAsLong());
            JsonObject received = t.deepCopy();
            received.addProperty("receivedFrom", email);
            orderFor(to, from).getAsJsonArray("tickets").add(received);
            t.addProperty("state", "Forwarded");
            t.addProperty("forwardedActionId", nextActionId++);
            t.addProperty("forwardedEmail", to);
            for (String key : new String[] {"firstName", "lastName", "message"}) {
                t.addProperty("forwarded" + Character.toUpperCase(key.charAt(0)) + key.substring(1), text(body, key));
            }
            t.addProperty("forwardedDate", Instant.now().toString());
        }
        return new JsonObject();
    }

    /** The recipient's order of the same event and order id (made when missing). */
    private JsonObject orderFor(String email, JsonObject like) {
        JsonArray list = orders.computeIfAbsent(email, k -> new JsonArray());
        for (JsonElement o : list) {
            if (o.getAsJsonObject().get("orderId").equals(like.get("orderId"))) return o.getAsJsonObject();
        }
        JsonObject order = new JsonObject();
        order.add("orderId", like.get("orderId"));
        order.add("eventId", like.get("eventId"));
        order.add("tickets", new JsonArray());
        list.add(order);
        return order;
    }

    /** Takes the pending transfer's ticket out of the recipient's account and makes it the sender's again. */
    private boolean recall(String email, long actionId) {
        for (JsonElement order : orders.getOrDefault(email, new JsonArray())) {
            for (JsonElement e : order.getAsJsonObject().getAsJsonArray("tickets")) {
                JsonObject t = e.getAsJsonObject();
                if (t.has("forwardedActionId") && t.get("forwardedActionId").getAsLong() == actionId
                        && "Forwarded".equals(t.get("state").getAsString())) {
                    JsonArray theirs = orders.getOrDefault(t.get("forwardedEmail").getAsString(), new JsonArray());
                    for (int i = theirs.size() - 1; i >= 0; i--) {
                        JsonArray tickets = theirs.get(i).getAsJsonObject().getAsJsonArray("tickets");
                        for (int j = tickets.size() - 1; j >= 0; j--) {
                            if (tickets.get(j).getAsJsonObject().get("ticketId").equals(t.get("ticketId"))) tickets.remove(j);
                        }
                        if (tickets.size() == 0) theirs.remove(i);
                    }
                    for (String key : new String[] {"forwardedActionId", "forwardedEmail", "forwardedFirstName",
                            "forwardedLastName", "forwardedMessage", "forwardedDate"}) {
                        t.remove(key);
                    }
                    t.addProperty("state", "Available");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The seller fees by the seed's rules: a percentage of the tickets' price plus a fee per ticket; the
     * seller gets the price less the fees. A price under the minimum per ticket is refused.
     */
    private JsonObject fees(JsonObject body) {
        JsonObject rules = market.getAsJsonObject("feeRules");
        double price = body.has("pricePerTicket") && !body.get("pricePerTicket").isJsonNull() ? body.get("pricePerTicket").getAsDouble() : 0;
        double minimum = rules.get("minimumPricePerTicket").getAsDouble();
        if (price < minimum) return error(-6, String.format("The price per ticket must be at least $%.2f.", minimum));
        int quantity = body.getAsJsonArray("ticketIds").size();
        double subTotal = price * quantity;
        double percent = rules.get("sellerFeePercent").getAsDouble();
        double fees = Math.round((subTotal * percent / 100 + rules.get("perTicketFee").getAsDouble() * quantity) * 100) / 100.0;
        JsonObject answer = new JsonObject();
        answer.addProperty("pricePerTicket", price);
        answer.addProperty("quantity", quantity);
        answer.addProperty("subTotal", subTotal);
        answer.addProperty("sellerFeePercent", percent);
        answer.addProperty("sellerFees", fees);
        answer.addProperty("totalPrice", Math.round((subTotal - fees) * 100) / 100.0);
        return answer;
    }

    /** Stores the listing with its fees, marks its tickets listed and offers them on the marketplace. */
    private JsonObject list(String email, JsonObject body) {
        JsonObject fees = fees(body);
        if (fees.has("errorMessages")) return fees;
        List<JsonObject> tickets = new ArrayList<>();
        for (JsonElement id : body.getAsJsonArray("ticketIds")) {
            JsonObject t = ticketOf(email, id.getAsLong());
            if (t == null || !"Available".equals(t.get("state").getAsString()) || !t.get("canSell").getAsBoolean() || t.has("listingId")) {
                return error(-7, "Ticket " + id + " cannot be listed.");
            }
            tickets.add(t);
        }
        if (tickets.isEmpty()) return error(-8, "Pick the tickets to list.");
        long listingId = nextListingId++;
        JsonObject listing = fees.deepCopy();
        listing.addProperty("listingId", listingId);
        listing.addProperty("email", email);
        listing.add("ticketIds", body.getAsJsonArray("ticketIds"));
        for (String key : new String[] {"splitFormat", "expirationFormat", "sellerNotes"}) listing.addProperty(key, text(body, key));
        market.getAsJsonArray("listings").add(listing);
        for (JsonObject t : tickets) t.addProperty("listingId", listingId);
        JsonObject offer = new JsonObject();
        offer.addProperty("offerId", listingId);
        offer.add("eventId", orderWith(email, tickets.get(0).get("ticketId").getAsLong()).get("eventId"));
        offer.add("section", tickets.get(0).get("section"));
        offer.add("row", tickets.get(0).get("row"));
        offer.addProperty("quantity", tickets.size());
        offer.add("pricePerTicket", fees.get("pricePerTicket"));
        market.getAsJsonArray("offers").add(offer);
        JsonObject made = new JsonObject();
        made.addProperty("offerListingId", listingId);
        JsonArray madeList = new JsonArray();
        madeList.add(made);
        JsonObject answer = new JsonObject();
        answer.add("offerListings", madeList);
        return answer;
    }

    private boolean retract(String email, long listingId) {
        JsonArray listings = market.getAsJsonArray("listings");
        for (int i = 0; i < listings.size(); i++) {
            JsonObject listing = listings.get(i).getAsJsonObject();
            if (listing.get("listingId").getAsLong() == listingId && listing.get("email").getAsString().equals(email)) {
                listings.remove(i);
                for (JsonElement id : listing.getAsJsonArray("ticketIds")) {
                    JsonObject t = ticketOf(email, id.getAsLong());
                    if (t != null) t.remove("listingId");
                }
                JsonArray offers = market.getAsJsonArray("offers");
                for (int j = offers.size() - 1; j >= 0; j--) {
                    if (offers.get(j).getAsJsonObject().get("offerId").getAsLong() == listingId) offers.remove(j);
                }
                return true;
            }
        }
        return false;
    }

    /** The offers whose event name or venue holds the text (any case), each with its event. */
    private JsonArray offers(String search) {
        JsonArray answer = new JsonArray();
        String text = search.trim().toLowerCase();
        for (JsonElement e : market.getAsJsonArray("offers")) {
            JsonObject offer = e.getAsJsonObject().deepCopy();
            JsonObject event = events.get(offer.remove("eventId").getAsLong());
            if (event.get("name").getAsString().toLowerCase().contains(text)
                    || event.get("venueName").getAsString().toLowerCase().contains(text)) {
                offer.add("event", event);
                answer.add(offer);
            }
        }
        return answer;
    }
}
