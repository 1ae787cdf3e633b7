// Stand-in server for tests (not part of the app): stands in, on loopback, for the servers the app calls.
// Start: StubServer.start() in the test JVM before the app starts (idempotent); StubServer.stop() stops it.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Executors;

/** One HttpServer on 127.0.0.1:18080; each Host answers under its own path prefixes. */
public final class StubServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18080;
    public static final String BASE_URL = "http://" + HOST + ":" + PORT + "/";

    private static StubServer running;

    private final HttpServer server;
    private final List<Host> hosts;

    private StubServer(HttpServer server, List<Host> hosts) {
        this.server = server;
        this.hosts = hosts;
    }

    /** The hosts, fresh (seed data only, no kept state) on each start. Add new hosts here. */
    private static List<Host> newHosts() {
        OrderingHost ordering = new OrderingHost();
        return List.of(new FanHost(), ordering, new MelvoliaHost(ordering), new TicketmasterHost(), new DoorHost(), new CueHost(),
                new TicketsHost(), new FlashSeatsHost());
    }

    /** Starts the server once per JVM; later calls return the running instance. */
    public static synchronized StubServer start() {
        if (running != null) return running;
        List<Host> hosts = newHosts();
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(HOST, 0), 0); // behind OrderSocket's front door on PORT
        } catch (IOException e) {
            throw new UncheckedIOException("stub server: cannot bind " + HOST, e);
        }
        for (Host host : hosts) {
            for (String prefix : host.prefixes()) {
                server.createContext(prefix, ex -> {
                    try {
                        host.handle(ex, ex.getRequestURI().getPath().substring(prefix.length()));
                    } catch (RuntimeException e) {
                        Host.sendJson(ex, 500, "{\"errors\":[{\"status\":\"500\",\"title\":\"stub error: "
                                + String.valueOf(e).replace('"', '\'') + "\"}]}");
                    } finally {
                        ex.close();
                    }
                });
            }
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        OrderSocket.open(HOST, PORT, server.getAddress().getPort());
        running = new StubServer(server, hosts);
        return running;
    }

    /** Stops the server if running (kept state is dropped); start() may start it again. */
    public static synchronized void stop() {
        if (running == null) return;
        OrderSocket.shutDown();
        running.server.stop(0);
        running = null;
    }

    public static synchronized boolean isRunning() {
        return running != null;
    }

    /** The running instance's host of the given class, e.g. to look at what the app sent. */
    public <T extends Host> T host(Class<T> type) {
        for (Host h : hosts) if (type.isInstance(h)) return type.cast(h);
        throw new IllegalArgumentException("no host " + type);
    }
}
