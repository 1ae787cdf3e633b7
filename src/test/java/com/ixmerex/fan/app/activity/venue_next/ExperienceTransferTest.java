/*
 * Covers sending purchased experiences from an order's receipt and accepting one sent to the user.
 * orderTours and items are package-visible helpers, also used by the redeem test, that call the
 * order service and the transfer repository directly inside runBlocking on the IO dispatcher, so
 * tests can place orders and read item states without the UI. The first test picks a quantity,
 * shows that a malformed address changes nothing on the server, then sends both items. The second
 * creates a transfer directly, switches the signed-in user and accepts it through the dialog.
 * Setup clears the core singleton and the cart, and teardown stops the stub server.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.cart.model.Cart;
import app.cart.model.CartEntry;
import app.cart.model.Order;
import app.cart.model.UserItem;
import app.melvolia.transfer.MelvoliaRepository;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vncore.service.UserDeviceService;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnorder.orders.service.OrderService;
import com.cynetor.vnorderui.experience.transfer.AcceptMarketplaceTransferDialogFragment;
import com.cynetor.vnorderui.orders.summary.OrderSummaryEntryPoint;
import com.cynetor.vnorderui.orders.summary.OrderSummaryFragment;
import com.ixmerex.fan.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** Sending purchased experiences from the receipt and accepting one sent to the user, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceTransferTest {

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

    /** An experience order placed by the app for the signed-in user. */
    static Order orderTours(String item, String variant, int quantity) throws Exception {
        // Item uuid and variant id pick the experience and its event, and quantity sets how many
        // items the order yields.
        CartEntry entry = new CartEntry();
        entry.setItemUUID(item);
        entry.setItemID(variant);
        entry.setQuantity(quantity);
        Cart cart = new Cart();
        cart.setMenuUUID("menu-tours");
        cart.setEmail("ada@example.com");
        cart.setEntries(new ArrayList<>(List.of(entry)));
        // runBlocking holds the test thread until the order is placed, and await(c) resumes on the
        // continuation it is given.
        return BuildersKt.runBlocking(Dispatchers.getIO(),
                (s, c) -> new OrderService(RuntimeEnvironment.getApplication()).placeExperienceOrder(cart).await(c));
    }

    /** The signed-in user's items on the stand-in. */
    static List<UserItem> items() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Reads the items of whichever user the core singleton holds at that moment, so the result
        // changes once the user is switched.
        return BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new MelvoliaRepository(app).fetchUserItems());
    }

    private static boolean shown(View view) {
        // Null-safe, and isShown is true only when the view and all of its ancestors are visible.
        return view != null && view.isShown();
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void twoToursAreSentFromTheReceiptOnlyToAValidAddress() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        Order placed = orderTours("item-tour", "variant-tour-opener", 2);
        CyneTorActivityTest.navController(activity).navigate(R.id.action_nav_to_order_summary,
                OrderSummaryFragment.Companion.createArguments(true, placed.getUuid(), OrderSummaryEntryPoint.MY_ORDERS, "", -1));
        // The transfer action appears once the receipt has loaded with items left to send.
        idleUntil(() -> shown(activity.findViewById(R.id.transferAction)));

        activity.findViewById(R.id.transferAction).performClick();
        // With two items to send, a number picker first asks how many.
        idleUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.number_picker) != null);
        Dialog picker = latestDialog();
        ((NumberPicker) picker.findViewById(R.id.number_picker)).setValue(2);
        picker.findViewById(R.id.dialog_button).performClick();
        idleUntil(() -> shown(activity.findViewById(R.id.emailText)));

        EditText email = activity.findViewById(R.id.emailText);
        // An address without a top-level domain.
        email.setText("friend@example");
        activity.findViewById(R.id.transferButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity.findViewById(R.id.emailValidationError)));
        // Both items remain active, so the refused address sent nothing to the server.
        assertEquals(List.of("active", "active"), items().stream().map(UserItem::getState).collect(Collectors.toList()));

        email.setText("friend@example.com");
        ((EditText) activity.findViewById(R.id.descriptionText)).setText("Enjoy the tour");
        activity.findViewById(R.id.transferButton).performClick();
        idleUntil(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing()
                && latestDialog().findViewById(android.R.id.message) != null);
        AlertDialog success = (AlertDialog) latestDialog();
        assertEquals("2 × Stadium Tour sent to friend@example.com.", ((TextView) success.findViewById(android.R.id.message)).getText().toString());
        List<UserItem> sent = items();
        assertEquals(List.of("transfer_initiated", "transfer_initiated"), sent.stream().map(UserItem::getState).collect(Collectors.toList()));
        // Each item gets its own transfer uuid, so there are two distinct values.
        assertEquals(2, sent.stream().map(UserItem::getActiveTransferUUID).distinct().count());

        // Done returns to the receipt, whose order now has nothing left to send
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> CyneTorActivityTest.navController(activity).getCurrentDestination().getId() == R.id.orderSummaryFragment);
        // The action is GONE once no active item is left.
        idleUntil(() -> activity.findViewById(R.id.transferAction) != null && activity.findViewById(R.id.transferAction).getVisibility() == View.GONE);
    }

    @Test
    public void theRecipientAcceptsTheTransferAndHoldsTheExperience() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        // A single item, so items().get(0) is that item.
        orderTours("item-warmup", "variant-warmup-opener", 1);
        String item = items().get(0).getUuid();
        Context app = RuntimeEnvironment.getApplication();
        BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> {
            // Creates the transfer straight through the repository, with an empty message.
            new MelvoliaRepository(app).createTransfer(item, "ada@example.com", "friend@example.com", "");
            return Unit.INSTANCE;
        });
        // The item's active transfer uuid names the transfer to accept.
        String transferId = items().get(0).getActiveTransferUUID();

        // the recipient, another user of the stand-in
        CyneTor.INSTANCE.setUser(BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new UserDeviceService(app).fetchDevice().await(c)));
        AcceptMarketplaceTransferDialogFragment dialog = AcceptMarketplaceTransferDialogFragment.Companion.newInstance(
                new AcceptMarketplaceTransferDialogFragment.Data(transferId, "Warm-up Viewing", "ada@example.com", "Season Opener", "January 1, 2030"));
        // Stays null if the success listener never runs, which would make the assertion fail.
        AtomicReference<Boolean> reported = new AtomicReference<>();
        dialog.setOnSuccessListener(accepted -> {
            reported.set(accepted);
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "accept");
        idleUntil(() -> dialog.getView() != null);
        assertEquals("From ada@example.com", ((TextView) dialog.getView().findViewById(R.id.from_label)).getText().toString());

        dialog.getView().findViewById(R.id.accept_button).performClick();
        // Accepting asks for confirmation in an AlertDialog.
        idleUntil(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, reported.get());

        List<UserItem> received = items();
        // The recipient now holds exactly one item, in the accepted state.
        assertEquals(1, received.size());
        assertEquals("transfer_accepted", received.get(0).getState());
        assertEquals("Warm-up Viewing", received.get(0).getName());
    }
}
