/*
 * Tests how MyOrdersViewModel's filterPastOrders and filterCurrentOrders split six orders built
 * from a product type, a state and the creation time of one line item. Each order appears in
 * exactly one of the two results, and both results keep the input order. Together they show how
 * type, state and age combine: a submitted food order lands apart from a completed one, and in the
 * other list when its item is old.
 */
package com.cynetor.vnorderui.myorders;

import static org.junit.Assert.assertEquals;

import app.cart.model.LineItem;
import app.cart.model.Order;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How My Orders splits orders by product type, state and the first item's creation time. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersSplitRuleTest {

    /**
     * Each order gets a single line item whose createdAt is the only time the split sees; it may
     * be null, as for the merchandise order.
     */
    private static Order order(String uuid, String type, String state, String firstItemCreatedAt) {
        Order order = new Order();
        order.setUuid(uuid);
        order.setProductType(type);
        order.setState(state);
        LineItem item = new LineItem();
        item.setCreatedAt(firstItemCreatedAt);
        order.setLineItems(Collections.singletonList(item));
        return order;
    }

    private static String uuids(List<Order> orders) {
        StringBuilder found = new StringBuilder();
        for (Order order : orders) {
            found.append(order.getUuid()).append(' ');
        }
        // The uuids are joined with spaces and trimmed, so the assertion compares one plain string
        // that also checks order.
        return found.toString().trim();
    }

    @Test
    public void activeFoodAndUsedExperiencesGoOneWayFinishedAndExpiredOnesTheOther() {
        MyOrdersViewModel viewModel = new MyOrdersViewModel(RuntimeEnvironment.getApplication());
        // A far-future time keeps an order from expiring whatever the clock says; the 2020 time,
        // which also carries a Z suffix, is already past.
        String future = "2999-01-01T10:00:00.000";
        List<Order> orders = Arrays.asList(
                order("food-submitted", "Food", "submitted", future),
                order("food-completed", "Food", "completed", future),
                order("food-submitted-expired", "Food", "submitted", "2020-01-01T10:00:00.000Z"),
                order("merch-queued", "Merchandise", "queued", null),
                order("experience-redeemed", "Experience", "redeemed", future),
                order("experience-completed", "Experience", "completed", future));

        // filterPastOrders yields the submitted food order, the queued merchandise order with no
        // time and the completed experience.
        assertEquals("food-submitted merch-queued experience-completed", uuids(viewModel.filterPastOrders(orders)));
        // filterCurrentOrders yields the completed food order, the submitted food order dated 2020
        // and the redeemed experience.
        assertEquals("food-completed food-submitted-expired experience-redeemed", uuids(viewModel.filterCurrentOrders(orders)));
    }
}
