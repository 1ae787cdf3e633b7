// Stand-in server for tests (not part of the app): the ordering host's WebSocket endpoint, /ordering/ws,
// on the stand-in's own port. The JDK's HttpServer can't hand a connection over after a 101 answer,
// so a front door on 127.0.0.1:18080 reads each connection's request line and passes the connection
// through, byte for byte, to Java-WebSocket's server for /ordering/ws and to the HttpServer otherwise.
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/** The ws endpoint: each connection is the user whose OAuth token signed its upgrade request. */
public final class OrderSocket extends WebSocketServer {
    private static final Pattern TOKEN = Pattern.compile("oauth_token=\"([^\"]*)\"");

    private static OrderSocket running;

    private final ServerSocket front;
    private final int httpPort;
    private final CountDownLatch started = new CountDownLatch(1);

    private OrderSocket(ServerSocket front, int httpPort) {
        super(new InetSocketAddress(StubServer.HOST, 0));
        this.front = front;
        this.httpPort = httpPort;
    }

    /** Opens the front door on host:port, passing all but /ordering/ws on to httpPort. */
    static synchronized void open(String host, int port, int httpPort) {
        ServerSocket front = null;
        for (int attempt = 1; front == null; attempt++) { // an earlier test's front door may still be closing
            try {
                front = new ServerSocket();
                front.setReuseAddress(true);
                front.bind(new InetSocketAddress(host, port));
            } catch (IOException e) {
                if (front != null) close(front);
                front = null;
                if (attempt == 50) throw new UncheckedIOException("stub server: cannot bind " + host + ":" + port, e);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        running = new OrderSocket(front, httpPort);
        running.setReuseAddr(true);
        running.start();
        try {
            running.started.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        daemon(running::accept, "stub-front");
    }

    /** Closes the front door and every ws connection (with a going-away close frame). */
    static synchronized void shutDown() {
        if (running == null) return;
        close(running.front);
        try {
            running.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        running = null;
    }

    /** Sends the JSON text to each open connection of the user with this OAuth token; returns how many. */
    public static synchronized int push(String token, String json) {
        int sent = 0;
        if (running == null) return sent;
        for (WebSocket conn : running.getConnections()) {
            if (conn.isOpen() && token.equals(conn.getAttachment())) {
                conn.send(json);
                sent++;
            }
        }
        return sent;
    }

    /** How many open connections the user with this OAuth token has. */
    public static synchronized int connections(String token) {
        int open = 0;
        if (running == null) return open;
        for (WebSocket conn : running.getConnections()) {
            if (conn.isOpen() && token.equals(conn.getAttachment())) {
                open++;
            }
        }
        return open;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Matcher token = TOKEN.matcher(handshake.getFieldValue("Authorization"));
        conn.setAttachment(token.find() ? token.group(1) : "");
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // The app sends nothing but control frames, which the library answers.
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) started.countDown(); // the server itself failed: don't keep start() waiting
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                daemon(() -> route(client), "stub-front");
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the request line, then joins the connection to the server that its path belongs to. */
    private void route(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) head.write(b);
            head.write('\n');
            String[] requestLine = head.toString(StandardCharsets.ISO_8859_1).split(" ");
            boolean ws = requestLine.length > 1 && requestLine[1].split("\\?")[0].equals("/ordering/ws");
            Socket server = new Socket(StubServer.HOST, ws ? getPort() : httpPort);
            server.getOutputStream().write(head.toByteArray());
            daemon(() -> pipe(server, client), "stub-front");
            pipe(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies from one socket to the other until either ends, then closes both. */
    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // The other direction ended first.
        } finally {
            close(from);
            close(to);
        }
    }

    private static void daemon(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }

    private static void close(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Already closed.
        }
    }
}
