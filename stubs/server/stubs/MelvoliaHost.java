// Stand-in server for tests (not part of the app): the item transfer ("melvolia") API of the
// ordering server, under /ordering/melvolia/ (the ordering base URL the app's MelvoliaService uses).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Items held from experience orders and their transfers, kept in memory. Each experience order a
 * user placed on {@link OrderingHost} gives that user one item per unit ordered (made on the user's
 * first call here). A transfer holds the item until the recipient accepts it (the sender's item
 * becomes "transfer_completed" and the accepting user gets a copy, "transfer_accepted") or the
 * sender cancels it. Redeeming checks the item's owner and marks it used (usedAt); the user's own
 * item becomes "redeemed", a received one keeps its state (the app reads usedAt for it).
 */
public class MelvoliaHost extends Host {
    private final OrderingHost ordering;
    /** Items by uuid (keys as UserItem reads them). */
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    /** Transfers by id. */
    private final Map<String, JsonObject> transfers = new LinkedHashMap<>();
    /** Orders already turned into items. */
    private final Set<String> itemised = new HashSet<>();

    public MelvoliaHost(OrderingHost ordering) {
        this.ordering = ordering;
        ordering.holdItemsWith(this::itemsOf);
    }

    /** The items the order gave the user of that token (their states as they are now). */
    private synchronized JsonArray itemsOf(String token, JsonObject order) {
        String user = ordering.userOf("oauth_token=\"" + token + "\"");
        JsonArray list = new JsonArray();
        if (user == null) {
            return list;
        }
        itemise(user, token);
        String uuid = order.get("uuid").getAsString();
        items.values().stream().filter(i -> uuid.equals(i.get("orderUUID").getAsString())).forEach(i -> list.add(i.deepCopy()));
        return list;
    }

    @Override
    public String[] prefixes() {
        return new String[] {"/ordering/melvolia/"};
    }

    @Override
    public synchronized void handle(HttpExchange ex, String path) throws IOException {
        String authorization = ex.getRequestHeaders().getFirst("Authorization");
        String user = authorization == null ? null : ordering.userOf(authorization);
        if (user == null) {
            OrderingHost.error(ex, 401, "Unknown user");
            return;
        }
        itemise(user, OrderingHost.token(authorization));
        String method = ex.getRequestMethod();
        String[] parts = path.split("/");
        if (method.equals("GET") && path.equals("v1/user_items")) {
            JsonArray list = new JsonArray();
            items.values().stream().filter(i -> user.equals(i.get("userUUID").getAsString())).forEach(list::add);
            sendJson(ex, 200, list.toString());
        } else if (method.equals("POST") && path.equals("v1/transfers")) {
            create(ex, user, JsonParser.parseString(body(ex)).getAsJsonObject());
        } else if (method.equals("POST") && parts.length == 4 && parts[1].equals("transfers")) {
            JsonObject transfer = transfers.get(parts[2]);
            if (transfer == null) {
                OrderingHost.error(ex, 404, "Transfer not found");
            } else if (!transfer.get("accepted_at").isJsonNull() || !transfer.get("canceled_at").isJsonNull()) {
                OrderingHost.error(ex, 422, "This transfer is no longer pending");
            } else if (parts[3].equals("accept")) {
                accept(ex, user, transfer);
            } else if (parts[3].equals("cancel")) {
                cancel(ex, user, transfer);
            } else {
                OrderingHost.error(ex, 404, "Not found: " + path);
            }
        } else if (method.equals("POST") && parts.length == 4 && parts[1].equals("user_items") && parts[3].equals("redeem")) {
            redeem(ex, user, parts[2]);
        } else {
            OrderingHost.error(ex, 404, "Not found: " + method + " " + path);
        }
    }

    /** One item per unit of each line of the user's experience orders not yet itemised. */
    private void itemise(String user, String token) {
        for (JsonObject order : ordering.ordersOf(token)) {
            String uuid = order.get("uuid").getAsString();
            if (!order.has("product_type") || !"Experience".equals(order.get("product_type").getAsString()) || !itemised.add(uuid)) continue;
            for (JsonElement element : order.has("order_items") ? order.getAsJsonArray("order_items") : new JsonArray()) {
                JsonObject line = element.getAsJsonObject();
                int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 1;
                for (int n = 0; n < quantity; n++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("uuid", UUID.randomUUID().toString());
                    item.addProperty("orderUUID", uuid);
                    item.addProperty("itemID", line.has("menu_item_uuid") ? line.get("menu_item_uuid").getAsString() : null);
                    item.addProperty("name", line.has("name") ? line.get("name").getAsString() : null);
                    item.addProperty("email", order.has("email") ? order.get("email").getAsString() : null);
                    item.addProperty("createdAt", now());
                    item.addProperty("eventDate", ordering.eventDate(order, line));
                    item.addProperty("state", "active");
                    item.addProperty("userUUID", user);
                    items.put(item.get("uuid").getAsString(), item);
                }
            }
        }
    }

    /** POST v1/transfers {item_uuid, sender_email, recipient_email, message}: the owner's unused, untransferred item. */
    private void create(HttpExchange ex, String user, JsonObject request) throws IOException {
        JsonObject item = request.has("item_uuid") ? items.get(request.get("item_uuid").getAsString()) : null;
        if (item == null || !user.equals(item.get("userUUID").getAsString())) {
            OrderingHost.error(ex, 404, "Item not found");
            return;
        }
        if (!request.has("recipient_email") || request.get("recipient_email").getAsString().isBlank()) {
            OrderingHost.error(ex, 422, "A recipient email is required");
            return;
        }
        if (!"active".equals(item.get("state").getAsString())) {
            OrderingHost.error(ex, 422, "This item can no longer be transferred");
            return;
        }
        String now = now();
        JsonObject transfer = new JsonObject();
        transfer.addProperty("id", UUID.randomUUID().toString());
        transfer.addProperty("item_uuid", item.get("uuid").getAsString());
        transfer.addProperty("sender_uuid", user);
        transfer.add("sender_email", request.get("sender_email"));
        transfer.add("recipient_email", request.get("recipient_email"));
        transfer.add("message", request.get("message"));
        transfer.addProperty("created_at", now);
        transfer.addProperty("updated_at", now);
        transfer.add("accepted_at", null);
        transfer.add("canceled_at", null);
        transfers.put(transfer.get("id").getAsString(), transfer);
        item.addProperty("state", "transfer_initiated");
        item.addProperty("activeTransferUUID", transfer.get("id").getAsString());
        sendJson(ex, 201, transfer.toString());
    }

    /** POST v1/transfers/{id}/accept: by anyone but the sender, who keeps the item as "transfer_completed". */
    private void accept(HttpExchange ex, String user, JsonObject transfer) throws IOException {
        if (user.equals(transfer.get("sender_uuid").getAsString())) {
            OrderingHost.error(ex, 422, "You can't accept your own transfer");
            return;
        }
        JsonObject item = items.get(transfer.get("item_uuid").getAsString());
        item.addProperty("state", "transfer_completed");
        item.add("activeTransferUUID", null);
        JsonObject received = item.deepCopy();
        received.addProperty("uuid", UUID.randomUUID().toString());
        received.addProperty("state", "transfer_accepted");
        received.addProperty("userUUID", user);
        received.add("email", transfer.get("recipient_email"));
        items.put(received.get("uuid").getAsString(), received);
        String now = now();
        transfer.addProperty("accepted_at", now);
        transfer.addProperty("updated_at", now);
        sendJson(ex, 200, transfer.toString());
    }

    /** POST v1/transfers/{id}/cancel: by the sender; the item is theirs again. */
    private void cancel(HttpExchange ex, String user, JsonObject transfer) throws IOException {
        if (!user.equals(transfer.get("sender_uuid").getAsString())) {
            OrderingHost.error(ex, 404, "Transfer not found");
            return;
        }
        JsonObject item = items.get(transfer.get("item_uuid").getAsString());
        item.addProperty("state", "active");
        item.add("activeTransferUUID", null);
        String now = now();
        transfer.addProperty("canceled_at", now);
        transfer.addProperty("updated_at", now);
        sendJson(ex, 200, transfer.toString());
    }

    /** POST v1/user_items/{uuid}/redeem: only the item's owner, once, while it is theirs to use. */
    private void redeem(HttpExchange ex, String user, String uuid) throws IOException {
        JsonObject item = items.get(uuid);
        if (item == null || !user.equals(item.get("userUUID").getAsString())) {
            OrderingHost.error(ex, 404, "Item not found");
            return;
        }
        String state = item.get("state").getAsString();
        if (!state.equals("active") && !state.equals("transfer_accepted")) {
            OrderingHost.error(ex, 422, "This item can't be redeemed");
            return;
        }
        if (state.equals("active")) {
            item.addProperty("state", "redeemed"); // a received item stays "transfer_accepted", used once it has usedAt
        }
        item.addProperty("usedAt", now());
        sendJson(ex, 200, item.toString());
    }

    /** A copy of the item of that uuid, or null, for tests. */
    public synchronized JsonObject item(String uuid) {
        JsonObject item = items.get(uuid);
        return item == null ? null : item.deepCopy();
    }

    /** The time now as the app reads the server's timestamps: UTC, to the millisecond. */
    static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }
}
