/*
 * Tests the delivery seat picker, which asks for section, row and seat through list dialogs whose
 * choices the stub server serves. The pick helper reopens a field's dialog until its list has
 * loaded, then selects a choice and confirms it. The served helper reads the ordering calls the
 * server has recorded. The first test drives the picker alone from the venue screen and checks the
 * seat handed to the stands view model's delivery delegate. The second goes through a delivery
 * menu, checkout and payment, then checks the seat on the placed order and its receipt.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import app.menu.model.Stand;
import app.resources.ResourceIds;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorderui.stands.StandsViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ixmerex.fan.app.AppNavigationDirections;
import com.ixmerex.fan.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import seats.model.Seat;
import stubs.OrderingHost;
import stubs.StubServer;

/** The delivery seat picker: section, row and seat from the stand-in's lists, handed to the delegate; a delivery order carries it. */
@RunWith(RobolectricTestRunner.class)
public class DeliverySeatPickerTest {

    @Before
    public void noEarlierStart() {
        // Resets the SDK singletons an earlier test in the same JVM may have set; the server is
        // stopped after each test, so the next one starts its own.
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** Taps the field until its dialog lists choices (the lists load in the background), picks one, confirms. */
    private static void pick(CyneTorActivity activity, int field, String choice) throws InterruptedException {
        AlertDialog[] shown = new AlertDialog[1];
        // Each poll taps the field again and takes the newest dialog. While that dialog's list has
        // no adapter or no items, it is dismissed, so the next tap opens a fresh one with whatever
        // has loaded by then.
        idleUntil(() -> {
            activity.findViewById(field).performClick();
            shown[0] = (AlertDialog) ShadowDialog.getLatestDialog();
            ListAdapter items = shown[0].getListView() == null ? null : shown[0].getListView().getAdapter();
            if (items == null || items.getCount() == 0) {
                shown[0].dismiss();
                return false;
            }
            return true;
        });
        ListAdapter items = shown[0].getListView().getAdapter();
        // Clicks every row whose text equals the choice; with no match, nothing is clicked before
        // the OK below.
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).toString().equals(choice)) {
                shown[0].getListView().performItemClick(null, i, i);
            }
        }
        // The positive button commits the selection. The main looper is then idled so the field
        // updates, and any load the confirmation starts is under way, before the caller goes on.
        shown[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The ordering calls the stand-in has served so far, into the list given. */
    private static List<String> served(List<String> into) {
        // The list is cleared and refilled in place, so a list captured by an idleUntil lambda
        // shows the latest calls on each poll. The caller can also print it when an assertion
        // fails.
        into.clear();
        into.addAll(StubServer.start().host(OrderingHost.class).served());
        return into;
    }

    @Test
    public void theSeatPickedThroughTheDialogsIsHandedOnAndThePickerCloses() throws Exception {
        // With -1 as no known destination, the activity opens on the venue screen, and the picker
        // is pushed over it below.
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(-1);
        StandsViewModel stands = new ViewModelProvider(activity).get(StandsViewModel.class);
        // The stand the menu was opened for (the seed's delivering grill), as a stand row's tap selects it.
        stands.setSelectedStand(new Stand("stand-grill", "Demo Grill", "101", null, null, "Food", null, null, null));
        List<Seat> handed = new ArrayList<>();
        // Each seat the picker hands on lands in this list, so its size counts the delegate's
        // calls.
        stands.setDeliveryDelegate(handed::add);
        NavController nav = CyneTorActivityTest.navController(activity);
        nav.navigate(ResourceIds.deliveryMetadataFragment);
        ShadowLooper.idleMainLooper();

        // Continuing with empty fields marks them and stays.
        activity.findViewById(ResourceIds.delivery_metadata_seat_continue_button).performClick();
        TextInputLayout section = activity.findViewById(ResourceIds.delivery_metadata_seat_section_text_input_layout);
        // Only the section's error is checked; the empty list shows that the empty form was not
        // handed on.
        assertEquals("Please Enter a Section", section.getError().toString());
        assertTrue(handed.isEmpty());

        // the section's OK loads its rows, the row's OK its seats, before their pickers are opened
        List<String> served = new ArrayList<>();
        pick(activity, ResourceIds.delivery_metadata_seat_section_text_input_edit_text, "101");
        // Waits until the section's confirmation has asked the server for that section's rows,
        // since a row dialog opened earlier would be empty. The list is the assertion's message,
        // so a failure prints the calls made.
        idleUntil(() -> served(served).contains("GET api/v1/sections/101/rows"));
        assertTrue(served.toString(), served.contains("GET api/v1/sections/101/rows"));
        pick(activity, ResourceIds.delivery_metadata_seat_row_text_input_edit_text, "2");
        idleUntil(() -> served(served).contains("GET api/v1/sections/101/rows/2/seats"));
        assertTrue(served.toString(), served.contains("GET api/v1/sections/101/rows/2/seats"));
        pick(activity, ResourceIds.delivery_metadata_seat_seat_text_input_edit_text, "2");
        activity.findViewById(ResourceIds.delivery_metadata_seat_continue_button).performClick();
        ShadowLooper.idleMainLooper();

        // Exactly one seat is handed on. It carries the picked section, row and seat, the selected
        // stand's id and the section id the server gave, and the picker then returns to the venue
        // screen.
        assertEquals(1, handed.size());
        Seat seat = handed.get(0);
        assertEquals(List.of("101", "2", "2", "stand-grill", "loc-101"),
                List.of(seat.getSection(), seat.getRow(), seat.getSeatNumber(), seat.getStandId(), seat.getSectionId()));
        assertEquals(com.ixmerex.fan.app.R.id.cyneTorVenueFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void theSeatPickedOnADeliveryMenuReachesThePlacedOrderAndItsReceipt() throws Exception {
        CyneTorActivity activity = CheckoutScreenTest.openMenu(AppNavigationDirections.actionToFoodBevFlow().setProductType("Food"), "GRILL TO YOUR SEAT", "POPCORN");
        // the delivery menu's item asks for the seat first, then opens its add-to-cart sheet
        androidx.recyclerview.widget.RecyclerView menu = MenuScreenTest.menu(activity);
        // Taps every row showing the item; on this delivery menu that opens the seat picker before
        // any add-to-cart sheet.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (CyneTorActivityTest.texts(menu.getChildAt(i)).contains("POPCORN")) {
                menu.getChildAt(i).performClick();
            }
        }
        // The fields exist only once the picker's fragment is shown, and picking earlier would tap
        // a missing view.
        idleUntil(() -> activity.findViewById(ResourceIds.delivery_metadata_seat_section_text_input_edit_text) != null);
        pick(activity, ResourceIds.delivery_metadata_seat_section_text_input_edit_text, "101");
        pick(activity, ResourceIds.delivery_metadata_seat_row_text_input_edit_text, "2");
        pick(activity, ResourceIds.delivery_metadata_seat_seat_text_input_edit_text, "1");
        activity.findViewById(ResourceIds.delivery_metadata_seat_continue_button).performClick();
        // Confirming the seat opens the add-to-cart sheet, which closes again once the item has
        // been added.
        idleUntil(() -> MenuScreenTest.sheet(activity) != null && MenuScreenTest.sheet(activity).getView() != null);
        MenuScreenTest.tap(MenuScreenTest.sheet(activity).getView(), ResourceIds.addToCartButton);
        idleUntil(() -> MenuScreenTest.sheet(activity) == null);
        CheckoutScreenTest.checkout(activity);
        // Checkout shows the picked section, row and seat, separated by spaces, where a stand name
        // would go.
        assertEquals("101 2 1", CheckoutScreenTest.text(activity, R.id.standNameTextView));

        CheckoutScreenTest.pay(activity, "ada@example.com");
        CheckoutScreenTest.payByCard(activity);
        JsonObject seat = CheckoutScreenTest.placedOrder().getAsJsonObject("seat");
        // The placed order's seat object carries the same three picks under its own keys.
        assertEquals(List.of("101", "2", "1"), List.of(seat.get("sectionName").getAsString(), seat.get("row").getAsString(), seat.get("seat").getAsString()));
        idleUntil(() -> activity.findViewById(R.id.receiptSeatTextView) != null && activity.findViewById(R.id.receiptSeatTextView).isShown());
        // Once shown, the receipt joins the stand name and the three picks with middle dots.
        assertEquals("Demo Grill · 101 · 2 · 1", ((TextView) activity.findViewById(R.id.receiptSeatTextView)).getText().toString());
    }
}
