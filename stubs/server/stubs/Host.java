// Stand-in server for tests (not part of the app): one host that StubServer stands in for.
// Start the server with StubServer.start() (a test, or AppRunner, calls it before the app starts).
package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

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
