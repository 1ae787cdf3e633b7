// Stand-in server for tests (not part of the app): one host that StubServer stands in for.
// Start the server with StubServer.start() (a test, or AppRunner, calls it before the app starts).
package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One stood-in host: answers every request whose path starts with one of its prefixes. */
public abstract class Host {

    /** Path prefixes this host answers under, each like "/fan/" (leading and trailing slash). */
    public abstract String[] prefixes();

    /** Answers one request; path is the decoded request path after the prefix, without query. */
    public abstract void handle(HttpExchange ex, String path) throws IOException;

    /** Seed data folder: system property stubs.data (default stubs/server/data), then sub. */
    protected static File dataDir(String sub) {
        return new File(System.getProperty("stubs.data", "stubs/server/data"), sub);
    }

    /** The raw query's parameters, decoded, in order (none for a null query). */
    protected static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    protected static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    protected static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    protected static void sendJson(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }
}
