package com.belrelia.sdk.ui.activities.flashseats;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.TicketTransfer;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.flashseats.adapters.TransferredTicketsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Set of Activity where User may see all tickets separated into events, defined by
 * emails, where tickets were already forwarded.
 */
public class TransferredTicketsActivity extends FlashSeatsActivity {

    private RecyclerView transferredTicketsList;
    private TransferredTicketsAdapter transferredTicketsListAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * API is returning list of tickets. Each ticket contains associated event and may be assigned
     * for different emails. This method provides grouping of tickets that belongs to one event and
     * one recipient
     */
    private void groupOrdersByEmail() {
        // An empty transfer list is treated as an API error. The method shows a toast and returns,
        // so the no-events note is not reached from this path.
        List<Order> transfers = UserManager.getInstance().getMyTransfers();

        /* Display message about API connection error */
        if (transfers.size() == 0) {
            Toast.makeText(this, getBaseContext().getResources().getString(R.string.events_api_error), Toast.LENGTH_LONG).show();
            return;
        }

        List<TicketTransfer> merged = new ArrayList<>();

        /* Creation of filtered list of api minus duplicate tickets */
        for (Order order : transfers) {

            List<String> emails = new ArrayList<>();

            for (Ticket ticket : order.transferredTickets()) {

                String forwardedEmail = ticket.getForwardedEmail();

                if (emails.contains(forwardedEmail)) { // Here we have ticket that stratified by email even
                    continue; // so skip this record;
                }

                emails.add(forwardedEmail);

                TicketTransfer newOrder = new TicketTransfer();  // here we create new order

                newOrder.setOrder(order);
                newOrder.setForwardedEmail(forwardedEmail);
                newOrder.setForwardedTicketState(ticket.getState());
                newOrder.setForwardedDate(ticket.getForwardedDate());

                merged.add(newOrder);
            }
        }

        setUpListView(merged);
    }

    private void prepareForTracking() {
        setTrackPageName("fs transferred tickets");
        setTrackPageType("fs transfer flow");
    }

    /**
     * Sets list view or display no events warning message according to tickets count
     * @param orders1 - list of TicketTransfer to show
     */
    private void setUpListView(List<TicketTransfer> orders1) {

        TextView messageNoEvents = (TextView) this.findViewById(R.id.noEventsNote);


        /* Sort by event start date */
        Collections.sort(orders1, new Comparator<TicketTransfer>() {
            @Override
            public int compare(TicketTransfer lhs, TicketTransfer rhs) {
                return lhs.getOrder().getEvent().getLocalStartDateTime().compareTo(rhs.getOrder().getEvent().getLocalStartDateTime());
            }
        });

        if (orders1.size() > 0) {
            // The first call creates the adapter and layout manager. Later calls only replace the
            // items, keeping the existing adapter.
            if (transferredTicketsListAdapter==null) {
                // Need to take into account Date headers
                transferredTicketsListAdapter = new TransferredTicketsAdapter(TransferredTicketsAdapter.getAdapterItemList(orders1), this);

                transferredTicketsList.setAdapter(transferredTicketsListAdapter);
                layoutManager = new LinearLayoutManager(this);
                transferredTicketsList.setLayoutManager(layoutManager);
            } else {
                // Need to take into account Date headers
                transferredTicketsListAdapter.setAdapterItems(TransferredTicketsAdapter.getAdapterItemList(orders1));
            }
        } else {
            /* Display message about the absence of events to attend */
            if ( messageNoEvents != null) {
                messageNoEvents.setVisibility(View.VISIBLE);
                messageNoEvents.setText(Html.fromHtml(this.getResources().getString(R.string.note_fs_no_events)));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_seats_transferred_tickets);

        transferredTicketsList = (RecyclerView) findViewById(R.id.transferred_tickets_list);
        groupOrdersByEmail();

        prepareForTracking();
    }
}
