package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static com.ixmerex.fan.app.activity.venue_next.CyneTorActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.cart.model.Cart;
import app.cart.model.CartEntry;
import app.cart.model.Order3;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnorder.orders.service.OrderService;
import com.cynetor.vnorderui.orders.summary.OrderSummaryEntryPoint;
import com.cynetor.vnorderui.orders.summary.OrderSummaryFragment;
import com.google.gson.JsonObject;
import com.ixmerex.fan.app.R;

import java.util.ArrayList;
import java.util.List;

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

/** The whole order (O1-O3, O6, O9, O11): a stand from the every-stand list, two items, card payment, the summary, reorder. */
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

    private static boolean onSummary(CyneTorActivity activity) {
        return CyneTorActivityTest.navController(activity).getCurrentDestination().getId() == R.id.orderSummaryFragment;
    }

    @Test
    public void aStandsTwoItemsPaidByCardEndOnTheOrdersSummary() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        MenuScreenTest.openGrill(activity);
        CheckoutScreenTest.add(activity, "BURGER");
        CheckoutScreenTest.add(activity, "SODA");
        activity.findViewById(R.id.viewCartButton).performClick();
        ShadowLooper.idleMainLooper();
        idleUntil(() -> CheckoutScreenTest.shown(activity, R.id.checkoutTotalAmountTextView));
        assertEquals("$14.57", CheckoutScreenTest.text(activity, R.id.checkoutTotalAmountTextView));

        CheckoutScreenTest.pay(activity, "ada@example.com");
        CheckoutScreenTest.payByCard(activity);
        JsonObject order = CheckoutScreenTest.placedOrder();
        assertEquals("credit_card", order.getAsJsonArray("payments").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(order.has("payment_method_nonce"));
        // the card is stored for the fan first (checkout's savePaymentMethod), on the stand-in and the device
        assertEquals("1111", ((com.cynetor.vnpayment.data.PaymentMethod) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) ->
                com.cynetor.vnpayment.CyneTorDatabase.getInstance(activity).paymentMethodDao().getPaymentMethod())).getLastFour());

        ImageView qr = activity.findViewById(R.id.qrCodeImageView);
        idleUntil(() -> onSummary(activity) && qr.getVisibility() == View.VISIBLE);
        assertNotNull(qr.getDrawable());
        List<String> lines = texts(activity.findViewById(R.id.cartRecyclerView));
        assertEquals(List.of("1 Burger", "$8.99", "1 Soda", "$4.50"), lines);
        assertTrue(texts(activity.findViewById(R.id.nav_host_fragment)).contains("$14.57"));
        assertNull(AppState.INSTANCE.getCart());
    }

    @Test
    public void orderingAgainWithTheLastJerseySoldShowsItAsALineItemError() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        Cart cart = new Cart();
        cart.setMenuUUID("menu-shop");
        cart.setEmail("ada@example.com");
        CartEntry jersey = new CartEntry();
        jersey.setItemUUID("item-jersey");
        jersey.setItemID("variant-jersey-l");
        jersey.setQuantity(1);
        cart.setEntries(new ArrayList<>(List.of(jersey)));
        Order3 placed = BuildersKt.runBlocking(Dispatchers.getIO(),
                (s, c) -> new OrderService(RuntimeEnvironment.getApplication()).placeOrder(cart).await(c));
        CyneTorActivityTest.navController(activity).navigate(R.id.action_nav_to_order_summary,
                OrderSummaryFragment.Companion.createArguments(false, placed.getUuid(), OrderSummaryEntryPoint.MY_ORDERS, "", -1));
        idleUntil(() -> onSummary(activity) && activity.findViewById(R.id.cartRecyclerView) != null
                && texts(activity.findViewById(R.id.cartRecyclerView)).contains("1 L"));

        activity.findViewById(R.id.orderAgainButton).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        idleUntil(() -> texts(dialog.findViewById(R.id.dialogListItemErrorListView)).size() == 1);
        assertEquals(List.of("L is no longer available"), texts(dialog.findViewById(R.id.dialogListItemErrorListView)));
    }
}
