// Stand-in server for tests (not part of the app): the ticketing SDK's order-history host under
// /tickets/orderhistory/ (HttpUtils' production host, version 2). Seed: stubs/server/data/belrelia_events/
// orders.json, loaded per host instance and kept in memory: sharing and revoking change it.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

/**
 * GET v2/users/0/order/history?eventEndDate&rows&page: the signed-in user's orders whose events
 * start on or after eventEndDate, one page of rows. POST v2/users/0/order/{orderNumber}/tickets/forward
 * shares an Available ticket (status Forwarded, recipient kept); .../revoke takes a Forwarded or
 * Received one back (Available). Every call needs an access_token.
 */
public class TicketsEventsHost extends Host {
    private final JsonArray orders;

    public TicketsEventsHost() {
        try {
            orders = JsonParser.parseString(Files.readString(new File(dataDir("belrelia_events"), "orders.json").toPath())).getAsJsonArray();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public String[] prefixes() {
        return new String[] {"/tickets/orderhistory/"};
    }

    @Override
    public synchronized void handle(HttpExchange ex, String path) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        if (query.getOrDefault("access_token", "").isEmpty()) {
            sendJson(ex, 401, "{\"success\":false,\"message\":\"not signed in\"}");
            return;
        }
        String[] parts = path.split("/");
        if ("GET".equals(ex.getRequestMethod()) && path.equals("v2/users/0/order/history")) {
            sendJson(ex, 200, page(query).toString());
        } else if ("POST".equals(ex.getRequestMethod()) && parts.length == 7 && path.startsWith("v2/users/0/order/")
                && parts[5].equals("tickets")) {
            JsonObject data = JsonParser.parseString(body(ex)).getAsJsonObject();
            JsonObject ticket = ticket(parts[4], data.get("fulfillmentId").getAsString());
            boolean done = ticket != null && (parts[6].equals("forward") ? forward(ticket, data)
                    : parts[6].equals("revoke") && revoke(ticket));
            sendJson(ex, ticket == null ? 404 : 200, "{\"success\":" + done + "}");
        } else {
            sendJson(ex, 404, "{\"success\":false}");
        }
    }

    private JsonArray page(Map<String, String> query) {
        String from = query.getOrDefault("eventEndDate", "");
        int rows = Integer.parseInt(query.getOrDefault("rows", "10"));
        int first = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * rows;
        JsonArray upcoming = new JsonArray();
        for (JsonElement order : orders) {
            String start = order.getAsJsonObject().getAsJsonArray("products").get(0).getAsJsonObject()
                    .getAsJsonArray("event").get(0).getAsJsonObject().get("eventDateTimeUTC").getAsString();
            if (start.compareTo(from) >= 0) upcoming.add(order);
        }
        JsonArray page = new JsonArray();
        for (int i = first; i >= 0 && i < upcoming.size() && i < first + rows; i++) page.add(upcoming.get(i));
        return page;
    }

    private JsonObject ticket(String orderNumber, String fulfillmentId) {
        for (JsonElement order : orders) {
            if (!order.getAsJsonObject().get("orderNumber").getAsString().equals(orderNumber)) continue;
            for (JsonElement product : order.getAsJsonObject().getAsJsonArray("products")) {
                for (JsonElement seat : product.getAsJsonObject().getAsJsonArray("seats")) {
                    JsonObject fulfillment = seat.getAsJsonObject().getAsJsonObject("fulfillment");
                    if (fulfillment != null && fulfillmentId.equals(fulfillment.get("fulfillmentId").getAsString())) {
                        return seat.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static boolean forward(JsonObject ticket, JsonObject data) {
        JsonObject barcode = ticket.getAsJsonObject("barcode");
        if (!ticket.getAsJsonObject("forwardInformation").get("forwardAllowed").getAsBoolean()
                || barcode.get("statusId").getAsInt() != 0) return false;
        JsonObject customer = new JsonObject();
        for (String key : new String[] {"email", "firstName", "lastName"}) customer.add(key, data.get(key));
        barcode.addProperty("statusId", 1);
        barcode.addProperty("status", "Forwarded");
        barcode.add("customer", customer);
        return true;
    }

    private static boolean revoke(JsonObject ticket) {
        JsonObject barcode = ticket.getAsJsonObject("barcode");
        int status = barcode.get("statusId").getAsInt();
        if (status != 1 && status != 2) return false;
        barcode.addProperty("statusId", 0);
        barcode.addProperty("status", "Available");
        barcode.remove("customer");
        return true;
    }
}
