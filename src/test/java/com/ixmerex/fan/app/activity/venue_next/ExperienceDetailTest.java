/*
 * Tests the experience detail's view model apart from its screen. The activity is opened only to
 * own the view models. The VIP menu is loaded through StandViewModel, one item is selected, and
 * its variant is handed to ExperienceDetailViewModel, whose ViewState is read once the purchase
 * limit has been counted. The tests check the formatted price, whether the item may be ordered and
 * its exclusivity title, and getMaxItemLimit, including after earlier orders are written to the
 * local order table. As in the screen tests, the singletons are cleared before each test and
 * StubServer is stopped after it.
 */
package com.ixmerex.fan.app.activity.venue_next;

import static com.ixmerex.fan.app.activity.LoadingActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import app.cart.OrderRepository;
import app.cart.model.Cart;
import app.cart.model.CartEntry;
import app.cart.model.Order;
import app.menu.model.Menu;
import app.menu.model.MenuItem;

import com.cynetor.vncore.CyneTor;
import com.cynetor.vnorder.AppState;
import com.cynetor.vnorderui.experience.details.ExperienceDetailViewModel;
import com.cynetor.vnorderui.stands.StandViewModel;

import com.cynetor.vnorder.orders.service.OrderService;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/** The experience detail's rules on the stand-in's VIP menu: price and purchase limit, the season-ticket restriction. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceDetailTest {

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

    /** The detail's state for the VIP menu's item, once its purchase limit is counted. */
    private static ExperienceDetailViewModel.ViewState detail(CyneTorActivity activity, ExperienceDetailViewModel detail, String itemUuid) throws InterruptedException {
        // ViewModelProvider on the same activity returns one instance per class, so this
        // StandViewModel is the one the activity's screens would share.
        StandViewModel menu = new ViewModelProvider(activity).get(StandViewModel.class);
        Menu vip = new Menu();
        // Only the uuid is set; refreshMenu loads the menu's items by that key, and the returned
        // Deferred is waited on through idleUntil until it completes.
        vip.setUuid("menu-vip-detail");
        Deferred<?> load = menu.refreshMenu(vip);
        idleUntil(load::isCompleted);
        // The last item whose uuid matches is kept. When none matches, item stays null and the
        // calls below receive null.
        MenuItem item = null;
        for (MenuItem candidate : menu.getMenuItems()) {
            if (candidate.getUuid().equals(itemUuid)) {
                item = candidate;
            }
        }
        menu.setSelectedItem(item);
        detail.setState(menu.getVariant(item), false, false, false, true);
        // An earlier ViewState can exist before the limit is counted, so the state is read only
        // once getPurchaseLimitAvailable is TRUE. Boolean.TRUE.equals also treats a null flag as
        // not ready.
        idleUntil(() -> detail.getViewStateLiveData().getValue() != null
                && Boolean.TRUE.equals(detail.getViewStateLiveData().getValue().getPurchaseLimitAvailable()));
        return detail.getViewStateLiveData().getValue();
    }

    @Test
    public void theDetailShowsThePriceAndCapsTheQuantityAtThePurchaseLimit() throws Exception {
        // The merch tab is enough here: no experience screen is needed, only the activity as
        // view-model owner and context.
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        ExperienceDetailViewModel detail = new ViewModelProvider(activity).get(ExperienceDetailViewModel.class);
        ExperienceDetailViewModel.ViewState state = detail(activity, detail, "item-field-pass");
        assertEquals("$25.00", state.getFormattedSalePrice());
        assertTrue(state.getExclusivityState().getCanOrder());
        // 10 on hand, a limit of 2 and none ordered yet: 2 may be ordered
        assertEquals(2, detail.getMaxItemLimit());
    }

    @Test
    public void earlierFoodAndExperienceOrdersInTheOrderTableLeaveTheLimitToCount() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        // a paid food order and a paid experience order, kept in the order table as checkout and My Orders keep them
        Order food = OrderFlowTest.place("menu-grill", "item-burger", "variant-burger");
        // Built by hand as a cart for the tour menu with one entry of quantity 1, then placed
        // through OrderService as an experience order.
        Cart tour = new Cart();
        tour.setMenuUUID("menu-tours");
        tour.setEmail("ada@example.com");
        CartEntry entry = new CartEntry();
        entry.setItemUUID("item-tour");
        entry.setItemID("variant-tour-opener");
        entry.setQuantity(1);
        tour.setEntries(List.of(entry));
        // runBlocking on the IO dispatcher lets the Java test wait for the coroutine. The lambda
        // receives the scope and the continuation that await needs.
        Order experience = BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new OrderService(activity).placeExperienceOrder(tour).await(c));
        // Both placed orders are written to the order table in one call, so the limit below is
        // counted over rows read back from it.
        BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new OrderRepository(activity).insertOrders(List.of(food, experience)).await(c));

        // the limit is counted over the orders read back from the table: a second experience may be ordered, two of it
        ExperienceDetailViewModel detail = new ViewModelProvider(activity).get(ExperienceDetailViewModel.class);
        assertTrue(detail(activity, detail, "item-field-pass").getExclusivityState().getCanOrder());
        // The earlier tour is the item "item-tour", not "item-field-pass", and the Field Pass
        // keeps its limit of 2 after it.
        assertEquals(2, detail.getMaxItemLimit());
    }

    @Test
    public void aSeasonTicketItemIsRefusedToAFanWhoHoldsNone() throws Exception {
        CyneTorActivity activity = CyneTorActivityTest.openInVenue(CyneTorActivity.MERCH);
        ExperienceDetailViewModel detail = new ViewModelProvider(activity).get(ExperienceDetailViewModel.class);
        // No ticketing sign-in happens in this test. canOrder comes back false, and the
        // exclusivity title names the rule.
        ExperienceDetailViewModel.ViewState state = detail(activity, detail, "item-locker-tour");
        assertFalse(state.getExclusivityState().getCanOrder());
        assertEquals("Season ticket holders only", state.getExclusivityTitle());
    }
}
