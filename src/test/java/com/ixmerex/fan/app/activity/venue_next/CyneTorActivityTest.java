package com.ixmerex.fan.app.activity.venue_next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.cynetor.vncore.CyneTor;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.LoadingActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** CyneTorActivity started the way DeepLinkUtil's in-venue route starts it, with the app started first. */
@RunWith(RobolectricTestRunner.class)
public class CyneTorActivityTest {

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

    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The app's start up to the ordering SDK's start, then the activity as DeepLinkUtil opens it. */
    static CyneTorActivity openInVenue(int destination) throws InterruptedException {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        idleUntil(() -> Shadows.shadowOf(loading).peekNextStartedActivity() != null && CyneTor.INSTANCE.getWebSocket() != null
                && MainApplication.isIsCyneTorInitilized());
        assertTrue(MainApplication.isIsCyneTorInitilized());
        Intent intent = new Intent(loading, CyneTorActivity.class);
        intent.putExtra(CyneTorActivity.VENUE_NEXT_DESTINATION, destination);
        CyneTorActivity activity = Robolectric.buildActivity(CyneTorActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static NavController navController(Activity activity) {
        return Navigation.findNavController(activity.findViewById(R.id.nav_host_fragment));
    }

    @Test
    public void withoutAKnownDestinationTheGraphStaysOnItsStartWithTheCloseButton() throws Exception {
        CyneTorActivity activity = openInVenue(-1);
        NavController nav = navController(activity);
        assertEquals(R.id.cyneTorFragment, nav.getGraph().getStartDestination());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.close).getVisibility());
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }
}
