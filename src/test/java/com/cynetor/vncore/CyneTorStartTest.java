/*
 * Robolectric tests launch the app through LoadingActivity and check that the CyneTor ordering SDK
 * is configured and connected against an OrderingHost served by StubServer. noEarlierStart()
 * clears the CyneTor object's environment, user and web socket before each test, and stopServer()
 * stops the server after it. The first test checks the requests made during start and the
 * resulting SDK state. The second signs an order POST with the SDK's OAuth header, waits for the
 * socket opened with the same token, and expects the order to reach a subscribed listener.
 */
package com.cynetor.vncore;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.activity.LoadingActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.OrderSocket;
import stubs.OrderingHost;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CyneTorStartTest {

    /** The SDK is an object: a start in an earlier test would otherwise look like this one's. */
    @Before
    public void noEarlierStart() {
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static void startTheApp() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // The app's own launcher intent is used, so LoadingActivity starts as it would from the
        // home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        // Returning only once all three hold lets the tests read CyneTor's environment, user and
        // socket straight after the start.
        idleUntil(() -> Shadows.shadowOf(loading).peekNextStartedActivity() != null && CyneTor.INSTANCE.getWebSocket() != null
                && MainApplication.isIsCyneTorInitilized());
    }

    @Test
    public void appStartSyncsTheApiKeysAndStartsTheOrderingSdkOnTheStandIn() throws Exception {
        StubServer server = StubServer.start();
        startTheApp();

        assertTrue(MainApplication.isIsCyneTorInitilized());
        List<String> served = server.host(OrderingHost.class).served();
        // served lists each request as method and path, so the environment fetch and the
        // access-token exchange must both have reached the host.
        assertTrue(served.toString(), served.contains("GET v1/env"));
        assertTrue(served.toString(), served.contains("POST api/v2/access_tokens.json"));
        // The environment's endpoint being OrderingHost.BASE_URL shows the SDK was pointed at the
        // StubServer host.
        assertEquals(OrderingHost.BASE_URL, CyneTor.INSTANCE.getEnvironment().getEndpoint().getUrl());
        assertEquals("demo-venue", CyneTor.INSTANCE.getCurrentVenue().getVenueUUID());
        assertNotNull(CyneTor.INSTANCE.getUser().getUserUUID());
    }

    @Test
    public void anOrderPlacedForTheUserReachesASubscribedListenerOverTheWebSocket() throws Exception {
        StubServer.start();
        startTheApp();
        List<String> heard = new ArrayList<>();
        // The listener is subscribed before the order is posted, so the notification cannot arrive
        // before it is registered.
        CyneTor.INSTANCE.subscribeOrderNotification(heard::add);
        String url = OrderingHost.BASE_URL + "v4/orders.json";
        // The header is signed with the SDK's own OAuth for this exact method and URL, with null
        // for the two remaining arguments.
        String authorization = CyneTor.INSTANCE.getEnvironment().getOAuth()
                .getAuthorizationHeader(RuntimeEnvironment.getApplication(), "POST", url, null, null);
        // The oauth_token value is taken from the header to match the socket connection opened for
        // the same user.
        Matcher token = Pattern.compile("oauth_token=\"([^\"]*)\"").matcher(authorization);
        assertTrue(authorization, token.find());
        // Waiting for a connection under that token makes sure the socket is listening before the
        // order is posted.
        idleUntil(() -> OrderSocket.connections(token.group(1)) > 0);

        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("Authorization", authorization);
        post.setDoOutput(true);
        post.getOutputStream().write("{\"stand_uuid\": \"demo-stand\"}".getBytes(StandardCharsets.UTF_8));
        // A 201 shows the host accepted the order; the notification is awaited only after that.
        assertEquals(201, post.getResponseCode());
        idleUntil(() -> !heard.isEmpty());

        // Exactly one message is expected, so an order delivered twice fails here.
        assertEquals(1, heard.size());
        assertTrue(heard.get(0), heard.get(0).contains("\"stand_uuid\":\"demo-stand\"") && heard.get(0).contains("\"state\":\"submitted\""));
    }
}
