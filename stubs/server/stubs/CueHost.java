// Stand-in server for tests (not part of the app): the cue receiver's data host under /cue/ and its
// live channel, an MQTT broker (Moquette) on 127.0.0.1:18883, started with the first CueHost.
// Seed data: stubs/server/data/cue/<api key>/data.json (theme, instructions, light shows).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Properties;

/** GET /cue/{apiKey}/data.json: the cue data of that key, 404 for an unknown key. */
public class CueHost extends Host {
    public static final String BROKER_URL = "tcp://127.0.0.1:18883";
    /** System property marking the running broker: each Robolectric sandbox loads this class anew. */
    private static final String RUNNING = "stubs.cue.broker";

    public CueHost() {
        startBroker();
    }

    /** The broker runs for the rest of the JVM once started (MQTT clients reconnect to it). */
    private static synchronized void startBroker() {
        if (System.getProperty(RUNNING) != null) return;
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "18883");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        Server server = new Server();
        try {
            server.startServer(new MemoryConfig(p));
        } catch (IOException e) {
            throw new UncheckedIOException("cue broker: cannot start on 18883", e);
        }
        System.setProperty(RUNNING, BROKER_URL);
    }

    @Override
    public String[] prefixes() {
        return new String[] {"/cue/"};
    }

    @Override
    public void handle(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        File file = parts.length == 2 && "data.json".equals(parts[1]) && !parts[0].contains("..")
                ? new File(dataDir("cue"), parts[0] + "/data.json") : null;
        if (!"GET".equals(ex.getRequestMethod()) || file == null || !file.isFile()) {
            sendJson(ex, 404, "{\"error\":\"no cue data\"}");
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", Files.readAllBytes(file.toPath()));
    }
}
