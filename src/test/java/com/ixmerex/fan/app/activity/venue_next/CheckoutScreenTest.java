/*
 * Runs the ordering flow with Robolectric, from a stand's menu through checkout, against the local
 * StubServer. openMenu navigates to a stand's menu, add puts items in the cart through the
 * add-to-cart sheet, checkout opens the checkout screen, and pay fills the receipt e-mail and
 * presses the order button. The tests cover form checks before payment, removing cart lines, a
 * promo code that brings the total to zero and one that is refused. placedOrder reads back the
 * order the server received so its fields can be checked. The ordering singletons are cleared
 * before each test and the server is stopped after it.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static com.ixmerex.fan.app.activity.venue_next.CyneTorActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import com.braintreepayments.api.dropin.DropInActivity;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnorderui.orders.CheckoutFragment;
import com.cynetor.vnorderui.orders.CheckoutViewModel;
import com.google.gson.JsonObject;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmerex.fan.app.AppNavigationDirections;
import com.ixmerex.fan.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.OrderingHost;
import stubs.StubServer;

/** Checkout and pay from a stand's menu, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutScreenTest {

    /**
     * Clears the shared environment, user, socket, cart and current order. placedOrder waits for a
     * non-null current order, so an order left from an earlier test would end that wait early.
     */
    @Before
    public void noEarlierStart() {
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        AppState.INSTANCE.setCart(null);
        AppState.INSTANCE.setCurrentOrder(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Opens the venue, then the stands of a product type as the app's flow actions do (checkout
     * needs the stands' product type), taps the stand showing the text and waits for its menu.
     */
    static CyneTorActivity openMenu(androidx.navigation.NavDirections flow, String stand, String item) throws InterruptedException {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        CyneTorActivityTest.navController(activity).navigate(flow);
        // the venue's list goes once the navigation's fragment transaction runs
        ShadowLooper.idleMainLooper();
        // Waits for the list to exist, show the stand's name and report that it has loaded. The
        // list text is upper-cased before the comparison, so the stand must be given in upper
        // case.
        idleUntil(() -> CyneTorActivityTest.standsList(activity) != null
                && texts(CyneTorActivityTest.standsList(activity)).toString().toUpperCase().contains(stand)
                && CyneTorActivityTest.standsLoaded(activity));
        RecyclerView stands = CyneTorActivityTest.standsList(activity);
        // Clicks the first row whose text contains the stand; when no row does, nothing is
        // clicked.
        for (int i = 0; i < stands.getChildCount(); i++) {
            if (texts(stands.getChildAt(i)).toString().toUpperCase().contains(stand)) {
                stands.getChildAt(i).performClick();
                break;
            }
        }
        // Waits until the menu view exists and its texts include the item.
        idleUntil(() -> MenuScreenTest.menu(activity) != null && texts(MenuScreenTest.menu(activity)).contains(item));
        return activity;
    }

    private static CyneTorActivity openGrill() throws InterruptedException {
        // Opens the food flow's GRILL stand and waits until BURGER shows; the food tests add their
        // items from this menu.
        return openMenu(AppNavigationDirections.actionToFoodBevFlow().setProductType("Food"), "GRILL", "BURGER");
    }

    /** Adds the menu item shown under the name through its add-to-cart sheet. */
    static void add(CyneTorActivity activity, String name) throws InterruptedException {
        View sheet = MenuScreenTest.openSheet(activity, name);
        // The soda's sheet has a modifier list. The code waits for its three rows and picks the
        // second before adding.
        if (name.equals("SODA")) {
            android.widget.ListView modifiers = sheet.findViewById(ResourceIds.modifierListView);
            idleUntil(() -> modifiers.getChildCount() == 3);
            modifiers.getChildAt(1).performClick();
        }
        MenuScreenTest.tap(sheet, ResourceIds.addToCartButton);
        // The sheet closing is the sign that the item has reached the cart.
        idleUntil(() -> MenuScreenTest.sheet(activity) == null);
    }

    /** Opens checkout from the menu (the view-cart sheet's action) and waits for its priced total. */
    static CheckoutFragment checkout(CyneTorActivity activity) throws InterruptedException {
        Bundle args = new Bundle();
        // This argument matches what the view-cart sheet's navigation passes, so checkout behaves
        // as it does when opened from the menu.
        args.putString("fromFragment", "MenuFragment");
        CyneTorActivityTest.navController(activity).navigate(ResourceIds.action_standmenu_to_checkout, args);
        // Checkout counts as ready once its total is visible and has text.
        idleUntil(() -> shown(activity, R.id.checkoutTotalAmountTextView));
        // The checkout screen is then the primary navigation fragment of the host's fragment
        // manager; the cast fails if another fragment holds that place.
        return (CheckoutFragment) MenuScreenTest.screens(activity).getPrimaryNavigationFragment();
    }

    static boolean shown(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns false while the view is missing, hidden or still empty, so it can be polled as
        // the screen builds.
        return view != null && view.isShown() && view.getText().length() > 0;
    }

    static String text(Activity activity, int id) {
        // Unlike shown, this expects the view to exist and throws a NullPointerException when it
        // does not.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void pay(Activity activity, String email) {
        ((EditText) activity.findViewById(R.id.checkoutEmailReceiptTextInputEditText)).setText(email);
        activity.findViewById(R.id.completeOrderButton).performClick();
        // Idling the main looper runs the work the click posted, so validation errors are set
        // before the caller checks them.
        ShadowLooper.idleMainLooper();
    }

    static JsonObject placedOrder() throws InterruptedException {
        idleUntil(() -> AppState.INSTANCE.getCurrentOrder() != null);
        // Asks the server's ordering host for the order stored under the uuid of the order the app
        // placed, returned as a JsonObject.
        return StubServer.start().host(OrderingHost.class).order(AppState.INSTANCE.getCurrentOrder().getUuid());
    }

    /** Fills the card form that paying opens, as the fan does, and hands its nonce back to checkout. */
    static void payByCard(Activity activity) throws InterruptedException {
        ShadowActivity.IntentForResult form = null;
        // Polls at most 200 times. A started-for-result intent aimed at the drop-in card form is
        // kept, any other one is skipped, and when none is queued the code waits for the next one.
        for (int i = 0; i < 200 && form == null; i++) {
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && DropInActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                form = next;
            } else if (next == null) {
                idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
            }
        }
        // After 200 tries without finding the card form, the test fails here.
        assertNotNull("the card form opens", form);
        Activity cardForm = Robolectric.buildActivity(DropInActivity.class, form.intent).setup().get();
        ((EditText) cardForm.findViewById(R.id.dropin_card_number)).setText("4111 1111 1111 1111");
        ((EditText) cardForm.findViewById(R.id.dropin_expiry)).setText("12/39");
        ((EditText) cardForm.findViewById(R.id.dropin_cardholder_name)).setText("Ada Fan");
        cardForm.findViewById(R.id.dropin_add_card).performClick();
        // Hands the form's own result code and intent back to the paying activity by hand, as its
        // return would.
        shadowOf(activity).receiveResult(form.intent, shadowOf(cardForm).getResultCode(), shadowOf(cardForm).getResultIntent());
    }

    @Test
    public void aBadEmailThenAMissingNameWithLoyaltyRedeemedAreRefusedBeforeAnyPayment() throws Exception {
        CyneTorActivity activity = openGrill();
        add(activity, "BURGER");
        // Loyalty is marked redeemed on the activity-scoped view model before checkout opens; with
        // it set, a missing name is refused.
        new ViewModelProvider(activity).get(CheckoutViewModel.class).setLoyaltyRedeemed(true);
        checkout(activity);

        // An address with nothing after the @ is refused first, with the e-mail error.
        pay(activity, "ada@");
        assertEquals("Please enter a valid e-mail address",
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.checkoutEmailReceiptTextInputLayout)).getError()));
        // With a valid address the e-mail error clears and the name check is reached.
        pay(activity, "ada@example.com");
        assertNull(((TextInputLayout) activity.findViewById(R.id.checkoutEmailReceiptTextInputLayout)).getError());
        assertEquals("Please enter your name",
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.checkoutNameTextInputLayout)).getError()));
        // No PaymentFragment means neither refusal led on to payment.
        assertNull(MenuScreenTest.screens(activity).findFragmentByTag("PaymentFragment"));
    }

    @Test
    public void removingAnEntryAfterConfirmingLeavesTheOtherAndItsTotal() throws Exception {
        CyneTorActivity activity = openGrill();
        add(activity, "BURGER");
        add(activity, "SODA");
        checkout(activity);

        RecyclerView lines = activity.findViewById(R.id.cartRecyclerView);
        // Row 0 is the burger. Removing it asks for confirmation in a dialog fragment, which is
        // found among the host's fragments.
        lines.getChildAt(0).findViewById(R.id.cartEntryRemoveButton).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment confirm = null;
        for (Fragment f : MenuScreenTest.screens(activity).getFragments()) {
            if (f instanceof CheckoutFragment.RemoveCartEntryDialogFragment) {
                confirm = (DialogFragment) f;
            }
        }
        assertNotNull(confirm);
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Once the removal is confirmed, one line and a $4.86 total remain: the soda alone.
        idleUntil(() -> lines.getChildCount() == 1 && "$4.86".equals(text(activity, R.id.checkoutTotalAmountTextView)));

        assertEquals(1, AppState.INSTANCE.getCart().getItems().size());
        assertTrue(texts(lines.getChildAt(0)).contains("Soda"));
        assertEquals("$4.86", text(activity, R.id.checkoutTotalAmountTextView));
    }

    @Test
    public void aPromoCodeThatCoversTheOrderPlacesItWithoutTheCardForm() throws Exception {
        CyneTorActivity activity = openMenu(AppNavigationDirections.actionToMerchandiseFlow().setProductType("Merchandise"), "TEAM SHOP", "HOME JERSEY");
        add(activity, "HOME JERSEY");
        checkout(activity);
        // The single jersey costs $75.00 before any code is applied.
        assertEquals("$75.00", text(activity, R.id.checkoutTotalAmountTextView));

        activity.findViewById(R.id.checkoutApplyCodeButton).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog promo = ShadowDialog.getLatestDialog();
        ((EditText) promo.findViewById(R.id.promoCodeEditText)).setText("FREEJERSEY");
        promo.findViewById(R.id.promoCodeDoneButton).performClick();
        // A code covering the whole $75.00 turns the total into FREE and the button into PLACE
        // ORDER, with the discount shown as -$75.00.
        idleUntil(() -> "FREE".equals(text(activity, R.id.checkoutTotalAmountTextView)));
        assertEquals("PLACE ORDER", text(activity, R.id.completeOrderButton));
        assertTrue(shown(activity, R.id.discountAmountTextView));
        assertEquals("-$75.00", text(activity, R.id.discountAmountTextView));

        pay(activity, "ada@example.com");
        JsonObject order = placedOrder();
        // The placed order carries the code in its order context, a zero total and a zero first
        // payment. It has no card nonce, since the card form never opened.
        assertEquals("FREEJERSEY", order.getAsJsonObject("order_context").get("promo_code").getAsString());
        assertEquals(0, order.get("total_amount_in_cents").getAsInt());
        assertEquals(0, order.getAsJsonArray("payments").get(0).getAsJsonObject().get("amount").getAsInt());
        assertFalse(order.has("payment_method_nonce"));
        assertNull(MenuScreenTest.screens(activity).findFragmentByTag("PaymentFragment"));
    }

    @Test
    public void removingTheLastLineLeavesCheckoutForTheMenu() throws Exception {
        CyneTorActivity activity = openGrill();
        add(activity, "BURGER");
        checkout(activity);

        RecyclerView lines = activity.findViewById(R.id.cartRecyclerView);
        // The only line is removed, so confirming empties the cart.
        lines.getChildAt(0).findViewById(R.id.cartEntryRemoveButton).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment f : MenuScreenTest.screens(activity).getFragments()) {
            if (f instanceof CheckoutFragment.RemoveCartEntryDialogFragment) {
                ((AlertDialog) ((DialogFragment) f).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
        }
        // With the cart empty, checkout goes back to the menu destination; the cart may then be
        // null or empty.
        idleUntil(() -> CyneTorActivityTest.navController(activity).getCurrentDestination().getId() == R.id.menuFragment);
        assertTrue(AppState.INSTANCE.getCart() == null || AppState.INSTANCE.getCart().getItems().isEmpty());
    }

    @Test
    public void anUnknownPromoCodeIsRefusedInItsDialogAndLeavesTheTotal() throws Exception {
        CyneTorActivity activity = openMenu(AppNavigationDirections.actionToMerchandiseFlow().setProductType("Merchandise"), "TEAM SHOP", "HOME JERSEY");
        add(activity, "HOME JERSEY");
        checkout(activity);

        activity.findViewById(R.id.checkoutApplyCodeButton).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog promo = ShadowDialog.getLatestDialog();
        EditText code = promo.findViewById(R.id.promoCodeEditText);
        code.setText("NOPE");
        promo.findViewById(R.id.promoCodeDoneButton).performClick();
        // The refusal appears as an error on the code field. The dialog stays open, no order
        // context is set and the total is unchanged.
        idleUntil(() -> code.getError() != null);
        assertEquals("This promo code is not valid.", code.getError().toString());
        assertTrue(promo.isShowing());
        assertNull(AppState.INSTANCE.getCart().getOrderContext());
        assertEquals("$75.00", text(activity, R.id.checkoutTotalAmountTextView));
    }
}
