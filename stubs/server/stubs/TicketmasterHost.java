// Stand-in server for tests (not part of the app): the ticket seller's event lookup (Discovery API)
// that the media tab's "Get tickets" asks through TicketmasterService, under /ticketmaster/.
// Start: with StubServer. Seed data: stubs/server/data/ticketmaster/events.json.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.Map;

/**
 * GET discovery/v2/events.json: the seed events starting between startDateTime and endDateTime (at
 * venueId when given), the first page of 20 (the app asks for no other).
 */
public class TicketmasterHost extends Host {
    public static final String API_KEY = "demo-ticketmaster-key";

    @Override
    public String[] prefixes() {
        return new String[] {"/ticketmaster/"};
    }

    @Override
    public void handle(HttpExchange ex, String path) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        if (!path.equals("discovery/v2/events.json") || !ex.getRequestMethod().equals("GET")) {
            sendJson(ex, 404, "{\"fault\":{\"faultstring\":\"Not found\"}}");
            return;
        }
        if (!API_KEY.equals(query.get("apikey"))) {
            sendJson(ex, 401, "{\"fault\":{\"faultstring\":\"Invalid ApiKey\"}}");
            return;
        }
        Instant start;
        Instant end;
        try {
            // Only apikey, startDateTime, endDateTime and venueId are read here; the Discovery API
            // also filters and pages on other parameters such as keyword, size and page, which
            // this stub ignores.
            start = query.containsKey("startDateTime") ? Instant.parse(query.get("startDateTime")) : Instant.MIN;
            end = query.containsKey("endDateTime") ? Instant.parse(query.get("endDateTime")) : Instant.MAX;
        } catch (DateTimeParseException e) {
            sendJson(ex, 400, "{\"errors\":[{\"detail\":\"Bad date\"}]}");
            return;
        }
        JsonObject seed = JsonParser.parseString(Files.readString(dataDir("ticketmaster/events.json").toPath())).getAsJsonObject();
        String venueId = query.get("venueId");
        JsonArray found = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("events")) {
            Instant at = Instant.parse(e.getAsJsonObject().getAsJsonObject("dates").getAsJsonObject("start").get("dateTime").getAsString());
            boolean atVenue = venueId == null;
            for (JsonElement venue : e.getAsJsonObject().getAsJsonObject("_embedded").getAsJsonArray("venues")) {
                atVenue |= venue.getAsJsonObject().get("id").getAsString().equals(venueId);
            }
            if (!at.isBefore(start) && !at.isAfter(end) && atVenue) {
                found.add(e);
            }
        }
        JsonArray events = new JsonArray();
        for (int i = 0; i < Math.min(found.size(), 20); i++) {
            events.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        if (events.size() > 0) {
            JsonObject embedded = new JsonObject();
            embedded.add("events", events);
            answer.add("_embedded", embedded);
        }
        // The page object carries only totalElements in this stub, while the Discovery API's page
        // also gives size, totalPages and number.
        JsonObject page = new JsonObject();
        page.addProperty("totalElements", found.size());
        answer.add("page", page);
        sendJson(ex, 200, answer.toString());
    }
}
