/*
 * First screen of the ticket transfer. It shows the order's event and its tickets with check
 * boxes, keeps Next enabled only while at least one ticket is picked, and hands the order id and
 * the picked ticket ids to ShareRecipientDetailsActivity. The order comes from UserManager by the
 * "selectedOrder" extra. TicketListFragment reports each change of the selection through
 * onTicketRowChecked.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.UIConstants;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.fragments.TicketListFragment;
import com.belrelia.sdk.ui.listeners.OnTicketListCheckedListener;

import java.util.ArrayList;

/** Transfer, step one: pick the order's tickets to send; Next asks for the recipient. */
public class ShareTicketsActivity extends FlashSeatsActivity implements OnTicketListCheckedListener {
    private Order order;
    private TicketListFragment ticketListFragment;
    private Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_tickets);
        order = UserManager.getInstance().getOrder(getIntent().getLongExtra("selectedOrder", 0L));
        Event event = order.getEvent();
        ((EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment))
                .setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
        ticketListFragment = (TicketListFragment) getSupportFragmentManager().findFragmentById(R.id.ticket_list_fragment);
        ticketListFragment.setOrderId(order.getOrderId());
        btnNext = findViewById(R.id.btnNext);
        // Starts with no ticket picked, so Next is disabled and has no listener until the first
        // check.
        onTicketRowChecked(0);
        setTrackPageName("fs transfer select tickets");
        setTrackPageType("fs transfer flow");
    }

    @Override
    public void onTicketRowChecked(int selectedTicketCount) {
        // Called again on each change of the selection. With a count of 0 the click listener is
        // also removed, so a click cannot start the next step.
        btnNext.setEnabled(selectedTicketCount > 0);
        btnNext.setOnClickListener(selectedTicketCount > 0 ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are read from the fragment at click time, not when the count changed, so
                // they match the boxes checked when Next is tapped. An ArrayList is put so the
                // extra is Serializable; ShareTicketsConfirmationActivity reads the same key back
                // as a list.
                ArrayList<Long> ids = new ArrayList<>();
                for (Ticket ticket : ticketListFragment.getSelectedTickets()) {
                    ids.add(ticket.getTicketId());
                }
                Intent intent = new Intent(ShareTicketsActivity.this, ShareRecipientDetailsActivity.class);
                intent.putExtra("selectedOrder", order.getOrderId());
                intent.putExtra(UIConstants.ticket.SELECTED_TICKET_IDS, ids);
                startActivity(intent);
            }
        } : null);
    }
}
