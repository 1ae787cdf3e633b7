package com.cynetor.vncore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.activity.LoadingActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubs.OrderingHost;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CyneTorStartTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void appStartSyncsTheApiKeysAndStartsTheOrderingSdkOnTheStandIn() throws Exception {
        StubServer server = StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        idleUntil(() -> Shadows.shadowOf(loading).peekNextStartedActivity() != null && CyneTor.INSTANCE.getUser() != null
                && MainApplication.isIsCyneTorInitilized());

        assertTrue(MainApplication.isIsCyneTorInitilized());
        List<String> served = server.host(OrderingHost.class).served();
        assertTrue(served.toString(), served.contains("GET v1/env"));
        assertTrue(served.toString(), served.contains("POST api/v2/access_tokens.json"));
        assertEquals(OrderingHost.BASE_URL, CyneTor.INSTANCE.getEnvironment().getEndpoint().getUrl());
        assertEquals("demo-venue", CyneTor.INSTANCE.getCurrentVenue().getVenueUUID());
        assertNotNull(CyneTor.INSTANCE.getUser().getUserUUID());
    }
}
