// Stand-in server for tests (not part of the app): the ordering server's stands, menus, seats and order
// totals, under /ordering/ (OrderingHost hands these paths here). Seed: stubs/server/data/ordering/catalog.json.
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
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The seed venue's stands (with their menus), each stand's pickup slots by date, each menu's items,
 * events and tip percents, the sections, rows and seats a stand delivers to, and the order calls that price a
 * cart from the seed menus: totals, phone updates, reorders and the mobile_web experience orders.
 * Placed orders are OrderingHost's, kept by OAuth token.
 */
public class OrderingCatalog {
    private static final Pattern AVAILABILITY = Pattern.compile("api/v2/stands/([^/]+)/availability\\.json");
    private static final Pattern MENU = Pattern.compile("api/v2/menu/([^/]+)");
    private static final Pattern SECTIONS = Pattern.compile("api/v1/stands/([^/]+)/sections");
    private static final Pattern ROWS = Pattern.compile("api/v1/sections/([^/]+)/rows");
    private static final Pattern SEATS = Pattern.compile("api/v1/sections/([^/]+)/rows/([^/]+)/seats");
    private static final Pattern ORDER = Pattern.compile("v4/orders/([^/]+)\\.json");
    private static final Pattern WEB_ORDER = Pattern.compile("mobile_web/v2/orders/([^/]+)");

    private final JsonObject seed;
    private final Map<String, List<JsonObject>> orders;
    /** The items held from an experience order (token, order), MelvoliaHost's; none until it is set. */
    BiFunction<String, JsonObject, JsonArray> heldItems = (token, order) -> new JsonArray();

    /** orders: the placed orders by OAuth token, shared with OrderingHost. */
    public OrderingCatalog(Map<String, List<JsonObject>> orders) {
        this.orders = orders;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(
                    new File(Host.dataDir("ordering"), "catalog.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final java.util.concurrent.atomic.AtomicInteger NUMBERS = new java.util.concurrent.atomic.AtomicInteger(1000);

    /** A kept order gets the next order number, which its receipt shows the fan. */
    static void number(JsonObject order) {
        order.addProperty("order_number", String.valueOf(NUMBERS.incrementAndGet()));
    }

    /** Answers the request if it is one of the catalog's; false leaves it to the caller. */
    public boolean handle(HttpExchange ex, String method, String path, String token) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        Matcher m;
        if (method.equals("GET") && path.equals("api/v2/stands.json")) {
            stands(ex, Host.query(query).get("venue_uuid"));
        } else if (method.equals("GET") && (m = AVAILABILITY.matcher(path)).matches()) {
            availability(ex, m.group(1), Host.query(query).get("date"));
        } else if (method.equals("GET") && (m = MENU.matcher(path)).matches()) {
            JsonObject menu = menu(m.group(1));
            if (menu == null) {
                OrderingHost.error(ex, 404, "Menu not found");
                return true;
            }
            JsonObject answer = new JsonObject();
            JsonObject header = menu.deepCopy();
            header.remove("items");
            header.remove("events");
            header.remove("promotions");
            answer.add("menu", header);
            JsonArray items = new JsonArray();
            // the menu's categories: each item category once, in the items' order (its name is its id)
            JsonArray categories = new JsonArray();
            for (JsonElement item : menu.getAsJsonArray("items")) {
                JsonObject copy = item.getAsJsonObject().deepCopy();
                copy.addProperty("menu_uuid", m.group(1));
                // an item's lists go out empty rather than left out
                for (String list : new String[] {"variants", "modifiers", "modifier_groups"}) {
                    if (!copy.has(list)) {
                        copy.add(list, new JsonArray());
                    }
                }
                items.add(copy);
                if (copy.has("category") && !categories.toString().contains("\"uuid\":" + copy.get("category"))) {
                    JsonObject category = new JsonObject();
                    category.add("uuid", copy.get("category"));
                    category.add("name", copy.get("category"));
                    category.addProperty("category_type", "menu");
                    category.addProperty("modifier", false);
                    categories.add(category);
                }
            }
            answer.add("items", items);
            answer.add("categories", categories);
            answer.add("promotions", menu.has("promotions") ? menu.getAsJsonArray("promotions") : new JsonArray());
            answer.add("events", menu.getAsJsonArray("events"));
            OrderingHost.sendJson(ex, 200, answer.toString());
        } else if (method.equals("GET") && (m = SECTIONS.matcher(path)).matches()) {
            JsonArray sections = new JsonArray();
            for (JsonObject section : sections(m.group(1))) {
                JsonObject copy = section.deepCopy();
                copy.remove("rows");
                sections.add(copy);
            }
            OrderingHost.sendJson(ex, 200, sections.toString());
        } else if (method.equals("GET") && (m = SEATS.matcher(path)).matches()) {
            seats(ex, m.group(1), m.group(2));
        } else if (method.equals("GET") && (m = ROWS.matcher(path)).matches()) {
            JsonObject section = section(m.group(1));
            if (section == null) {
                OrderingHost.error(ex, 404, "Section not found");
                return true;
            }
            JsonArray rows = new JsonArray();
            section.getAsJsonObject("rows").keySet().forEach(row -> rows.add(Integer.parseInt(row)));
            OrderingHost.sendJson(ex, 200, rows.toString());
        } else if (method.equals("POST") && (path.equals("v4/orders/total.json") || path.equals("mobile_web/v2/orders/total"))) {
            JsonObject order = JsonParser.parseString(Host.body(ex)).getAsJsonObject();
            if (!total(order)) {
                OrderingHost.error(ex, 422, "Unknown menu or item in the cart");
                return true;
            }
            OrderingHost.sendJson(ex, 200, order.toString());
        } else if (method.equals("PATCH") && (m = ORDER.matcher(path)).matches()) {
            JsonObject order = find(token, m.group(1));
            JsonObject request = JsonParser.parseString(Host.body(ex)).getAsJsonObject();
            if (order == null || !request.has("user_phone")) {
                OrderingHost.error(ex, order == null ? 404 : 422, order == null ? "Order not found" : "user_phone is required");
                return true;
            }
            order.add("user_phone", request.get("user_phone"));
            OrderingHost.sendJson(ex, 200, order.toString());
        } else if (method.equals("POST") && path.equals("v4/orders/reorder.json")) {
            JsonObject request = JsonParser.parseString(Host.body(ex)).getAsJsonObject();
            JsonObject original = request.has("original_order_uuid") ? find(token, request.get("original_order_uuid").getAsString()) : null;
            if (original == null) {
                OrderingHost.error(ex, 404, "Order not found");
                return true;
            }
            JsonObject order = original.deepCopy();
            order.addProperty("uuid", UUID.randomUUID().toString());
            // the stored order table needs an id: the stand-in gives the uuid
            order.add("id", order.get("uuid"));
            order.addProperty("state", "submitted");
            // lines whose item is sold out now leave the order, each as a line item error
            JsonObject menu = menu(order.get("menu_uuid").getAsString());
            JsonArray lines = new JsonArray();
            JsonArray errors = new JsonArray();
            for (JsonElement element : order.getAsJsonArray("order_items")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject item = entry(menu, uuidOf(line));
                int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 1;
                if (item != null && (!item.has("inventory") || item.get("inventory").getAsInt() >= quantity)) {
                    lines.add(line);
                } else {
                    JsonObject error = new JsonObject();
                    error.addProperty("menu_item_uuid", uuidOf(line));
                    error.addProperty("name", item != null ? item.get("name").getAsString() : uuidOf(line));
                    error.addProperty("message", "is no longer available");
                    errors.add(error);
                }
            }
            order.add("order_items", lines);
            order.add("line_item_errors", errors);
            // answered, not kept: only paying for it at checkout places an order (and takes its stock)
            total(order);
            OrderingHost.sendJson(ex, 201, order.toString());
        } else if (method.equals("POST") && path.equals("mobile_web/v2/orders")) {
            JsonObject order = JsonParser.parseString(Host.body(ex)).getAsJsonObject();
            if (!total(order)) {
                OrderingHost.error(ex, 422, "Unknown menu or item in the cart");
                return true;
            }
            order.addProperty("uuid", UUID.randomUUID().toString());
            // the stored order table needs an id: the stand-in gives the uuid
            order.add("id", order.get("uuid"));
            // a paid experience needs no preparing: it is "completed" (open under My Orders) until its items are redeemed
            order.addProperty("state", "completed");
            order.addProperty("product_type", "Experience");
            keep(token, order);
            OrderSocket.push(token, order.toString());
            OrderingHost.sendJson(ex, 201, order.toString());
        } else if (method.equals("GET") && path.equals("mobile_web/v2/orders")) {
            JsonArray list = new JsonArray();
            synchronized (orders) {
                for (JsonObject order : orders.getOrDefault(token, Collections.emptyList())) {
                    if (order.has("product_type") && order.get("product_type").getAsString().equals(Host.query(query).get("product_type"))) {
                        list.add(order);
                    }
                }
            }
            OrderingHost.sendJson(ex, 200, list.toString());
        } else if (method.equals("GET") && (m = WEB_ORDER.matcher(path)).matches()) {
            JsonObject order = find(token, m.group(1));
            if (order == null) {
                OrderingHost.error(ex, 404, "Order not found");
                return true;
            }
            OrderingHost.sendJson(ex, 200, withItems(token, order).toString());
        } else {
            return false;
        }
        return true;
    }

    /**
     * An experience order as read back: a copy with its held items (user_items) and, for each, the
     * experience it is of (experience_items: the menu item's id, name, whether it may be sent on and how it is redeemed).
     */
    JsonObject withItems(String token, JsonObject order) {
        if (!order.has("product_type") || !"Experience".equals(order.get("product_type").getAsString())) {
            return order;
        }
        JsonObject copy = order.deepCopy();
        JsonArray held = heldItems.apply(token, order);
        JsonArray experiences = new JsonArray();
        JsonObject menu = menu(order.get("menu_uuid").getAsString());
        for (JsonElement element : held) {
            String itemId = element.getAsJsonObject().get("itemID").getAsString();
            JsonObject item = entry(menu, itemId);
            JsonObject experience = new JsonObject();
            experience.addProperty("id", itemId);
            experience.addProperty("name", item.get("name").getAsString());
            experience.addProperty("transferable", item.has("transferable") && item.get("transferable").getAsBoolean());
            // how it is redeemed: its countdown and redemption window, where the seed gives them
            for (String[] field : new String[][] {{"redemption_type", "redemptionType"}, {"countdown_seconds", "countdownSeconds"},
                    {"redemption_starts_at", "redemptionStartsAt"}, {"expires_at", "expiresAt"}}) {
                if (item.has(field[0])) {
                    experience.add(field[1], item.get(field[0]));
                }
            }
            experiences.add(experience);
        }
        copy.add("user_items", held);
        copy.add("experience_items", experiences);
        return copy;
    }

    /**
     * Prices the cart {menu_uuid, order_items: [{variant_uuid or menu_item_uuid, quantity}]} from the
     * seed menu into it: each line's price and name, subtotal, tax and total (dollars) and their cents, and the item count. False
     * when the menu or an item is unknown.
     */
    public boolean total(JsonObject order) {
        JsonObject menu = order.has("menu_uuid") ? menu(order.get("menu_uuid").getAsString()) : null;
        if (menu == null) {
            return false;
        }
        long subtotal = 0;
        int count = 0;
        JsonArray lines = order.has("order_items") ? order.getAsJsonArray("order_items") : new JsonArray();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            Integer price = price(menu, line.has("variant_uuid") ? line.get("variant_uuid").getAsString()
                    : line.has("menu_item_uuid") ? line.get("menu_item_uuid").getAsString() : "");
            if (price == null) {
                return false;
            }
            int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 1;
            line.addProperty("price_in_cents", price);
            JsonObject item = entry(menu, uuidOf(line));
            if (item.has("name")) {
                line.addProperty("name", item.get("name").getAsString());
            }
            subtotal += (long) price * quantity;
            count += quantity;
        }
        double taxRate = menu.has("tax_rate") ? menu.get("tax_rate").getAsDouble() : 0;
        long tax = Math.round(subtotal * taxRate);
        order.addProperty("stand_uuid", menu.get("stand_uuid").getAsString());
        // the order carries its stand's name and product type, as the orders list shows them
        for (JsonElement stand : seed.getAsJsonArray("stands")) {
            if (stand.getAsJsonObject().get("uuid").getAsString().equals(menu.get("stand_uuid").getAsString())) {
                order.add("stand_name", stand.getAsJsonObject().get("name"));
                order.add("product_type", stand.getAsJsonObject().get("product_type"));
            }
        }
        // a delivery order's service type, and its seat line (section, row and seat) kept as that stand's seat
        if (menu.has("service_type")) {
            order.add("service_type", menu.get("service_type"));
        }
        if (order.has("seat") && order.get("seat").isJsonPrimitive()) {
            JsonObject seat = seat(menu.get("stand_uuid").getAsString(), order.get("seat").getAsString());
            if (seat != null) {
                order.add("seat", seat);
            }
        }
        order.addProperty("item_count", count);
        order.addProperty("tax_rate", taxRate);
        order.addProperty("subtotal", subtotal / 100.0);
        order.addProperty("tax_amount_in_cents", tax);
        order.remove("adjustments");
        long discount = discount(order);
        long tip = tips(order, menu, subtotal);
        // the seed menus charge no service or delivery fee
        order.addProperty("service_fee_in_cents", 0);
        order.addProperty("delivery_fee_in_cents", 0);
        order.addProperty("total_amount_in_cents", subtotal + tax + discount + tip);
        order.addProperty("total", (subtotal + tax + discount + tip) / 100.0);
        return true;
    }

    /**
     * A menu with tip_percents offers a tip adjustment per percent of the subtotal (rounded cents)
     * and a custom one. The cart's tip (order_context.tip_in_cents) marks the suggestion of that
     * amount as selected, or else the custom one with it, and is charged as the order's tip_in_cents.
     */
    private static long tips(JsonObject order, JsonObject menu, long subtotal) {
        JsonObject context = order.has("order_context") ? order.getAsJsonObject("order_context") : null;
        long tip = context != null && context.has("tip_in_cents") ? context.get("tip_in_cents").getAsLong() : 0;
        if (!menu.has("tip_percents")) {
            return 0;
        }
        JsonArray adjustments = order.has("adjustments") ? order.getAsJsonArray("adjustments") : new JsonArray();
        boolean matched = false;
        for (JsonElement percent : menu.getAsJsonArray("tip_percents")) {
            long amount = Math.round(subtotal * percent.getAsInt() / 100.0);
            boolean selected = tip > 0 && !matched && amount == tip;
            matched |= selected;
            adjustments.add(tipAdjustment(amount, percent.getAsInt() + "%", selected, false));
        }
        adjustments.add(tipAdjustment(matched ? 0 : tip, "Custom", tip > 0 && !matched, true));
        order.add("adjustments", adjustments);
        order.addProperty("tip_in_cents", tip);
        return tip;
    }

    private static JsonObject tipAdjustment(long amount, String text, boolean selected, boolean custom) {
        JsonObject adjustment = new JsonObject();
        adjustment.addProperty("amount_in_cents", amount);
        adjustment.addProperty("display_text", text);
        adjustment.addProperty("is_selected", selected);
        adjustment.addProperty("is_custom", custom);
        return adjustment;
    }

    /**
     * The cart's promo code (order_context.promo_code), if a seed promo, as the order's discount: a
     * negative discount_in_cents (the adjustments, which checkout offers as tips, stay the tip suggestions).
     * 0 for no or an unknown code.
     */
    private long discount(JsonObject order) {
        JsonObject context = order.has("order_context") ? order.getAsJsonObject("order_context") : null;
        String code = context != null && context.has("promo_code") ? context.get("promo_code").getAsString() : null;
        for (JsonElement element : seed.getAsJsonArray("promo_codes")) {
            JsonObject promo = element.getAsJsonObject();
            if (promo.get("code").getAsString().equalsIgnoreCase(String.valueOf(code))) {
                long amount = -promo.get("amount_in_cents").getAsLong();
                order.addProperty("discount_in_cents", amount);
                return amount;
            }
        }
        return 0;
    }

    /** Takes the ordered quantities off the stock of the items that keep one ("inventory"). */
    public void take(JsonObject order) {
        JsonObject menu = order.has("menu_uuid") ? menu(order.get("menu_uuid").getAsString()) : null;
        if (menu == null || !order.has("order_items")) {
            return;
        }
        for (JsonElement element : order.getAsJsonArray("order_items")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = entry(menu, uuidOf(line));
            if (item != null && item.has("inventory")) {
                int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 1;
                item.addProperty("inventory", item.get("inventory").getAsInt() - quantity);
            }
        }
    }

    private static String uuidOf(JsonObject line) {
        return line.has("variant_uuid") ? line.get("variant_uuid").getAsString()
                : line.has("menu_item_uuid") ? line.get("menu_item_uuid").getAsString() : "";
    }

    private void stands(HttpExchange ex, String venue) throws IOException {
        JsonObject answer = new JsonObject();
        boolean known = venue == null || venue.equals(seed.get("venue_uuid").getAsString());
        answer.add("stands", known ? seed.getAsJsonArray("stands") : new JsonArray());
        JsonArray menus = new JsonArray();
        if (known) {
            for (JsonElement menu : seed.getAsJsonArray("menus")) {
                JsonObject copy = menu.getAsJsonObject().deepCopy();
                copy.remove("items");
                copy.remove("events");
                menus.add(copy);
            }
        }
        answer.add("menus", menus);
        OrderingHost.sendJson(ex, 200, answer.toString());
    }

    /**
     * The stand's pickup slots by day (yyyy-MM-dd), or only the given day's. A seed day "+N" is the
     * server's today plus N days.
     */
    private void availability(HttpExchange ex, String stand, String date) throws IOException {
        JsonObject days = seed.getAsJsonObject("availability").getAsJsonObject(stand);
        if (days == null) {
            OrderingHost.error(ex, 404, "Stand not found");
            return;
        }
        JsonObject answer = new JsonObject();
        for (String seedDay : days.keySet()) {
            String day = seedDay.startsWith("+")
                    ? java.time.LocalDate.now().plusDays(Integer.parseInt(seedDay.substring(1))).toString() : seedDay;
            if (date == null || date.equals(day)) {
                answer.add(day, days.get(seedDay));
            }
        }
        OrderingHost.sendJson(ex, 200, answer.toString());
    }

    private void seats(HttpExchange ex, String sectionName, String row) throws IOException {
        JsonObject section = section(sectionName);
        JsonArray seats = section == null ? null : section.getAsJsonObject("rows").getAsJsonArray(row);
        if (seats == null) {
            OrderingHost.error(ex, 404, "Row not found");
            return;
        }
        JsonArray answer = new JsonArray();
        for (JsonElement seat : seats) {
            answer.add(seatRecord(section, row, seat.getAsString()));
        }
        OrderingHost.sendJson(ex, 200, answer.toString());
    }

    private static JsonObject seatRecord(JsonObject section, String row, String seat) {
        JsonObject s = new JsonObject();
        s.addProperty("seatUUID", section.get("location_uuid").getAsString() + "-" + row + "-" + seat);
        s.addProperty("seat", seat);
        s.addProperty("row", row);
        s.addProperty("sectionName", section.get("name").getAsString());
        s.addProperty("isSuite", section.get("is_suite").getAsBoolean());
        s.addProperty("locationUUID", section.get("location_uuid").getAsString());
        return s;
    }

    /** The stand's seat whose line ("section row seat") is given, or null. */
    private JsonObject seat(String stand, String line) {
        for (JsonObject section : sections(stand)) {
            for (String row : section.getAsJsonObject("rows").keySet()) {
                for (JsonElement seat : section.getAsJsonObject("rows").getAsJsonArray(row)) {
                    if (line.equals(section.get("name").getAsString() + " " + row + " " + seat.getAsString())) {
                        return seatRecord(section, row, seat.getAsString());
                    }
                }
            }
        }
        return null;
    }

    private List<JsonObject> sections(String stand) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray sections = seed.getAsJsonObject("sections").getAsJsonArray(stand);
        if (sections != null) {
            sections.forEach(s -> list.add(s.getAsJsonObject()));
        }
        return list;
    }

    private JsonObject section(String name) {
        for (String stand : seed.getAsJsonObject("sections").keySet()) {
            for (JsonObject section : sections(stand)) {
                if (section.get("name").getAsString().equals(name)) {
                    return section;
                }
            }
        }
        return null;
    }

    /** The date (yyyy-MM-dd) of the event the order line's variant is for, or null. */
    String eventDate(JsonObject order, JsonObject line) {
        JsonObject menu = order.has("menu_uuid") ? menu(order.get("menu_uuid").getAsString()) : null;
        JsonObject variant = menu == null ? null : entry(menu, uuidOf(line));
        if (variant == null || !variant.has("event_uuid") || !menu.has("events")) {
            return null;
        }
        for (JsonElement event : menu.getAsJsonArray("events")) {
            if (event.getAsJsonObject().get("uuid").equals(variant.get("event_uuid"))) {
                return event.getAsJsonObject().get("date").getAsString();
            }
        }
        return null;
    }

    private JsonObject menu(String uuid) {
        for (JsonElement menu : seed.getAsJsonArray("menus")) {
            if (menu.getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                return menu.getAsJsonObject();
            }
        }
        return null;
    }

    /** The price of a variant or an item of the menu, by its uuid. */
    private static Integer price(JsonObject menu, String uuid) {
        JsonObject entry = entry(menu, uuid);
        return entry == null ? null : entry.get("price_in_cents").getAsInt();
    }

    /** A variant or an item of the menu, by its uuid. */
    private static JsonObject entry(JsonObject menu, String uuid) {
        for (JsonElement element : menu.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("uuid").getAsString().equals(uuid)) {
                return item;
            }
            for (JsonElement variant : item.getAsJsonArray("variants")) {
                if (variant.getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                    return variant.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject find(String token, String uuid) {
        synchronized (orders) {
            for (JsonObject order : orders.getOrDefault(token, Collections.emptyList())) {
                if (order.get("uuid").getAsString().equals(uuid)) {
                    return order;
                }
            }
        }
        return null;
    }

    private void keep(String token, JsonObject order) {
        number(order);
        synchronized (orders) {
            orders.computeIfAbsent(token, t -> new ArrayList<>()).add(order);
        }
    }
}
