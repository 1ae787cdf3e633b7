/*
 * Read-only list of one order's tickets under its event details. The order is looked up in
 * UserManager by the "selectedOrder" extra, and its event fills EventDetailsFragment.
 * TicketListFragment is given the order id with selection switched off.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.os.Bundle;

import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.fragments.TicketListFragment;

/** All the seats of an order the user holds (the ticket details show a count when there are more than two). */
public class TicketListActivity extends FlashSeatsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_list);
        Order order = UserManager.getInstance().getOrder(getIntent().getLongExtra("selectedOrder", 0L));
        Event event = order.getEvent();
        ((EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment))
                .setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
        TicketListFragment list = (TicketListFragment) getSupportFragmentManager().findFragmentById(R.id.ticket_list_fragment);
        // Selection is turned off because this screen only shows seats. ShareTicketsActivity uses
        // the same fragment without this call and reads the picks back from it.
        list.setTicketSelectionEnabled(false);
        list.setOrderId(order.getOrderId());
        // Tracking names for this page; it is filed under the scan group, not the transfer flow.
        setTrackPageName("fs ticket list");
        setTrackPageType("fs scan");
    }
}
