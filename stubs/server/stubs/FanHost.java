// Stand-in server for tests (not part of the app): the fan app's content backend (AwsApi), under /fan/ and /api/.
// Sign-in and rewards calls: FanRewards.
// Start: StubServer.start() in the test JVM before the app starts. Seed data: stubs/server/data/fan/<path>.json.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * JSON:API content backend. GET serves seed files (or what the app stored); POST appends the body
 * as a new document to a collection; PATCH merges the body into a document's attributes.
 */
public class FanHost extends Host {
    public static final String SCHOOL_ID = "demo-school";
    public static final String API_KEY = "demo-fan-api-key";
    public static final String BASE_URL = StubServer.BASE_URL + "fan/";

    /** What the app sent, by relative path: the whole response document ({"data": ...}). */
    private final Map<String, JsonObject> stored = new HashMap<>();
    private final FanRewards rewards = new FanRewards();

    @Override
    public String[] prefixes() {
        // "/api/" serves the two AwsApi paths with a leading slash, resolved from the host root.
        return new String[] {"/fan/", "/api/"};
    }

    @Override
    public void handle(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        if (path.startsWith("images/") && method.equals("GET")) {
            send(ex, 200, "image/png", png(path));
            return;
        }
        if (path.equals("mobile/validate") && method.equals("GET")) {
            rewards.validate(ex);
            return;
        }
        if (!SCHOOL_ID.equals(ex.getRequestHeaders().getFirst("fanx-school-id"))
                || !API_KEY.equals(ex.getRequestHeaders().getFirst("fanx-api-key"))) {
            error(ex, 401, "Missing or wrong fanx-school-id / fanx-api-key");
            return;
        }
        String[] segs = path.split("/", -1);
        for (int i = 0; i < segs.length; i++) {
            if (segs[i].isEmpty() || segs[i].equals("..") || segs[i].equals(".") || segs[i].contains("\\")) {
                error(ex, 404, "Not found");
                return;
            }
            if (segs[i].equals("schools") && i + 1 < segs.length && !segs[i + 1].equals(SCHOOL_ID)) {
                error(ex, 404, "School not found");
                return;
            }
        }
        if (rewards.handle(ex, path, "schools/" + SCHOOL_ID + "/")) {
            return;
        }
        switch (method) {
            case "GET": get(ex, path); break;
            case "POST": write(ex, path, false); break;
            case "PATCH": write(ex, path, true); break;
            default: error(ex, 405, "Method not allowed");
        }
    }

    /** What the app stored at path, else the content of the seed file path.json, else null. */
    public synchronized String raw(String path) throws IOException {
        JsonObject kept = stored.get(path);
        if (kept != null) return kept.toString();
        File file = new File(dataDir("fan"), path + ".json");
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    private synchronized void get(HttpExchange ex, String path) throws IOException {
        String raw = raw(path);
        if (raw != null && path.endsWith("/search")) {
            sendJson(ex, 200, search(raw, query(ex.getRequestURI().getRawQuery()).getOrDefault("filter.tags", "")));
        } else if (raw != null) {
            sendJson(ex, 200, raw);
            return;
        }
        int slash = path.lastIndexOf('/');
        JsonObject collection = slash > 0 ? load(path.substring(0, slash)) : null;
        if (collection != null && collection.get("data").isJsonArray()) {
            String id = path.substring(slash + 1);
            for (JsonElement doc : collection.getAsJsonArray("data")) {
                if (doc.isJsonObject() && doc.getAsJsonObject().has("id")
                        && id.equals(doc.getAsJsonObject().get("id").getAsString())) {
                    JsonObject answer = new JsonObject();
                    answer.add("data", doc);
                    answer.add("included", new JsonArray());
                    sendJson(ex, 200, answer.toString());
                    return;
                }
            }
        }
        error(ex, 404, "Not found: " + path);
    }

    /** The seed's search tags whose title holds the "filter.tags" keyword, ignoring case. */
    private static String search(String raw, String tags) {
        String keyword = tags.toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement tag : JsonParser.parseString(raw).getAsJsonObject().getAsJsonArray("data")) {
            if (tag.getAsJsonObject().get("title").getAsString().toLowerCase().contains(keyword)) found.add(tag);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", found);
        return answer.toString();
    }

    /** POST appends the body as a new document to path's collection; PATCH merges it into path's document. */
    private synchronized void write(HttpExchange ex, String path, boolean patch) throws IOException {
        JsonObject body;
        try {
            JsonElement parsed = JsonParser.parseString(body(ex));
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (JsonSyntaxException e) {
            error(ex, 400, "Body is not JSON");
            return;
        }
        JsonObject kept = load(path);
        JsonObject doc;
        int status;
        if (patch) {
            JsonElement old = kept == null ? null : kept.get("data");
            doc = old != null && old.isJsonObject() ? old.getAsJsonObject() : newDoc(path);
            if (!doc.has("attributes") || !doc.get("attributes").isJsonObject()) doc.add("attributes", new JsonObject());
            JsonObject attributes = doc.getAsJsonObject("attributes");
            for (Map.Entry<String, JsonElement> field : body.entrySet()) attributes.add(field.getKey(), field.getValue());
            if (doc.has("meta") && doc.get("meta").isJsonObject()) {
                doc.getAsJsonObject("meta").addProperty("updated", System.currentTimeMillis() / 1000);
            }
            kept = new JsonObject();
            kept.add("data", doc);
            status = 200;
        } else {
            if (kept == null || !kept.has("data") || !kept.get("data").isJsonArray()) {
                kept = new JsonObject();
                kept.add("data", new JsonArray());
            }
            doc = newDoc(path);
            doc.add("attributes", body);
            kept.getAsJsonArray("data").add(doc);
            status = 201;
        }
        stored.put(path, kept);
        JsonObject answer = new JsonObject();
        answer.add("data", doc);
        sendJson(ex, status, answer.toString());
    }

    /** The document at path (stored or seed file) parsed, or null if none or not a JSON object. */
    private JsonObject load(String path) throws IOException {
        String raw = raw(path);
        if (raw == null) return null;
        JsonElement parsed = JsonParser.parseString(raw);
        return parsed.isJsonObject() && parsed.getAsJsonObject().has("data") ? parsed.getAsJsonObject() : null;
    }

    private static JsonObject newDoc(String path) {
        JsonObject doc = new JsonObject();
        doc.addProperty("id", UUID.randomUUID().toString());
        doc.addProperty("type", path.substring(path.lastIndexOf('/') + 1));
        doc.add("attributes", new JsonObject());
        JsonObject meta = new JsonObject();
        meta.addProperty("published", true);
        meta.addProperty("schoolId", SCHOOL_ID);
        meta.addProperty("updated", System.currentTimeMillis() / 1000);
        doc.add("meta", meta);
        return doc;
    }

    /** A 64x64 PNG in one colour taken from the name's hash. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static void error(HttpExchange ex, int status, String title) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("status", String.valueOf(status));
        error.addProperty("title", title);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        sendJson(ex, status, answer.toString());
    }
}
