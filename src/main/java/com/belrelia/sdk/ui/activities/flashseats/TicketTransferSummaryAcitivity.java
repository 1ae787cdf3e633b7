/*
 * Shows the summary of one ticket transfer to a single recipient and lets the sender recall it.
 * onCreate reads the transfer as JSON from the "selectedOrder" intent extra, and
 * setUpUserInterface fills in the header, seat list, event details and recipient fields from it.
 * The Recall button opens a confirmation dialog. Confirming sends one recall request per ticket. A
 * shared counter lets finishRecall go back to My Events only after every request has reported
 * success.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.events.flashseats.OnRecallTicketListener;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.TicketTransfer;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.flashseats.adapters.SelectedTicketsAdapter;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Provides Flash Seats ticket transfer summary view.
 */

public class TicketTransferSummaryAcitivity extends FlashSeatsActivity {

    /**
     * Each successful recall callback raises the shared counter. Navigation happens only on the
     * callback that makes it equal the ticket count; with 3 tickets, the third completion triggers
     * it. CLEAR_TOP brings back an existing My Events screen instead of stacking a new one, and
     * finish() removes this summary.
     */
    private void finishRecall(final List<Ticket> tickets, AtomicInteger counter) {
        if (counter.incrementAndGet() == tickets.size()) {
            Intent intent = new Intent(getApplicationContext(), com.belrelia.sdk.ui.activities.flashseats.MyEventsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Starts one recall request per ticket, and all of them share one counter. A failed request
     * shows its message in a toast and is never counted. After any failure, the counter cannot
     * reach the ticket count, so this screen stays open.
     */
    private void perfromTicketRecall(final List<Ticket> tickets) {
        final AtomicInteger counter = new AtomicInteger();
        for (Ticket t : tickets) {
            // The recall is keyed by the ticket's forwarded action id, not by its ticket id.
            String ticketId = Long.toString(t.getForwardedActionId());
            UserManager.getInstance().recallTransferTicket(ticketId, new OnRecallTicketListener() {
                @Override
                public void onRecallComplete() {
                    finishRecall(tickets, counter);
                }

                @Override
                public void onRecallFailed(Exception error) {
                    Toast.makeText(TicketTransferSummaryAcitivity.this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void prepareForTracking(Event event, List<Ticket> tickets) {
        setTrackPageName("fs transfer summary");
        setTrackPageType("fs transfer flow");

        // The same comma-joined ticket ids go under two analytics keys; tickets 11 and 12 give
        // "11,12" for both.
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(event));
        getTrackContextDataOnLoad().put("eVar41", TextUtils.join(",", selectedTicketIds(tickets)));
        getTrackContextDataOnLoad().put("prop31", TextUtils.join(",", selectedTicketIds(tickets)));
    }

    private void setUpUserInterface(final TicketTransfer selectedOrder) {

        // Expects a transfer whose order and event are present, because both are dereferenced
        // without checks.
        Event event = selectedOrder.getOrder().getEvent();

        Set<Ticket> transferedTicketsForEmail = selectedOrder.getTransferedTicketsForEmail();

        // Copies the recipient's ticket set into a list so it can be sorted and indexed.
        final List<Ticket> tickets = new ArrayList<>();
        tickets.addAll(transferedTicketsForEmail);
        Collections.sort(tickets, new Comparator<Ticket>() {
            @Override
            public int compare(Ticket ticket, Ticket ticket2) {
                // Orders tickets by section, then row, then seat, each compared in its natural
                // order. The list and the "first" ticket read below therefore follow seat
                // position.
                int diff = ticket.getSection().compareTo(ticket2.getSection());
                if (diff == 0) {
                    diff = ticket.getRow().compareTo(ticket2.getRow());
                    if (diff == 0) {
                        diff = ticket.getSeat().compareTo(ticket2.getSeat());
                    }
                }
                return diff;
            }
        });

        TextView dateHeaderText = (TextView)findViewById(R.id.date_header);
        // Starts from the pending-transfer text. It is replaced only when the transfer state is
        // Received.
        dateHeaderText.setText(this.getResources().getString(R.string.fs_pending_transferred));

        if (selectedOrder.getForwardedTicketState() == TicketState.Received) {
            if (selectedOrder.getForwardedDate() != null) {
                // The date is shown as an abbreviated month, day and four-digit year. When no
                // forwarded date exists, the plain "transferred" text is used instead.
                SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy");
                String transferDate = formatter.format(selectedOrder.getForwardedDate());
                dateHeaderText.setText(this.getResources().getString(R.string.fs_transferred_tickets) + " " + transferDate);
            } else {
                dateHeaderText.setText(this.getResources().getString(R.string.fs_transferred));
            }
        }
        SelectedTicketsAdapter ticketsAdapter = new SelectedTicketsAdapter(this, tickets);
        ListView stickersList = (ListView) findViewById(R.id.tickets_list);
        stickersList.setAdapter(ticketsAdapter);

        EventDetailsFragment eventDetails = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);

        if (eventDetails != null) {
            // The last argument marks the event display as received only for completed transfers.
            eventDetails.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), selectedOrder.getForwardedTicketState() == TicketState.Received);
        }

        // Recipient name, email and message are taken from the first sorted ticket. The transfer
        // must therefore hold at least one ticket.
        Ticket ticket = tickets.get(0);

        TextView emailAddress = (TextView) findViewById(R.id.txt_email_address);
        emailAddress.setText(ticket.getForwardedEmail());

        TextView txtFullName = (TextView) findViewById(R.id.txt_name);
        txtFullName.setText(ticket.getForwardedFirstName() + " " + ticket.getForwardedLastName());

        TextView attachedMessage = (TextView) findViewById(R.id.txt_message);
        attachedMessage.setText(ticket.getForwardedMessage());

        // Keeps a reference to the activity so the dialog builder inside the click listener can
        // use it as its context.
        final TicketTransferSummaryAcitivity activity = this;

        Button recallButton = (Button) findViewById(R.id.btnRecall);
        recallButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Are you sure?")
                    .setMessage(String.format("You are recalling tickets from %s", selectedOrder.getForwardedEmail()))
                    .setCancelable(false)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                        // Cancel just closes the dialog without recalling anything.
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton("Yes, I'm sure", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            perfromTicketRecall(tickets);
                        }
                    })
                    .setIcon(R.drawable.axs_default);
                builder.show();
            }
        });

        // Recall is offered only while the transfer has not reached the Received state.
        if (selectedOrder.getForwardedTicketState() == TicketState.Received) {
            recallButton.setVisibility(View.GONE);
        } else {
            recallButton.setVisibility(View.VISIBLE);
        }

        prepareForTracking(event, tickets);
    }

    /* Workflow */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashseat_transfer_summary_acitivity);

        // Without the "selectedOrder" extra, the layout is shown but never filled in.
        if (getIntent().getStringExtra("selectedOrder")!=null) {
            TicketTransfer selectedOrder = new Gson().fromJson(getIntent().getStringExtra("selectedOrder"), TicketTransfer.class);
            setUpUserInterface(selectedOrder);
        }
    }

    /**
     * Returns ticket ids in the same order as the given list, so the analytics values follow the
     * sorted seat order.
     */
    public List<Long> selectedTicketIds(List<Ticket> tickets) {
        List<Long> ids = new ArrayList<Long>();
        for (Ticket t : tickets) {
            ids.add(t.getTicketId());
        }
        return ids;
    }
}
