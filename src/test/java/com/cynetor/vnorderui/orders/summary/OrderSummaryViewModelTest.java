/*
 * Tests the receipt's OrderSummaryViewModel on a real placed order. Before each test the SDK is
 * started through MelvoliaRepositoryTest's helper. The test places the grill order with
 * OrderService, then builds the view model from order, experience and Melvolia repositories. It
 * starts loadDataAsync and waits with LoadingActivityTest's idleUntil until line items appear.
 * Finally it checks the formatted strings in the resulting OrderSummaryState.
 */
package com.cynetor.vnorderui.orders.summary;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.cart.OrderRepository;
import app.cart.model.Cart;
import app.cart.model.CartEntry;
import app.cart.model.Order;
import app.melvolia.transfer.MelvoliaRepository;
import app.melvolia.transfer.MelvoliaRepositoryTest;
import com.cynetor.vnorder.orders.service.OrderService;
import experience.store.ExperienceRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/** The receipt's view model loading an order placed on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryViewModelTest {
    /**
     * The context returned by the start helper; it is used for the service and all three
     * repositories.
     */
    private Context app;

    @Before
    public void startTheSdk() throws Exception {
        app = MelvoliaRepositoryTest.startTheSdkOnTheStandIn();
    }

    @After
    public void stopServer() {
        // Stops the server that the start helper left running.
        StubServer.stop();
    }

    private static CartEntry entry(String item, String variant, int quantity) {
        // The same entry builder as in OrderServiceTest: a null variant means the line has no
        // variant.
        CartEntry entry = new CartEntry();
        entry.setItemUUID(item);
        entry.setItemID(variant);
        entry.setQuantity(quantity);
        return entry;
    }

    @Test
    public void aPlacedOrderLoadsWithItsLinesAndTotals() throws Exception {
        Cart cart = new Cart();
        cart.setMenuUUID("menu-grill");
        cart.setEmail("fan@example.com");
        cart.setEntries(new ArrayList<>(Arrays.asList(entry("item-burger", null, 2), entry("item-soda", "variant-soda-large", 1))));
        // Blocks until the order is placed; loading needs its uuid.
        Order placed = BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new OrderService(app).placeOrder(cart).await(c));
        OrderSummaryViewModel viewModel = new OrderSummaryViewModel(new OrderRepository(app), new ExperienceRepository(app), new MelvoliaRepository(app));

        // loadDataAsync returns at once and the state is filled in later, hence the wait below.
        viewModel.loadDataAsync(placed.getUuid(), false, Collections.emptyList());
        // getValue() must already be non-null here, because the condition dereferences it on every
        // check.
        idleUntil(() -> !viewModel.getState().getValue().getOrderLineItems().isEmpty());

        OrderSummaryState state = viewModel.getState().getValue();
        List<String> lines = state.getOrderLineItems().stream().map(l -> l.getName() + " " + l.getPrice()).collect(Collectors.toList());
        // Each line is quantity, name and line price: 2 x $8.99 = $17.98. The soda line is named
        // by its variant, Large.
        assertEquals(Arrays.asList("2 Burger $17.98", "1 Large $5.50"), lines);
        // The subtotal is 17.98 + 5.50 = 23.48; the tax of $1.88 is 8% of it rounded to the cent.
        assertEquals("$23.48", state.getSubtotalAmount());
        assertEquals("$1.88", state.getTaxAmount());
        // The quantity is summed over lines (2 + 1) and shown with the Subtotal label.
        assertEquals("3 Subtotal", state.getTotalQuantity());
        assertEquals(placed.getUuid(), state.getOrderId());
        assertEquals("fan@example.com", state.getEmailAddress());
        // The order's state, submitted, is shown in upper case.
        assertEquals("SUBMITTED", state.getOrderStateDisplayName());
    }
}
