/*
 * Exercises the menu through its views rather than its view models. openGrill taps the first stand
 * row and waits for the menu RecyclerView. openSheet taps a row by its text and waits for the
 * fragment tagged "AddToCartFragment", and tap clicks a view and then drains the main looper.
 * screens returns the fragment manager inside the nav host, where the sheet and the error dialog
 * are found. The tests add a soda with its modifier, hit the burger limit and the required-choice
 * refusal, and leave a menu holding a cart through the toolbar.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static com.ixmerex.fan.app.activity.venue_next.CyneTorActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.model.Cart;
import app.resources.ResourceIds;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vncoreui.ui.ErrorDialogFragment;
import com.cynetor.vnorder.AppState;
import com.ixmerex.fan.app.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** A stand's menu and its add-to-cart sheet, from the in-venue stands list against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

    /**
     * The cart is cleared so that the cart assertions, including assertNull after a refused add,
     * see only what this test added.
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

    /** Opens the venue, taps the stand "Grill" and waits for its menu's rows. */
    static RecyclerView openGrill(CyneTorActivity activity) throws InterruptedException {
        // Waits until three stand rows are listed, then clicks the first row, which these tests
        // treat as the Grill stand.
        CyneTorActivityTest.waitForStands(activity, 3);
        CyneTorActivityTest.standsList(activity).getChildAt(0).performClick();
        // The menu view exists only after the click has navigated, so the wait checks for null
        // before it counts children, and it needs at least four bound rows before anything is
        // read.
        idleUntil(() -> menu(activity) != null && menu(activity).getChildCount() >= 4);
        return menu(activity);
    }

    static RecyclerView menu(CyneTorActivity activity) {
        return activity.findViewById(ResourceIds.menuRecyclerView);
    }

    /**
     * The screens are child fragments of the nav host, not of the activity's own manager, so
     * lookups by tag and the fragment list must go through this manager.
     */
    static FragmentManager screens(CyneTorActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
    }

    /** Taps the menu row showing the name and waits for its add-to-cart sheet. */
    static View openSheet(CyneTorActivity activity, String name) throws InterruptedException {
        // Clicks every row whose texts contain the name. If no row matches, nothing is clicked and
        // the wait below never finds a sheet.
        RecyclerView menu = menu(activity);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i)).contains(name)) {
                menu.getChildAt(i).performClick();
            }
        }
        idleUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        return sheet(activity).getView();
    }

    static Fragment sheet(CyneTorActivity activity) {
        return screens(activity).findFragmentByTag("AddToCartFragment");
    }

    /**
     * Draining the main looper after the click lets posted UI work, such as the quantity text and
     * any dialog, run before the caller asserts.
     */
    static void tap(View sheet, int id) {
        sheet.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String quantity(View sheet) {
        return ((TextView) sheet.findViewById(ResourceIds.quantityTextView)).getText().toString();
    }

    @Test
    public void theGrillsMenuAddsASodaWithItsIceChoiceAndTheCartSheetShowsCountAndTotal() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        RecyclerView menu = openGrill(activity);
        List<String> shown = texts(menu);
        // Blank texts are dropped so only visible labels are compared; names and section headers
        // appear upper-cased, and prices in dollars.
        shown.removeIf(String::isEmpty);
        assertEquals(List.of("FOOD", "BURGER", "$8.99", "DRINKS", "SODA", "$4.50"), shown);

        View sheet = openSheet(activity, "SODA");
        ListView modifiers = sheet.findViewById(ResourceIds.modifierListView);
        // The three rows are the group header "Options" and its two modifiers, so clicking child 1
        // picks "Ice".
        idleUntil(() -> modifiers.getChildCount() == 3);
        assertEquals(List.of("Options", "Ice", "No ice"), texts(modifiers));
        modifiers.getChildAt(1).performClick();
        tap(sheet, ResourceIds.addToCartButton);
        // The sheet closes once the add has gone through, so its fragment disappearing marks the
        // cart as written.
        idleUntil(() -> sheet(activity) == null);

        Cart cart = AppState.INSTANCE.getCart();
        assertEquals("menu-grill", cart.getMenuUUID());
        assertEquals("item-soda", cart.getItems().get(0).getItemUUID());
        // The cart bar's quantity view is updated after the cart changes, so the test waits for
        // "1" before reading the total beside it.
        idleUntil(() -> "1".equals(((TextView) activity.findViewById(ResourceIds.quantityTextView)).getText().toString()));
        assertEquals("1", ((TextView) activity.findViewById(ResourceIds.quantityTextView)).getText().toString());
        assertEquals("$4.86", ((TextView) activity.findViewById(ResourceIds.totalTextView)).getText().toString());
    }

    @Test
    public void plusIsRefusedAtTheBurgersLimitAndASodaWithoutItsRequiredChoiceIsNotAdded() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        openGrill(activity);

        View burger = openSheet(activity, "BURGER");
        assertTrue(texts(burger).contains("Limit 3 per order"));
        // Two taps from the starting quantity of one reach 3. The third tap leaves the count at 3
        // and shows an ErrorDialogFragment in the nav host's manager.
        tap(burger, ResourceIds.plusButton);
        tap(burger, ResourceIds.plusButton);
        assertEquals("3", quantity(burger));
        tap(burger, ResourceIds.plusButton);
        assertEquals("3", quantity(burger));
        assertTrue(screens(activity).getFragments().stream().anyMatch(f -> f instanceof ErrorDialogFragment));
        // Waiting for the burger sheet to leave stops openSheet below from finding it still
        // attached under the same tag.
        tap(burger, ResourceIds.closeButton);
        idleUntil(() -> sheet(activity) == null);

        View soda = openSheet(activity, "SODA");
        // With no modifier chosen, the add is refused and the message appears in the sheet itself;
        // the null cart shows that nothing was created.
        tap(soda, ResourceIds.addToCartButton);
        idleUntil(() -> texts(soda).contains("Please make the required choices for this item."));
        assertTrue(texts(soda).contains("Please make the required choices for this item."));
        assertNull(AppState.INSTANCE.getCart());
    }

    @Test
    public void leavingAMenuWithACartAsksFirstAndConfirmingEmptiesTheCartAndGoesBack() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        openGrill(activity);
        // Leaving only prompts when a cart exists, so one burger is added first through the
        // checkout test's helper.
        CheckoutScreenTest.add(activity, "BURGER");

        androidx.appcompat.widget.Toolbar toolbar = screens(activity).getPrimaryNavigationFragment().requireView().findViewById(R.id.toolbar);
        // The toolbar's navigation icon is an ImageButton child, so clicking each ImageButton
        // child presses it without needing its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Cancel this order? The items in your cart will be removed.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button confirms: the cart is set to null and navigation returns to the
        // venue fragment.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(null, AppState.INSTANCE.getCart());
        assertEquals(R.id.cyneTorVenueFragment, CyneTorActivityTest.navController(activity).getCurrentDestination().getId());
    }
}
