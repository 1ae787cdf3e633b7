/*
 * Starts the app through LoadingActivity against the StubServer and waits until CyneTor is
 * initialized with a web socket and the next activity has been started. Then it calls the stand,
 * menu, section, row, seat and availability services and checks the stub's data and what the Room
 * cache gives back. Each call returns a Deferred that await() blocks on with runBlocking. The last
 * test checks that a server error reaches the caller as StandService.StandsException carrying the
 * server's message.
 */
package com.cynetor.vnorder;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.menu.MenuRepository;
import app.menu.StandRepository;
import app.menu.model.Menu;
import app.menu.model.MenuItem;
import app.menu.model.Stand;
import app.venue.Venue;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.seats.service.RowService;
import com.cynetor.vnorder.seats.service.SeatService;
import com.cynetor.vnorder.seats.service.SectionService;
import com.cynetor.vnorder.stands.service.MenuResponse;
import com.cynetor.vnorder.stands.service.StandService;
import com.cynetor.vnorder.stands.service.StandServiceEvent;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.activity.LoadingActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import seats.model.Seat;
import seats.model.Section;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderingCatalogTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static Context startTheApp() throws InterruptedException {
        // the SDK is an object: a start in an earlier test would otherwise look like this one's
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        // The server must be up before LoadingActivity starts, since the app's start talks to it.
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // The package's launcher intent, so LoadingActivity starts as it would from the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume.
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        // Waits for three things: the next activity started, a web socket set on CyneTor, and the
        // initialized flag.
        idleUntil(() -> Shadows.shadowOf(loading).peekNextStartedActivity() != null && CyneTor.INSTANCE.getWebSocket() != null
                && MainApplication.isIsCyneTorInitilized());
        // Fails the test here if the wait ended without initialization.
        assertTrue(MainApplication.isIsCyneTorInitilized());
        return app;
    }

    private static <T> T await(Deferred<T> deferred) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> deferred.await(completion));
    }

    /**
     * A Stand carrying only its uuid, which is the part these availability calls send.
     */
    private static Stand stand(String uuid) {
        Stand stand = new Stand();
        stand.setUuid(uuid);
        return stand;
    }

    @Test
    public void theVenuesStandsAndAMenuAreFetchedAndKeptInTheRoomCache() throws Exception {
        Context app = startTheApp();
        StandRepository stands = new StandRepository(app);
        MenuRepository menus = new MenuRepository(app);

        // fetchStands returns the stands as items (4) and the menus as categories (6).
        StandServiceEvent event = await(stands.fetchStands());
        assertEquals(4, event.getItems().size());
        assertEquals(6, event.getCategories().size());
        // Stands and menus are saved separately; the reads below come from the Room cache.
        await(stands.saveStands(event.getItems()));
        await(menus.saveMenus(event.getCategories()));

        List<String> names = new ArrayList<>();
        // fetchStandsSorted reads back by name, as the alphabetical list below shows.
        for (Stand stand : await(stands.fetchStandsSorted())) {
            names.add(stand.getName() + " (" + stand.getProductType() + ")");
        }
        assertEquals(Arrays.asList("Demo Grill (Food)", "Demo Team Shop (Merchandise)", "Venue Experiences (Experience)", "Venue VIP Lounge (Experience)"), names);
        assertEquals(6, await(menus.getMenus()).size());
        // Two of the six menus have product type "Merchandise".
        assertEquals(2, await(menus.getMenusByType("Merchandise")).size());

        // Finds the grill menu by uuid; if it were missing, grill would stay null for loadMenu.
        Menu grill = null;
        for (Menu menu : event.getCategories()) {
            if (menu.getUuid().equals("menu-grill")) {
                grill = menu;
            }
        }
        MenuResponse response = await(menus.loadMenu(grill));
        List<MenuItem> items = response.getItems();
        assertEquals(2, items.size());
        assertEquals("Soda", items.get(1).getName());
        // The second variant of Soda costs 550 cents.
        assertEquals(Integer.valueOf(550), items.get(1).getVariants().get(1).getPriceInCents());
        // FetchMenuItemsJob names each variant by its item and position
        assertEquals("item-soda-1", items.get(1).getVariants().get(1).getUuid());
        assertEquals("Season Opener", response.getEvents().get(0).getName());
    }

    @Test
    public void theSeatsOfASectionAreFetchedForInSeatDelivery() throws Exception {
        Context app = startTheApp();
        // The current venue is set during the app start above.
        Venue venue = CyneTor.INSTANCE.getCurrentVenue();

        // Sections are asked per venue and stand.
        List<Section> sections = await(new SectionService(app).getSections(venue, "stand-grill"));
        assertEquals(2, sections.size());
        assertEquals("101", sections.get(0).getName());
        assertEquals(Arrays.asList(1, 2), sections.get(0).getAisleIds());
        assertTrue(sections.get(1).isSuite());

        // Rows of section "101", asked with that section's aisle ids.
        assertEquals(Arrays.asList("1", "2"), await(new RowService(app).fetchRowsAsync("101", venue, sections.get(0).getAisleIds())));
        // Seats of section "101", row "1"; each is tagged with the stand it was fetched for.
        List<Seat> seats = await(new SeatService(app).getSeatsAsync("101", "1", venue, "stand-grill", sections.get(0).getAisleIds()));
        assertEquals(3, seats.size());
        assertEquals("3", seats.get(2).getSeat());
        assertEquals("stand-grill", seats.get(2).getStandId());
    }

    @Test
    public void availabilityIsTheStandsSlotsOfTheDayAsked() throws Exception {
        Context app = startTheApp();
        StandService service = new StandService(app);

        // A null date returns every day with slots: two day keys.
        Map<?, ?> all = await(service.getAvailability(stand("stand-grill"), null));
        assertEquals(2, all.size());
        // A date limits the map to that day, keyed by its "yyyy-MM-dd" text.
        Map<?, ?> day = await(service.getAvailability(stand("stand-grill"),
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2030-01-02")));
        assertEquals(1, day.size());
        assertEquals(1, ((List<?>) day.get("2030-01-02")).size());
    }

    @Test
    public void aServiceErrorArrivesAsTheServersHttpError() throws Exception {
        Context app = startTheApp();
        try {
            // The stub knows no such stand, so the call fails with the server's error.
            await(new StandService(app).getAvailability(stand("no-such-stand"), null));
            // fail throws AssertionError, an Error rather than an Exception, so the catch below
            // does not swallow it.
            fail("expected StandsException");
        } catch (Exception thrown) {
            // The exception's toString is the assertion message, so a wrong type shows what was
            // thrown.
            assertTrue(thrown.toString(), thrown instanceof StandService.StandsException);
            StandService.StandsException e = (StandService.StandsException) thrown;
            assertEquals("Stand not found", e.getMessage());
            // The server's error body reaches the exception through getError.
            assertEquals("Stand not found", e.getError().getFriendlyMessage());
        }
    }
}
