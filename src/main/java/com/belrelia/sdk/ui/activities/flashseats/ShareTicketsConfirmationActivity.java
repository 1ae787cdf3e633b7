/*
 * Last screen of the ticket transfer. It rebuilds the picked tickets and the recipient from the
 * intent extras, shows them for review, and on Transfer asks UserManager to send the tickets. The
 * order is found by the "selectedOrder" extra, the ticket ids by SELECTED_TICKET_IDS and the
 * recipient by the UserDetails keys. While the request runs, a progress bar blocks input. Success
 * returns to MyEventsActivity and closes this screen; failure shows the error and leaves the
 * screen open for another try.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.belrelia.sdk.core.events.flashseats.OnTransferTicketsListener;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.UIConstants;
import com.belrelia.sdk.ui.activities.flashseats.adapters.SelectedTicketsAdapter;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.fragments.ShareConfirmationFragment;

import java.util.ArrayList;
import java.util.List;

/** Transfer, last step: the tickets and the recipient once more; Transfer sends them. */
public class ShareTicketsConfirmationActivity extends FlashSeatsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_tickets_confirmation);
        final Intent in = getIntent();
        Order order = UserManager.getInstance().getOrder(in.getLongExtra("selectedOrder", 0L));
        final List<Long> ticketIds = (List<Long>) in.getSerializableExtra(UIConstants.ticket.SELECTED_TICKET_IDS);
        Event event = order.getEvent();
        ((EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment))
                .setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
        // Matches the ids only against the order's available and listed tickets. An id with no
        // such ticket is left out of the list shown, but it is still passed to transferTickets
        // below.
        List<Ticket> tickets = new ArrayList<>();
        for (Ticket ticket : order.availableAndListedTickets()) {
            if (ticketIds.contains(ticket.getTicketId())) {
                tickets.add(ticket);
            }
        }
        ((ListView) findViewById(R.id.tickets_list)).setAdapter(new SelectedTicketsAdapter(this, tickets));
        // Each recipient field is final because the click listener below reads it later, after
        // onCreate has returned.
        final String first = in.getStringExtra(UIConstants.UserDetails.FIRST_NAME);
        final String last = in.getStringExtra(UIConstants.UserDetails.LAST_NAME);
        final String email = in.getStringExtra(UIConstants.UserDetails.EMAIL_ADDRESS);
        final String message = in.getStringExtra(UIConstants.UserDetails.ADDITIONAL_INFO);
        ((ShareConfirmationFragment) getSupportFragmentManager().findFragmentById(R.id.share_confirmation_fragment))
                .setUserDetails(first + " " + last, email, message);
        findViewById(R.id.btnConfirmTransfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks input so that Transfer cannot be tapped again while the request is in
                // flight.
                showProgressBarWithOutUserInteraction(R.id.progress_bar);
                UserManager.getInstance().transferTickets(ticketIds, first, last, email, message, new OnTransferTicketsListener() {
                    @Override
                    public void onTransferComplete() {
                        hideProgressBarWithInteraction(R.id.progress_bar);
                        // CLEAR_TOP brings back an existing MyEventsActivity and drops the screens
                        // stacked above it, which include this transfer flow; finish() closes this
                        // screen as well.
                        Intent intent = new Intent(getApplicationContext(), MyEventsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onTransferFailed(Exception error) {
                        // Input is unblocked and the screen is kept, so the user can tap Transfer
                        // again with the same tickets and recipient.
                        hideProgressBarWithInteraction(R.id.progress_bar);
                        Toast.makeText(ShareTicketsConfirmationActivity.this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        setTrackPageName("fs transfer review");
        setTrackPageType("fs transfer flow");
    }
}
