/*
 * Drives the menu's view models directly inside an activity opened in venue mode, without tapping
 * any views. grillMenu loads the "menu-grill" menu and waits on the Deferred it returns. sheetFor
 * picks an item by name and binds an add-to-cart view model to that menu model. The first test
 * checks the listed rows and the per-item limit, which counts units already in the shared AppState
 * cart. The second reads the same menu back through fetchMenuItems and the category and event
 * repositories. Set-up clears the CyneTor and AppState singletons, and teardown stops StubServer.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import app.cart.model.Cart;
import app.menu.model.Menu;
import app.menu.model.MenuItem;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnorderui.orders.AddToCartViewModel;
import com.cynetor.vnorderui.stands.StandViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Deferred;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/** The menu's view models in the in-venue activity, against the stand-in: a stand's menu and its categories, the item limit counting the cart. */
@RunWith(RobolectricTestRunner.class)
public class MenuFlowTest {

    /**
     * Clears the process-wide singletons that an earlier test in the same process may have set; a
     * cart left over from another test would count toward the item limit asserted below.
     */
    @Before
    public void noEarlierStart() {
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        AppState.INSTANCE.setCart(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Builds a Menu that holds only a uuid and asks the activity-scoped StandViewModel to load it.
     * idleUntil pumps until the Deferred completes, and the null-exception check turns a failed
     * load into a test failure instead of an empty item list.
     */
    private static StandViewModel grillMenu(CyneTorActivity activity) throws InterruptedException {
        StandViewModel menu = new ViewModelProvider(activity).get(StandViewModel.class);
        Menu grill = new Menu();
        grill.setUuid("menu-grill");
        Deferred<?> load = menu.refreshMenu(grill);
        idleUntil(load::isCompleted);
        assertEquals(null, load.getCompletionExceptionOrNull());
        return menu;
    }

    /**
     * Each item whose name matches is passed to setCategory, and a name with no match leaves the
     * selection as it was. The view model comes from the activity's default key, so a second call
     * in the same activity returns the same AddToCartViewModel, rebound to the menu.
     */
    private static AddToCartViewModel sheetFor(CyneTorActivity activity, StandViewModel menu, String name) {
        for (MenuItem item : menu.getMenuItems()) {
            if (item.getName().equals(name)) {
                menu.setCategory(item);
            }
        }
        AddToCartViewModel sheet = new ViewModelProvider(activity).get(AddToCartViewModel.class);
        sheet.setMenuViewModel(menu);
        return sheet;
    }

    @Test
    public void aStandsMenuListsItsItemsAndAddingIsRefusedAtTheItemsLimit() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        StandViewModel menu = grillMenu(activity);
        List<String> shown = new ArrayList<>();
        for (MenuItem item : menu.getMenuItems()) {
            shown.add(item.getCategory() + " " + item.getName() + " " + item.getPriceInCents());
        }
        // Each row is category, name and price in cents, so 899 and 450 are the $8.99 and $4.50
        // that the screen tests read off the views.
        assertEquals(List.of("Food Burger 899", "Drinks Soda 450"), shown);
        assertEquals("Drinks", menu.getSections().get(1).getName());

        AddToCartViewModel sheet = sheetFor(activity, menu, "Burger");
        // One increment takes the sheet's quantity to the two burgers expected in the cart below,
        // and the assertion shows that two is still under the limit.
        sheet.incrementQuantity();
        assertFalse(sheet.isLimitReached());
        // the two burgers go in as one line of a new cart for the menu
        Deferred<?> add = sheet.sendOrderNote("Food");
        idleUntil(add::isCompleted);
        assertEquals(null, add.getCompletionExceptionOrNull());
        Cart cart = AppState.INSTANCE.getCart();
        assertEquals("menu-grill", cart.getMenuUUID());
        assertEquals(1, cart.getItems().size());
        assertEquals(Integer.valueOf(2), cart.getItems().get(0).getQuantity());

        // The limit (3 burgers) counts the cart's units: 1 chosen with 2 held reaches it (+ is refused).
        AddToCartViewModel burger = new ViewModelProvider(activity).get("another sheet", AddToCartViewModel.class);
        // Nothing is incremented on this separately keyed instance, so the limit it reports comes
        // from the two cart units alone.
        burger.setMenuViewModel(menu);
        assertTrue(burger.isLimitReached());

        // sheetFor returns the default-keyed instance used for the burger and switches its item to
        // Soda. Two increments stay under the limit, so the cart's burgers do not count against
        // Soda.
        AddToCartViewModel soda = sheetFor(activity, menu, "Soda");
        soda.incrementQuantity();
        soda.incrementQuantity();
        assertFalse(soda.isLimitReached());
    }

    /**
     * Waits for completion, fails the test on any exception the Deferred completed with, and only
     * then calls getCompleted, which needs a completed Deferred.
     */
    private static <T> T await(Deferred<T> work) throws InterruptedException {
        idleUntil(work::isCompleted);
        assertEquals(null, work.getCompletionExceptionOrNull());
        return work.getCompleted();
    }

    @Test
    public void aMenusLoadIsKeptInTheCacheAndReadBackWithItsVariantsAndChoices() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        StandViewModel menu = grillMenu(activity);
        List<String> kept = new ArrayList<>();
        // fetchMenuItems is awaited after grillMenu's load has finished. Each entry records name,
        // variant count and modifier-group count, for example "Soda 2 1".
        for (MenuItem item : await(menu.fetchMenuItems("menu-grill"))) {
            kept.add(item.getName() + " " + item.getVariants().size() + " " + item.getModifierGroups().size());
            if (item.getName().equals("Soda")) {
                assertEquals(2, item.getModifierGroups().get(0).getModifiers().size());
            }
        }
        // A null comparator sorts Strings in natural order, so the assertion does not depend on
        // the order the items come back in.
        kept.sort(null);
        assertEquals(List.of("Burger 1 0", "Soda 2 1"), kept);
        List<String> categories = new ArrayList<>();
        // CategoryRepository and EventRepository are built on the activity itself, outside the
        // view model, and are queried by the same menu uuid.
        for (app.menu.model.Category category : await(new app.menu.CategoryRepository(activity).getCategories("menu-grill"))) {
            categories.add(category.getName());
        }
        categories.sort(null);
        assertEquals(List.of("Drinks", "Food"), categories);
        // Only the first event returned for the menu is checked.
        assertEquals("Season Opener", await(new app.menu.EventRepository(activity).getEventsByMenuUuid("menu-grill")).get(0).getName());
    }
}
