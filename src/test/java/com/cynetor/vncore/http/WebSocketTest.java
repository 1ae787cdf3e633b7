/*
 * Connects a StubsWebSocket to the StubServer's ordering socket with an OAuth token header, has
 * OrderSocket push an order change to that token, and checks what reaches the listener. Messages
 * arrive on another thread, so the Recorder keeps them in blocking queues and tests wait on them
 * with a timeout. The tests cover delivery, a reconnect on the same socket after the server
 * restarts, and a server that refuses the upgrade, which must reach onError rather than
 * onDisconnect.
 */
package com.cynetor.vncore.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.OrderSocket;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebSocketTest {
    // The ws URI as the SDK builds it: the ordering endpoint's URL followed by "ws".
    private static final URI ORDERING_WS = URI.create(StubServer.BASE_URL + "ordering/ws");
    /**
     * The same token goes in the Authorization header and picks the target of OrderSocket.push.
     */
    private static final String TOKEN = "user-token-1";
    private static final String ORDER_CHANGE = "{\"order\":{\"uuid\":\"o-1\",\"state\":\"ready\"}}";

    /** Records what the socket hands its listener. */
    static final class Recorder implements WebSocket.Listener {
        /**
         * Blocking queues let a test wait up to a timeout for a callback made on the socket's
         * thread.
         */
        final BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        final BlockingQueue<String> disconnects = new LinkedBlockingQueue<>();
        final BlockingQueue<Exception> errors = new LinkedBlockingQueue<>();

        @Override public void onMessage(String message) { messages.add(message); }
        @Override public void onDisconnect(int code, String reason) { disconnects.add(code + " " + reason); }
        @Override public void onError(Exception error) { errors.add(error); }
    }

    /** The SDK signs its own socket when it has an environment; these sockets carry their header. */
    @Before
    public void noSdkEnvironment() {
        com.cynetor.vncore.CyneTor.INSTANCE.setEnvironment(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static WebSocket connected(URI uri, Recorder recorder) {
        // Each socket carries its own Authorization header.
        WebSocket socket = new StubsWebSocket(uri, recorder,
                List.of(new BasicNameValuePair("Authorization", "OAuth oauth_token=\"" + TOKEN + "\"")));
        // The socket is given the application context before connect().
        socket.initialize(RuntimeEnvironment.getApplication());
        socket.connect();
        return socket;
    }

    /** Pushes until the server has the user's connection (calling connect() again on each try); returns how many got it. */
    private static int pushWhenConnected(WebSocket socket) throws InterruptedException {
        // Retries every 20 ms for up to 10 seconds, because the connection opens asynchronously
        // after connect().
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // connect() is repeated on every try; a second connection never opens while one is up,
            // so the push still reaches only one connection.
            socket.connect();
            // push returns how many connections for the token received the message; 0 means none
            // is open yet.
            int sent = OrderSocket.push(TOKEN, ORDER_CHANGE);
            if (sent > 0) return sent;
        }
        // Reaching 0 after the deadline makes the caller's assertEquals(1, ...) fail.
        return 0;
    }

    @Test
    public void orderChangePushedToTheUserReachesTheListener() throws Exception {
        StubServer.start();
        Recorder recorder = new Recorder();
        WebSocket socket = connected(ORDERING_WS, recorder);

        // Exactly one connection, so connect() was called more than once without opening a
        // duplicate.
        assertEquals(1, pushWhenConnected(socket));

        assertEquals(ORDER_CHANGE, recorder.messages.poll(10, TimeUnit.SECONDS));
        // poll() without a timeout checks that no error has been recorded so far.
        assertNull(recorder.errors.poll());
    }

    @Test
    public void afterADropConnectOpensANewConnectionAndWhileConnectedNoSecond() throws Exception {
        StubServer.start();
        Recorder recorder = new Recorder();
        WebSocket socket = connected(ORDERING_WS, recorder);
        assertEquals(1, pushWhenConnected(socket));
        assertEquals(ORDER_CHANGE, recorder.messages.poll(10, TimeUnit.SECONDS));

        StubServer.stop(); // the server goes away: its close frame ends the connection
        // Only the first 5 characters are compared: close code 1001 and the separator, whatever
        // the reason text.
        assertEquals("1001 ", recorder.disconnects.poll(10, TimeUnit.SECONDS).substring(0, 5));
        StubServer.start();

        // As CyneTor's ConnectionRefreshTask does after the drop: connect() again, on the same socket.
        assertEquals(1, pushWhenConnected(socket));
        // One push counted and one message received after the restart, so the dropped connection
        // left no duplicate behind.
        assertEquals(ORDER_CHANGE, recorder.messages.poll(10, TimeUnit.SECONDS));
        assertNull(recorder.errors.poll());
    }

    @Test
    public void aServerThatDoesNotUpgradeIsAnErrorNotADisconnect() throws Exception {
        StubServer.start();
        Recorder recorder = new Recorder();
        // "fan/ws" is a path where the stub answers without upgrading to WebSocket.
        connected(URI.create(StubServer.BASE_URL + "fan/ws"), recorder);

        Exception error = recorder.errors.poll(10, TimeUnit.SECONDS);
        assertNotNull(error);
        // The message text is part of the check, so it must keep starting with "Upgrade refused".
        assertTrue(error.getMessage(), error.getMessage().startsWith("Upgrade refused"));
        // A refused upgrade must not also be reported as a disconnect.
        assertNull(recorder.disconnects.poll());
    }
}
