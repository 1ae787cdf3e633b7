package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import app.ticketing.TicketingAccountRepository;

import com.cynetor.vncore.CyneTor;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.LoadingActivity;

import com.ixmerex.fan.app.AppNavigationDirections;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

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

    /** Starts the app as its launcher does, against the stand-in, until the ordering SDK is up; answers the launcher screen. */
    public static Activity startApp() throws InterruptedException {
        // an earlier test's SDK start may still be in flight: with no server its calls fail, where against this
        // test's server its login would put a new key under the JVM-wide key store's alias that this start's IV can't open
        Thread.sleep(2000);
        StubServer.start();
        // lifecycle 2.3's factory of AndroidViewModels is a JVM-wide singleton keeping the Application it was first built with
        // (an earlier test's, whose IVs no longer match the keys); build it anew for this test's Application at once, so
        // that an earlier test's late main-thread work can't build it first with its own
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        Application app = RuntimeEnvironment.getApplication();
        ViewModelProvider.AndroidViewModelFactory.getInstance(app);
        // the ordering cache is a JVM-wide singleton too: a new Application starts as a new install, with no orders
        ReflectionHelpers.setStaticField(com.cynetor.vnorder.CyneTorDatabase.class, "instance", null);
        // and the ticketing account's repository keeps the Application (and so the signed-in user) it was built with
        ReflectionHelpers.setStaticField(TicketingAccountRepository.class, "instance", null);
        // and no reorder is on its way to checkout (an earlier test's checkout, never closed, left the flag set)
        com.cynetor.vnorder.AppState.INSTANCE.setOnline(false);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        idleUntil(() -> Shadows.shadowOf(loading).peekNextStartedActivity() != null && CyneTor.INSTANCE.getWebSocket() != null
                && MainApplication.isIsCyneTorInitilized());
        assertTrue(MainApplication.isIsCyneTorInitilized());
        return loading;
    }

    /** The app's start, then the activity as DeepLinkUtil opens it. */
    static CyneTorActivity openInVenue(int destination) throws InterruptedException {
        Intent intent = new Intent(startApp(), CyneTorActivity.class);
        intent.putExtra(CyneTorActivity.VENUE_NEXT_DESTINATION, destination);
        CyneTorActivity activity = Robolectric.buildActivity(CyneTorActivity.class, intent).setup().get();
        // a stands list shown loads the stands into the shared cache: a flow opened before it ends would load them
        // alongside and read a half-written cache
        idleUntil(() -> standsList(activity) == null || standsLoaded(activity));
        return activity;
    }

    static NavController navController(Activity activity) {
        return Navigation.findNavController(activity.findViewById(R.id.nav_host_fragment));
    }

    @Test
    public void withoutAKnownDestinationTheVenueScreenOpensAndBackClosesTheActivity() throws Exception {
        CyneTorActivity activity = openInVenue(-1);
        NavController nav = navController(activity);
        assertEquals(R.id.cyneTorFragment, nav.getGraph().getStartDestination());
        assertEquals(R.id.cyneTorVenueFragment, nav.getCurrentDestination().getId());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The text of each shown TextView under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    static RecyclerView standsList(Activity activity) {
        return activity.findViewById(app.resources.ResourceIds.standsRecyclerView);
    }

    /** Whether the list's adapter holds the stands too (a row tapped before they come finds no stand for its menu). */
    static boolean standsLoaded(Activity activity) {
        RecyclerView.Adapter<?> adapter = standsList(activity).getAdapter();
        List<?> stands = adapter == null ? null : ((com.cynetor.vnorderui.stands.StandsAdapter) adapter).getStands();
        return stands != null && !stands.isEmpty();
    }

    static List<String> waitForStands(Activity activity, int rows) throws InterruptedException {
        idleUntil(() -> standsList(activity) != null && standsList(activity).getChildCount() >= rows && standsLoaded(activity));
        return texts(standsList(activity));
    }

    @Test
    public void theInVenueRouteListsTheSeedVenuesStandsAndMenus() throws Exception {
        CyneTorActivity activity = openInVenue(CyneTorActivity.MERCH);

        assertEquals(R.id.cyneTorVenueFragment, navController(activity).getCurrentDestination().getId());
        List<String> shown = waitForStands(activity, 3);
        assertEquals(List.of("Grill", "Demo Grill", "Grill to your seat", "Demo Grill", "Team Shop", "Demo Team Shop"), shown);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("MENUS"));
        assertEquals(View.GONE, activity.findViewById(R.id.close).getVisibility());
    }

    @Test
    public void backFromAStandsMenuListsEveryStandAgain() throws Exception {
        CyneTorActivity activity = openInVenue(CyneTorActivity.MERCH);
        List<String> every = new java.util.ArrayList<>(waitForStands(activity, 3));
        standsList(activity).getChildAt(0).performClick();
        idleUntil(() -> MenuScreenTest.menu(activity) != null && MenuScreenTest.menu(activity).getChildCount() > 0);

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        List<String> again = new java.util.ArrayList<>(waitForStands(activity, 3));
        java.util.Collections.sort(every);
        java.util.Collections.sort(again);
        assertEquals(every, again);
    }

    @Test
    public void aProductTypeFlowListsOnlyThatTypesStandsUnderItsTitle() throws Exception {
        CyneTorActivity activity = openInVenue(CyneTorActivity.MERCH);
        waitForStands(activity, 3);

        navController(activity).navigate(AppNavigationDirections.actionToFoodBevFlow().setProductType("Food").setShowBackButton(true));
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.standsFragment, navController(activity).getCurrentDestination().getId());
        idleUntil(() -> texts(standsList(activity)).equals(List.of("Grill", "Demo Grill", "Grill to your seat", "Demo Grill")));
        assertEquals(List.of("Grill", "Demo Grill", "Grill to your seat", "Demo Grill"), texts(standsList(activity)));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("FOOD & BEVERAGE"));
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Team Shop"));
        assertEquals(View.GONE, activity.findViewById(R.id.close).getVisibility());
    }
}
