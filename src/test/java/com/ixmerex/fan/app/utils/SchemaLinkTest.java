package com.ixmerex.fan.app.utils;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vncore.types.DeepLinkable;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.venue_next.CyneTorActivityTest;
import com.ixmerex.fan.app.activity.SchemaHandlingActivity;
import com.ixmerex.fan.app.activity.TicketmasterActivity;
import com.ixmerex.fan.app.activity.TicketsAndPassesActivity;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.app.activity.trivia.TriviaActivity;
import com.ixmerex.fan.app.activity.venue_next.CyneTorActivity;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.StubServer;

/** The app's scheme links (fanx://{type}/{id}) as the system hands them to the app after its start. */
@RunWith(RobolectricTestRunner.class)
public class SchemaLinkTest {

    @Before
    public void noEarlierStart() {
        // Clearing the SDK's environment, user and socket, and setting the static flag to false,
        // makes an ordering link behave as if the SDK never started.
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        ReflectionHelpers.setStaticField(MainApplication.class, "isCyneTorInitilized", false);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** The app's start from the launcher up to the ordering SDK's start. */
    static void startApp() throws Exception {
        // Uses the ordering-SDK test's own start sequence, so both test classes begin from the
        // same app state.
        CyneTorActivityTest.startApp();
    }

    /** The screen the link opens: the system picks the activity by the manifest's filters. */
    static Intent follow(String link) {
        Context app = RuntimeEnvironment.getApplication();
        // Setting the package limits resolution to this app's activities. The assert then proves
        // the manifest's filters send the link to SchemaHandlingActivity.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        assertEquals(SchemaHandlingActivity.class.getName(), view.resolveActivity(app.getPackageManager()).getClassName());
        Activity handling = Robolectric.buildActivity(SchemaHandlingActivity.class, view).setup().get();
        // The handler finishes during setup once it has started its target. The started intent is
        // null when it starts nothing, as the unstarted ordering case shows.
        assertTrue(handling.isFinishing());
        return Shadows.shadowOf(handling).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void anOrderingLinkOpensTheVenuesStands() throws Exception {
        startApp();
        Intent opened = follow("fanx://venue_next/foodAndBeverage");
        assertEquals(CyneTorActivity.class.getName(), screen(opened));
        // The path segment foodAndBeverage maps to the FOOD_AND_BEV destination. Using -1 as the
        // default makes a missing extra fail the compare.
        assertEquals(CyneTorActivity.FOOD_AND_BEV, opened.getIntExtra(CyneTorActivity.VENUE_NEXT_DESTINATION, -1));
        CyneTorActivity venue = Robolectric.buildActivity(CyneTorActivity.class, opened).setup().get();
        // The navigation host must show the venue fragment for that destination.
        assertEquals(R.id.cyneTorVenueFragment, Navigation.findNavController(venue.findViewById(R.id.nav_host_fragment))
                .getCurrentDestination().getId());
        // This id comes from app.resources.ResourceIds, not the app's R. The wait ends once at
        // least three stands are drawn.
        androidx.recyclerview.widget.RecyclerView stands = venue.findViewById(app.resources.ResourceIds.standsRecyclerView);
        idleUntil(() -> stands != null && stands.getChildCount() >= 3);
        assertEquals("Grill", firstText(stands.getChildAt(0)));
    }

    /**
     * Depth-first search in child order that returns the text of the first TextView under the
     * view. A view that is neither a TextView nor a ViewGroup gives null at once, as does a group
     * with no TextView anywhere below it.
     */
    static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((android.view.ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** Takes the ordering SDK's links of one host and notes them. */
    static final class HostLinks implements DeepLinkable {
        /**
         * The nanoTime suffix gives each instance its own host, so one instance's
         * canHandleDeepLink refuses another's links.
         */
        final String host = "experience-" + System.nanoTime();
        final List<Uri> handled = new ArrayList<>();

        @Override
        public boolean canHandleDeepLink(Uri uri) {
            // Only the host is compared; scheme and path are ignored.
            return host.equals(uri.getHost());
        }

        @Override
        public void handleDeepLink(View view, Uri uri) {
            // The view is ignored; only the links that arrived, in order, are kept for the assert.
            handled.add(uri);
        }
    }

    @Test
    public void eachKindOfLinkOpensItsScreen() throws Exception {
        startApp();
        Intent game = follow("fanx://game/demo-game-1");
        assertEquals(EventDetailActivity.class.getName(), screen(game));
        // The game link's id reaches EventDetailActivity inside a Parceler-wrapped AppContext
        // under the appContext extra.
        AppContext shown = Parcels.unwrap(game.getParcelableExtra("appContext"));
        assertEquals("demo-game-1", shown.getId());
        EventDetailActivity event = Robolectric.buildActivity(EventDetailActivity.class, game).setup().get();
        // updateGame gives the game for that id, here the seeded football game.
        assertEquals("Demo Hawks Football vs. Demo Owls", event.updateGame().getName());

        Intent trivia = follow("fanx://trivia_game/quiz-7");
        assertEquals(TriviaActivity.class.getName(), screen(trivia));
        // The trivia link's path is passed on unchanged as the quiz id.
        assertEquals("quiz-7", trivia.getStringExtra(TriviaActivity.TRIVIA_QUIZ_ID));

        // purchaseHistory maps to MY_ORDERS through the same destination extra as the food link.
        assertEquals(CyneTorActivity.MY_ORDERS, follow("fanx://venue_next/purchaseHistory")
                .getIntExtra(CyneTorActivity.VENUE_NEXT_DESTINATION, -1));

        // a link the ordering SDK takes goes to it through CyneTorActivity
        HostLinks experiences = new HostLinks();
        // After registration the SDK claims fanx links with this host. SchemaHandlingActivity
        // routes them to CyneTorActivity, and its setup hands the Uri to the handler.
        CyneTor.INSTANCE.registerDeepLinkable(experiences);
        Uri link = Uri.parse("fanx://" + experiences.host + "/menu/demo-menu");
        Intent venue = follow(link.toString());
        assertEquals(CyneTorActivity.class.getName(), screen(venue));
        Robolectric.buildActivity(CyneTorActivity.class, venue).setup();
        // Exactly one call, carrying the link unchanged.
        assertEquals(List.of(link), experiences.handled);
    }

    @Test
    public void orderingWaitsForTheSdkWhileTriviaDoesNot() throws Exception {
        // This test never calls startApp, so the ordering link starts nothing and a
        // service-unavailable toast shows instead.
        assertNull(follow("fanx://venue_next/merchandise"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.service_unavailable), ShadowToast.getTextOfLatestToast());
        // With the flag still false, a VENUE_NEXT notification falls back to HomeActivity.
        assertEquals(HomeActivity.class, DeepLinkUtil.getDestinationClassForNotification(null, new Relationship("VENUE_NEXT", "merchandise")));
        ReflectionHelpers.setStaticField(MainApplication.class, "isCyneTorInitilized", true);
        // Once the flag is set, the same relationship, spelled here in lower case, goes to
        // CyneTorActivity.
        assertEquals(CyneTorActivity.class, DeepLinkUtil.getDestinationClassForNotification(null, new Relationship("venue_next", "merchandise")));
        assertEquals(TriviaActivity.class, DeepLinkUtil.getDestinationClassForNotification(null, new Relationship("trivia_game", "q")));
        // An unrecognised type such as Fan Guide gives null, not a fallback screen.
        assertNull(DeepLinkUtil.getDestinationClassForNotification(null, new Relationship("Fan Guide", "x")));
    }

    @Test
    public void theTicketsLinkOpensEachTicketingOptionOfTheSchool() throws Exception {
        startApp();
        Intent tickets = follow("fanx://tickets/all");
        assertEquals(TicketsAndPassesActivity.class.getName(), screen(tickets));
        TicketsAndPassesActivity chooser = Robolectric.buildActivity(TicketsAndPassesActivity.class, tickets).setup().get();
        // The chooser's list is the first child of the content frame. The seeded school offers
        // three ticketing options.
        android.widget.ListView options = (android.widget.ListView) ((android.view.ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, options.getCount());
        List<String> opened = new ArrayList<>();
        // Taps each row in list order and collects the class name of each activity it starts.
        for (int i = 0; i < 3; i++) {
            options.performItemClick(null, i, i);
            opened.add(screen(Shadows.shadowOf(chooser).getNextStartedActivity()));
        }
        assertEquals(List.of(TicketmasterActivity.class.getName(), "com.zenritor.android.activities.ExperienceWebViewActivity",
                "com.belrelia.sdk.ui.activities.flashseats.MyEventsActivity"), opened);

        // with the door as the school's only option, the link opens it at once
        School school = App.dataService().fetchSchool();
        // Emptying the other two option lists on the fetched school is enough for the next follow
        // to see a single option.
        school.getTicketmasterPresenceConfigurations().clear();
        school.getFlashSeatsConfiguration().clear();
        assertEquals("com.zenritor.android.activities.ExperienceWebViewActivity", screen(follow("fanx://tickets/all")));
    }
}
