/*
 * Exercises the checkout view model directly, without its screen, against the stub server. The
 * checkout helper refreshes the grill menu, puts each of its items into the shared cart through
 * the add-to-cart view model, and saves that cart, so both tests start from the same two-item
 * cart. The first test reads the totals, then submits the order and follows it into the ordering
 * database, a rebuilt cart and the order list. The second applies an unknown and then a known
 * promo code.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import app.cart.model.Cart;
import app.cart.model.Order;
import app.menu.model.Menu;
import app.menu.model.MenuItem;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnorder.orders.service.OrderService;
import com.cynetor.vnorderui.orders.AddToCartViewModel;
import com.cynetor.vnorderui.orders.CheckoutViewModel;
import com.cynetor.vnorderui.stands.StandViewModel;

import java.util.List;

import kotlinx.coroutines.Deferred;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/** The checkout's view model against the stand-in: a burger and a soda priced by the order total, the order placed, promo codes. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutViewModelTest {

    @Before
    public void noEarlierStart() {
        // Clears the SDK and app-state singletons, including cart, order total and locale, so an
        // earlier test's values in the same JVM don't reach this one.
        CyneTor.INSTANCE.setEnvironment(null);
        CyneTor.INSTANCE.setUser(null);
        CyneTor.INSTANCE.setWebSocket(null);
        AppState.INSTANCE.setCart(null);
        AppState.INSTANCE.setOrderTotal(null);
        AppState.INSTANCE.setLocale(null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Runs the main looper until the Deferred completes and fails the test if it completed with an
     * exception. Only then does it read the value, since getCompleted is valid only on a completed
     * Deferred.
     */
    private static <T> T await(Deferred<T> work) throws InterruptedException {
        idleUntil(work::isCompleted);
        assertNull(work.getCompletionExceptionOrNull());
        return work.getCompleted();
    }

    /** The grill's burger and soda in the app's cart, the checkout's totals shown from the stand-in's order total. */
    private static CheckoutViewModel checkout(CyneTorActivity activity) throws InterruptedException {
        StandViewModel menu = new ViewModelProvider(activity).get(StandViewModel.class);
        Menu grill = new Menu();
        grill.setUuid("menu-grill");
        // The menu is loaded by uuid alone; its items come from the server's answer, which is
        // awaited before the loop reads getMenuItems.
        await(menu.refreshMenu(grill));
        AddToCartViewModel sheet = new ViewModelProvider(activity).get(AddToCartViewModel.class);
        sheet.setMenuViewModel(menu);
        // Each item is made current on the stand view model before the sheet's call. Each call is
        // awaited before the next, so the items reach the cart one by one in menu order.
        for (MenuItem item : menu.getMenuItems()) {
            menu.setCategory(item);
            await(sheet.sendOrderNote("Food"));
        }
        Cart cart = AppState.INSTANCE.getCart();
        CheckoutViewModel checkout = new ViewModelProvider(activity).get(CheckoutViewModel.class);
        // The totals asserted in the tests come from saving this cart.
        await(checkout.saveCartAsync(cart, true));
        return checkout;
    }

    @Test
    public void theCartsTotalsComeFromTheOrderTotalAndTheOrderIsPlaced() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        CheckoutViewModel checkout = checkout(activity);
        // 8.99 + 4.50, 8% tax
        assertEquals("$13.49", checkout.getSubtotalText().getValue());
        assertEquals("$1.08", checkout.getTaxText().getValue());
        // $13.49 plus $1.08 tax is $14.57, the 1457 cents the submitted order carries below. The
        // title counts the two items.
        assertEquals("$14.57", checkout.getTotalText().getValue());
        assertEquals("2 Subtotal", checkout.getTitleText().getValue());

        Cart cart = AppState.INSTANCE.getCart();
        Order order = await(checkout.submitOrderAsync(cart));
        assertEquals("submitted", order.getState());
        assertEquals(Integer.valueOf(1457), order.getTotalAmountInCents());
        // The order's uuid is written back onto the cart, which is how the database row below is
        // found.
        assertEquals(order.getUuid(), cart.getOrderUUID());
        // the cart is kept under its order in the ordering database
        try (android.database.Cursor kept = com.cynetor.vnorder.CyneTorDatabase.getInstance(activity).getOpenHelper()
                .getReadableDatabase().query("SELECT menuUUID FROM cart WHERE orderUUID = ?", new Object[] {order.getUuid()})) {
            assertTrue(kept.moveToFirst());
            assertEquals("menu-grill", kept.getString(0));
        }
        // and the order's lines make its cart again (Order again)
        Cart again = await(checkout.loadCartAsync(order));
        // The rebuilt cart keeps the order's line order, burger then soda, with each entry's menu
        // item filled in.
        assertEquals(List.of("item-burger", "item-soda"), again.getEntries().stream().map(e -> e.getItemUUID()).collect(java.util.stream.Collectors.toList()));
        assertEquals("Burger", again.getEntries().get(0).getMenuItem().getName());
        List<Order> placed = await(new OrderService(activity).getOrders());
        // The newly placed order is expected last in the order service's list.
        assertEquals(order.getUuid(), placed.get(placed.size() - 1).getUuid());
    }

    @Test
    public void aKnownPromoCodeIsTakenOffTheTotalAndAnUnknownOneIsRefused() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        CheckoutViewModel checkout = checkout(activity);

        await(checkout.applyPromoCodeAsync("NOPE"));
        // An unknown code leaves the total at $14.57 and is reported through the error value,
        // which holds the code itself.
        assertEquals("NOPE", checkout.getPromoCodeError().getValue());
        assertEquals("$14.57", checkout.getTotalText().getValue());

        await(checkout.applyPromoCodeAsync("FAN5"));
        assertEquals("-$5.00", checkout.getDiscountText().getValue());
        // $14.57 less the $5.00 discount is $9.57. The code is also kept on the shared cart's
        // order context.
        assertEquals("$9.57", checkout.getTotalText().getValue());
        assertEquals("FAN5", checkout.getPromoCodeSuccess().getValue());
        assertTrue(AppState.INSTANCE.getCart().getOrderContext().getPromoCode().equals("FAN5"));
    }
}
