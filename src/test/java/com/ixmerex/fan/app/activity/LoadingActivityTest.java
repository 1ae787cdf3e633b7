/*
 * Tests the launcher activity: a full sync against the stub server that ends on the home screen
 * and its cards, the message shown when no server answers, and where a notification tap is routed.
 * idleUntil, which other test classes share, polls a condition while draining the main looper,
 * because the backend's answers arrive on other threads and post their work back to the main
 * thread. The launcher intent comes from the package manager, the same intent the platform would
 * use to start the app.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.AppContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** Lets the main thread run what the backend's answers posted, until the condition holds; fails when it doesn't in 15 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Each pass drains the main looper, then sleeps 20 ms so worker threads can deliver; the
        // deadline is only checked while the condition is false, so a condition true at once
        // returns without sleeping.
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the awaited condition did not come true in 15 s");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One last drain runs whatever the final answer posted after the condition turned true.
        ShadowLooper.idleMainLooper();
    }

    private static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void launcherLoadsTheBackendIntoTheStoreAndOpensHomeWithItsCards() throws Exception {
        // Checks that the test runs with the app's own application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        StubServer.start();
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, launcher()).setup().get();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = Shadows.shadowOf(loading).getNextStartedActivity()) != null);

        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // After the sync, the data service holds the school the stub server returned.
        assertEquals("Demo State University", App.dataService().fetchSchool().getName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        ViewGroup cards = home.findViewById(R.id.home_cards);
        List<String> titles = new ArrayList<>();
        // Reads each card's title in display order; the expected list fixes both which cards the
        // server's data produces and their order.
        for (int i = 0; i < cards.getChildCount(); i++) {
            titles.add(((TextView) cards.getChildAt(i).findViewById(R.id.home_card_title)).getText().toString());
        }
        assertEquals(Arrays.asList("Demo Free Popcorn", "Events", "Demo 10% Off Team Store", "Teams", "Concessions",
                "Demo Team Store", "Map", "Demo Gameday Guide", "Demo Hawks Cue Light Show", "Demo Stadium Guide",
                "Demo Gate A", "Videos", "Augmented Reality"), titles);

        // Tapping Teams must start the content activity with an app context, unwrapped with
        // Parceler, whose view type is TEAMS.
        cards.getChildAt(titles.indexOf("Teams")).performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), opened.getComponent().getClassName());
        AppContext context = Parcels.unwrap(opened.getParcelableExtra(MainActivity.APP_CONTEXT));
        assertEquals(ViewType.TEAMS, context.getViewType());
    }

    @Test
    public void withoutTheBackendItSaysSoAndStays() throws Exception {
        // Makes sure no server is up, so the launcher's sync fails.
        StubServer.stop();
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, launcher()).setup().get();
        TextView text = loading.findViewById(R.id.loading_text);
        String unavailable = loading.getString(R.string.service_unavailable);
        // contentEquals compares against the view's CharSequence directly, so styled text still
        // matches.
        idleUntil(() -> unavailable.contentEquals(text.getText()));

        assertEquals(unavailable, text.getText().toString());
        // Null means the launcher started no other activity.
        assertNull(Shadows.shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void notificationTapOpensItsDestinationWithTheSameExtras() {
        // The intent names the NOTIFICATION_TAP component and carries a destination and a data id.
        Intent tap = new Intent().setClassName(RuntimeEnvironment.getApplication(), LoadingActivity.NOTIFICATION_TAP)
                .putExtra(LoadingActivity.DESTINATION, LoadingActivity.class.getName())
                .putExtra("NOTIFICATION_DATA_ID", "42");

        Activity activity = Robolectric.buildActivity(LoadingActivity.class, tap).setup().get();

        // The tap must forward to the destination with the same extras and finish itself.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("NOTIFICATION_DATA_ID"));
        assertTrue(activity.isFinishing());

        // the exported launcher entry takes no destination from another app: it loads and goes home
        Activity launched = Robolectric.buildActivity(LoadingActivity.class, launcher()
                .putExtra(LoadingActivity.DESTINATION, LoadingActivity.class.getName())).setup().get();
        assertFalse(launched.isFinishing());
    }
}
