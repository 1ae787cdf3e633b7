/*
 * Checks the My Orders screens, both in CyneTorActivity and in VNOrderUIActivity. Orders are set
 * up before any screen opens, by calling OrderService directly (and MelvoliaRepository for
 * transfers) under runBlocking on the IO dispatcher, so the screens only have to read them back.
 * Each test then navigates with the activity's NavController, or launches VNOrderUIActivity with
 * intent extras. It waits with idleUntil for the rows, tabs or destination it asserts. Set-up also
 * clears AppState's current order, which the order-again tests compare against.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static com.ixmerex.fan.app.activity.venue_next.CyneTorActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import android.content.Intent;

import app.cart.model.Cart;
import app.cart.model.CartEntry;
import app.cart.model.Order;
import app.melvolia.transfer.MelvoliaRepository;
import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnorder.orders.service.OrderService;
import com.cynetor.vncore.service.UserDeviceService;
import com.cynetor.vnorderui.myorders.MyOrdersFragment;
import com.cynetor.vnorderui.orders.CheckoutFragment;
import com.cynetor.vnorderui.orders.summary.OrderSummaryFragment;
import com.cynetor.vnorderui.ui.VNOrderUIActivity;
import com.ixmerex.fan.app.R;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** My Orders: the Purchases tab lists the user's orders from the stand-in, Receipt opens the summary; VNOrderUIActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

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
     * Returns null until the My Orders screen has been inflated, so the waits check for null
     * before reading rows.
     */
    static RecyclerView list(CyneTorActivity activity) {
        return activity.findViewById(R.id.myOrderRecyclerView);
    }

    /**
     * Builds a one-line cart with quantity 1 of the given item and variant, and blocks until
     * OrderService has placed it. Unlike OrderFlowTest.place, it takes a single line and returns
     * nothing.
     */
    static void place(String menu, String item, String variant) throws Exception {
        Cart cart = new Cart();
        cart.setMenuUUID(menu);
        cart.setEmail("ada@example.com");
        CartEntry entry = new CartEntry();
        entry.setItemUUID(item);
        entry.setItemID(variant);
        entry.setQuantity(1);
        cart.setEntries(new ArrayList<>(List.of(entry)));
        // runBlocking holds the test thread while the work runs on the IO dispatcher; await
        // suspends until placeOrder's Deferred completes and rethrows its exception if it failed.
        BuildersKt.runBlocking(Dispatchers.getIO(),
                (s, c) -> new OrderService(RuntimeEnvironment.getApplication()).placeOrder(cart).await(c));
    }

    @Test
    public void aPlacedOrderIsListedUnderOpenAndItsReceiptOpensTheSummary() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(-1);
        place("menu-shop", "item-jersey", "variant-jersey-l");
        CyneTorActivityTest.navController(activity).navigate(R.id.action_to_my_orders_flow);
        ShadowLooper.idleMainLooper();
        idleUntil(() -> list(activity) != null && texts(list(activity)).contains("DEMO TEAM SHOP"));
        List<String> rows = texts(list(activity));
        // The new order sits under Open with its stand's name, and Previous shows its empty-state
        // text. The full row list is the failure message, so a mismatch shows what was listed.
        assertTrue(rows.toString(), rows.containsAll(List.of("Open", "DEMO TEAM SHOP", "Previous", "No previous orders")));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(List.of("Purchases", "Received"), List.of(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));

        // findViewById clicks the first receipt button in the view tree.
        activity.findViewById(R.id.my_orders_item_receipt_button).performClick();
        ShadowLooper.idleMainLooper();
        // The summary's line shows quantity 1 and the "L" variant placed above, and the
        // destination check confirms that navigation went to the order summary.
        idleUntil(() -> activity.findViewById(R.id.cartRecyclerView) != null
                && texts(activity.findViewById(R.id.cartRecyclerView)).contains("1 L"));
        assertEquals(R.id.orderSummaryFragment, CyneTorActivityTest.navController(activity).getCurrentDestination().getId());
    }

    @Test
    public void anAcceptedTransferIsListedOnTheReceivedTab() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(-1);
        Cart cart = new Cart();
        cart.setMenuUUID("menu-grill");
        cart.setEmail("fan@example.com");
        CartEntry burger = new CartEntry();
        burger.setItemUUID("item-burger");
        burger.setQuantity(1);
        cart.setEntries(List.of(burger));
        // The burger is placed as an experience order, and the first of the user's items fetched
        // afterwards is the one put up for transfer.
        BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new OrderService(activity).placeExperienceOrder(cart).await(c));
        MelvoliaRepository melvolia = new MelvoliaRepository(activity);
        // The transfer's uuid is read back from the item after createTransfer, because
        // createTransfer's own result is not used.
        String transfer = BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> {
            String item = melvolia.fetchUserItems().get(0).getUuid();
            melvolia.createTransfer(item, "fan@example.com", "friend@example.com", "Enjoy");
            return melvolia.fetchUserItems().get(0).getActiveTransferUUID();
        });
        // CyneTor's user is replaced with the device from fetchDevice before acceptTransfer is
        // called; the two steps run in that order.
        CyneTor.INSTANCE.setUser(BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new UserDeviceService(activity).fetchDevice().await(c)));
        BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> { melvolia.acceptTransfer(transfer); return null; });

        CyneTorActivityTest.navController(activity).navigate(R.id.action_to_my_orders_flow);
        ShadowLooper.idleMainLooper();
        idleUntil(() -> activity.findViewById(R.id.tabLayout) != null);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Rows are matched by containment because the row text may carry more than the item's
        // name.
        idleUntil(() -> texts(pager).stream().anyMatch(t -> t.contains("Burger")));
        assertTrue(texts(pager).toString(), texts(pager).stream().anyMatch(t -> t.contains("Burger")));
    }

    @Test
    public void theOrderingActivityOpensMyOrdersModallyOrOnItsNavigationStack() throws Exception {
        CyneTorActivityTest.openInVenue(-1);
        // With MODAL, the activity puts MyOrdersFragment straight into fragment_vnorderui_nav and
        // passes a LAUNCH_SOURCE argument.
        Intent modal = new Intent(RuntimeEnvironment.getApplication(), VNOrderUIActivity.class)
                .putExtra("GO_TO_FRAGMENT", "FRAGMENT_MY_ORDERS").putExtra("DISPLAY_STYLE", "MODAL");
        VNOrderUIActivity activity = Robolectric.buildActivity(VNOrderUIActivity.class, modal).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_vnorderui_nav);
        assertTrue(shown instanceof MyOrdersFragment);
        assertEquals("VN_NAVIGATION_CONTROLLER", shown.requireArguments().getString("LAUNCH_SOURCE"));

        // Copies the modal intent and overwrites only DISPLAY_STYLE, so GO_TO_FRAGMENT carries
        // over.
        Intent stack = new Intent(modal).putExtra("DISPLAY_STYLE", "FULL_ORDER_STACK");
        VNOrderUIActivity stacked = Robolectric.buildActivity(VNOrderUIActivity.class, stack).setup().get();
        ShadowLooper.idleMainLooper();
        // In this style, the container holds a NavController whose current destination is
        // myOrdersFragment, and the pager shows both tabs.
        assertEquals(R.id.myOrdersFragment, Navigation.findNavController(stacked, R.id.fragment_vnorderui_nav).getCurrentDestination().getId());
        idleUntil(() -> stacked.findViewById(R.id.tabLayout) != null);
        assertEquals(2, ((TabLayout) stacked.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void orderAgainOnAPurchasesRowSendsTheReorderAndChecksOutItsLines() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(-1);
        // OrderFlowTest.place returns the placed Order, whose uuid is compared with the reorder's
        // below.
        Order listed = OrderFlowTest.place("menu-shop", "item-jersey", "variant-jersey-m");
        CyneTorActivityTest.navController(activity).navigate(R.id.action_to_my_orders_flow);
        ShadowLooper.idleMainLooper();
        idleUntil(() -> list(activity) != null && texts(list(activity)).contains("DEMO TEAM SHOP"));

        // Order again on a list row goes straight to checkout, without passing through the
        // summary.
        activity.findViewById(R.id.my_orders_item_order_again_button).performClick();
        assertTrue(OrderFlowTest.checkoutLines(activity, "Home Jersey").contains("Home Jersey"));
        // checkout holds the order the stand-in made again, not the one listed
        assertNotEquals(listed.getUuid(), AppState.INSTANCE.getCurrentOrder().getUuid());
        // The reordered cart keeps the M variant of the original line.
        assertEquals("variant-jersey-m", AppState.INSTANCE.getCart().getEntries().get(0).getItemID());
    }

    @Test
    public void theModalOrderingActivitysReceiptAndOrderAgainOpenInItsContainer() throws Exception {
        CyneTorActivityTest.openInVenue(-1);
        OrderFlowTest.place("menu-shop", "item-jersey", "variant-jersey-m");
        Intent modal = new Intent(RuntimeEnvironment.getApplication(), VNOrderUIActivity.class)
                .putExtra("GO_TO_FRAGMENT", "FRAGMENT_MY_ORDERS").putExtra("DISPLAY_STYLE", "MODAL");
        VNOrderUIActivity activity = Robolectric.buildActivity(VNOrderUIActivity.class, modal).setup().get();
        // The modal activity is checked by which fragment sits in the container rather than by a
        // NavController destination.
        idleUntil(() -> activity.findViewById(R.id.myOrderRecyclerView) != null
                && texts(activity.findViewById(R.id.myOrderRecyclerView)).contains("DEMO TEAM SHOP"));

        activity.findViewById(R.id.my_orders_item_receipt_button).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_vnorderui_nav) instanceof OrderSummaryFragment
                && activity.findViewById(R.id.cartRecyclerView) != null && texts(activity.findViewById(R.id.cartRecyclerView)).contains("1 M"));
        // The summary's orderAgainButton replaces it with CheckoutFragment in the same container.
        activity.findViewById(R.id.orderAgainButton).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_vnorderui_nav) instanceof CheckoutFragment
                && texts(activity.findViewById(R.id.cartRecyclerView)).contains("Home Jersey"));
    }
}
