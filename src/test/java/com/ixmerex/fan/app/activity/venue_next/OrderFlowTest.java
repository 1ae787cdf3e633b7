/*
 * Follows orders from the menu to the receipt and back, and reorders from a receipt. Helpers from
 * MenuScreenTest and CheckoutScreenTest tap through the menu and the payment. place, openReceipt
 * and checkoutLines set up an earlier order, open its summary through navigation arguments and
 * wait for checkout's rows. Results are read from three places: the screens, AppState's cart and
 * current order, and the JSON that CheckoutScreenTest.placedOrder returns. Each test starts with
 * the CyneTor and AppState singletons cleared and stops StubServer at the end.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static com.ixmerex.fan.app.activity.venue_next.CyneTorActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;
import android.widget.ImageView;

import app.cart.model.Cart;
import app.cart.model.CartEntry;
import app.cart.model.Order;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vncore.protocol.AnalyticsInterface;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnorder.orders.service.OrderService;
import com.cynetor.vnorderui.orders.summary.OrderSummaryEntryPoint;
import com.cynetor.vnorderui.orders.summary.OrderSummaryFragment;
import com.google.gson.JsonObject;
import com.ixmerex.fan.app.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** The whole order: a stand from the every-stand list, two items, card payment, the summary, reorder. */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {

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
     * Compares the NavController's current destination id with the summary's.
     */
    private static boolean onSummary(CyneTorActivity activity) {
        return CyneTorActivityTest.navController(activity).getCurrentDestination().getId() == R.id.orderSummaryFragment;
    }

    @Test
    public void aStandsTwoItemsPaidByCardEndOnTheOrdersSummary() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        MenuScreenTest.openGrill(activity);
        CheckoutScreenTest.add(activity, "BURGER");
        CheckoutScreenTest.add(activity, "SODA");
        // viewCartButton opens checkout; the total is read only once its view is shown.
        activity.findViewById(R.id.viewCartButton).performClick();
        ShadowLooper.idleMainLooper();
        idleUntil(() -> CheckoutScreenTest.shown(activity, R.id.checkoutTotalAmountTextView));
        assertEquals("$14.57", CheckoutScreenTest.text(activity, R.id.checkoutTotalAmountTextView));

        // a tracker of the SDK's hears of the placed order's purchase (not yet fulfilled: its lines)
        List<Object[]> tracked = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The proxy implements equals and hashCode by identity, so the analytics list can find and
        // remove it, and it records each logLineItems call's arguments; every other call returns
        // null. The copy-on-write list lets the test thread see additions made from any thread.
        AnalyticsInterface tracker = (AnalyticsInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AnalyticsInterface.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        case "logLineItems": tracked.add(args); return null;
                        default: return null;
                    }
                });
        CyneTor.INSTANCE.getAnalytics().add(tracker);
        // The finally block removes the tracker even when an assertion fails, so it is not left in
        // the shared analytics list for later tests.
        try {
            CheckoutScreenTest.pay(activity, "ada@example.com");
            CheckoutScreenTest.payByCard(activity);
            String placed = CheckoutScreenTest.placedOrder().get("uuid").getAsString();
            idleUntil(() -> !tracked.isEmpty());
            // The second argument of the first logLineItems call must be the placed order's uuid.
            assertEquals(placed, tracked.get(0)[1]);
        } finally {
            CyneTor.INSTANCE.getAnalytics().remove(tracker);
        }
        JsonObject order = CheckoutScreenTest.placedOrder();
        assertEquals("credit_card", order.getAsJsonArray("payments").get(0).getAsJsonObject().get("name").getAsString());
        // A card payment sends a payment method nonce alongside the payments array.
        assertTrue(order.has("payment_method_nonce"));
        // the card is stored for the fan first (checkout's savePaymentMethod), on the stand-in and the device
        assertEquals("1111", ((com.cynetor.vnpayment.data.PaymentMethod) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) ->
                com.cynetor.vnpayment.CyneTorDatabase.getInstance(activity).paymentMethodDao().getPaymentMethod())).getLastFour());

        // The QR view is looked up before the wait, and the wait then checks that this same view
        // becomes visible on the summary.
        ImageView qr = activity.findViewById(R.id.qrCodeImageView);
        idleUntil(() -> onSummary(activity) && qr.getVisibility() == View.VISIBLE);
        assertNotNull(qr.getDrawable());
        List<String> lines = texts(activity.findViewById(R.id.cartRecyclerView));
        // Lines alternate between "quantity name" and the price, one pair per item.
        assertEquals(List.of("1 Burger", "$8.99", "1 Soda", "$4.50"), lines);
        assertTrue(texts(activity.findViewById(R.id.nav_host_fragment)).contains("$14.57"));
        assertTrue(activity.findViewById(R.id.taxLabel).isShown() && activity.findViewById(R.id.taxAmountTextView).isShown());
        // the receipt's number is the food order's own (OrderDisplayKt.unifiedOrderNumber)
        String number = order.get("order_number").getAsString();
        idleUntil(() -> texts(activity.findViewById(R.id.nav_host_fragment)).stream().anyMatch(t -> t.contains(number)));
        assertTrue(texts(activity.findViewById(R.id.nav_host_fragment)).stream().anyMatch(t -> t.contains(number)));
        // Paying clears AppState's cart.
        assertNull(AppState.INSTANCE.getCart());

        // Back from the receipt skips the paid checkout and lands on the menu
        activity.onBackPressed();
        // Draining the looper lets the back navigation finish before the destination is read.
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.menuFragment, CyneTorActivityTest.navController(activity).getCurrentDestination().getId());
    }

    /** Places the lines (item, variant; one each) on the stand-in for the user, as an earlier checkout did. */
    static Order place(String menu, String... itemsAndVariants) throws Exception {
        Cart cart = new Cart();
        cart.setMenuUUID(menu);
        cart.setEmail("ada@example.com");
        List<CartEntry> entries = new ArrayList<>();
        for (int i = 0; i < itemsAndVariants.length; i += 2) {
            CartEntry entry = new CartEntry();
            entry.setItemUUID(itemsAndVariants[i]);
            entry.setItemID(itemsAndVariants[i + 1]);
            entry.setQuantity(1);
            entries.add(entry);
        }
        cart.setEntries(entries);
        return BuildersKt.runBlocking(Dispatchers.getIO(),
                (s, c) -> new OrderService(RuntimeEnvironment.getApplication()).placeOrder(cart).await(c));
    }

    /** Opens the order's receipt as My Orders' Receipt does, until its lines show. */
    static void openReceipt(CyneTorActivity activity, Order placed, String line) throws InterruptedException {
        // Builds the summary's arguments as My Orders would, with the placed order's uuid and the
        // MY_ORDERS entry point.
        CyneTorActivityTest.navController(activity).navigate(R.id.action_nav_to_order_summary,
                OrderSummaryFragment.Companion.createArguments(false, placed.getUuid(), OrderSummaryEntryPoint.MY_ORDERS, "", -1));
        idleUntil(() -> onSummary(activity) && activity.findViewById(R.id.cartRecyclerView) != null
                && texts(activity.findViewById(R.id.cartRecyclerView)).contains(line));
    }

    /** Waits for checkout to show the reordered lines with their total. */
    static List<String> checkoutLines(CyneTorActivity activity, String line) throws InterruptedException {
        // Waits on three things: the checkout destination, a shown total, and the expected line
        // among the rows. This way callers read lines that have already been priced.
        idleUntil(() -> CyneTorActivityTest.navController(activity).getCurrentDestination().getId() == R.id.checkoutFragment
                && CheckoutScreenTest.shown(activity, R.id.checkoutTotalAmountTextView)
                && texts(activity.findViewById(R.id.cartRecyclerView)).contains(line));
        return texts(activity.findViewById(R.id.cartRecyclerView));
    }

    @Test
    public void orderingAgainFromTheReceiptShowsItsLinesAtCheckoutWhereTheyArePaid() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        Order placed = place("menu-grill", "item-burger", "variant-burger");
        openReceipt(activity, placed, "1 Burger");

        activity.findViewById(R.id.orderAgainButton).performClick();
        assertTrue(checkoutLines(activity, "Burger").contains("Burger"));
        // $9.71 matches the 971 cents that the placed order carries after payment.
        assertEquals("$9.71", CheckoutScreenTest.text(activity, R.id.checkoutTotalAmountTextView));

        // The current order at checkout is the reorder's. Waiting for its uuid to change marks the
        // moment the payment placed a new order.
        String reordered = AppState.INSTANCE.getCurrentOrder().getUuid();
        CheckoutScreenTest.pay(activity, "ada@example.com");
        CheckoutScreenTest.payByCard(activity);
        idleUntil(() -> !reordered.equals(AppState.INSTANCE.getCurrentOrder().getUuid()));
        JsonObject order = CheckoutScreenTest.placedOrder();
        assertEquals("item-burger", order.getAsJsonArray("order_items").get(0).getAsJsonObject().get("menu_item_uuid").getAsString());
        assertEquals(971, order.get("total_amount_in_cents").getAsInt());
        // paying placed the one order more, under the next number (the reorder itself placed none)
        assertEquals(2, orders().size());
        // Order numbers are held as strings, so the earlier one is parsed before adding 1.
        assertEquals(Integer.parseInt(placed.getOrderNumber()) + 1, order.get("order_number").getAsInt());
    }

    /** The user's orders on the stand-in, as My Orders lists them. */
    private static List<Order> orders() throws Exception {
        return BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new OrderService(RuntimeEnvironment.getApplication()).getOrders().await(c));
    }

    @Test
    public void orderingAgainWithTheLastJerseySoldShowsItAsALineItemErrorAndTheRestIsOrdered() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        Order placed = place("menu-shop", "item-jersey", "variant-jersey-l", "item-jersey", "variant-jersey-m");
        openReceipt(activity, placed, "1 L");

        activity.findViewById(R.id.orderAgainButton).performClick();
        // When a line cannot be reordered, a dialog appears instead of checkout; the wait needs it
        // both created and showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The error list fills after the dialog shows, so the wait is for exactly one row.
        idleUntil(() -> texts(dialog.findViewById(R.id.dialogListItemErrorListView)).size() == 1);
        assertEquals(List.of("L is no longer available"), texts(dialog.findViewById(R.id.dialogListItemErrorListView)));
        // the reorder placed nothing: cancelling here leaves the user's orders as they were
        assertEquals(1, orders().size());

        // "Order the rest": checkout with the M jersey alone
        dialog.findViewById(R.id.dialogProceedReorderButton).performClick();
        // Exactly one Home Jersey row remains, the M line, and the cart entry confirms its
        // variant.
        assertEquals(1, checkoutLines(activity, "Home Jersey").stream().filter("Home Jersey"::equals).count());
        assertEquals("variant-jersey-m", AppState.INSTANCE.getCart().getEntries().get(0).getItemID());
    }

    @Test
    public void aCardFormThatStopsTheActivityStillPlacesThePaidOrderAndShowsItsSummary() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        MenuScreenTest.openGrill(activity);
        CheckoutScreenTest.add(activity, "BURGER");
        activity.findViewById(R.id.viewCartButton).performClick();
        ShadowLooper.idleMainLooper();
        idleUntil(() -> CheckoutScreenTest.shown(activity, R.id.checkoutTotalAmountTextView));
        CheckoutScreenTest.pay(activity, "ada@example.com");

        // the card form's activity covers CyneTorActivity, as on a device, and hands its result back before the resume
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        // Pausing and stopping before payByCard means the card result arrives while the activity
        // is stopped. Restart, start and resume follow in the order a device would call them.
        device.callActivityOnPause(activity);
        device.callActivityOnStop(activity);
        CheckoutScreenTest.payByCard(activity);
        device.callActivityOnRestart(activity);
        device.callActivityOnStart(activity);
        device.callActivityOnResume(activity);

        // 971 cents is the same single-burger total seen in the reorder test, and the wait that
        // follows confirms navigation to the summary still happens after the resume.
        assertEquals(971, CheckoutScreenTest.placedOrder().get("total_amount_in_cents").getAsInt());
        idleUntil(() -> onSummary(activity));
        assertEquals(R.id.orderSummaryFragment, CyneTorActivityTest.navController(activity).getCurrentDestination().getId());
    }
}
