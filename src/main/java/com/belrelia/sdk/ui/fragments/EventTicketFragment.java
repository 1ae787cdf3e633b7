/*
 * Shows one ticket of a cached order as a page, either as the ticket's barcode image or as a
 * details panel. `create` stores a page index and an order id as arguments. `onCreate` then loads
 * that order from the `CacheManager` singleton and picks the ticket at that index from the order's
 * first product. `onCreateView` needs that ticket, so it must run after `onCreate` with arguments
 * present. When no usable image is shown, `setUpTicketDetails` fills the panel with the event
 * date, seat and status note. It calls `ticketStatusMessageNoteForStatus` for the note and reads
 * resources through the host activity captured in `onCreate`.
 */
package com.belrelia.sdk.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.managers.CacheManager;
import com.belrelia.sdk.core.models.Event;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.Product;
import com.belrelia.sdk.core.models.Ticket;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.BaseActivity;
import com.belrelia.sdk.ui.activities.EventTicketsActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class EventTicketFragment extends Fragment {
    /**
     * Bundle keys written by `create` and read back in `onCreate`; the page number also serves as
     * the ticket's index in the product's ticket list.
     */
    public static final String ARG_PAGE = "page";
    public static final String ARG_ORDER_ID = "orderId";

    /**
     * Both stay null when the fragment has no arguments; `onCreateView` reads `ticket` without a
     * check, so the fragment has to be built through `create`.
     */
    private Order order;
    private Ticket ticket;

    private int ticketNumber;
    /**
     * Host activity captured in `onCreate`; the helper methods use it for string resources.
     */
    private BaseActivity activity;

    /**
     * For example, `create(2, id)` shows the third ticket of the first product in the cached order
     * with that id.
     */
    public static EventTicketFragment create(int pageNumber, String orderId) {
        EventTicketFragment fragment = new EventTicketFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        args.putString(ARG_ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setUpTicketDetails(LinearLayout parent) {
        // Only the first event of the first product is shown, whatever else the order holds.
        Event event = order.getProducts().get(0).getEvents().get(0);

        TextView textEvent = parent.findViewById(R.id.event_title);
        textEvent.setText(event.getTitle());

        TextView eventTimeText = parent.findViewById(R.id.ticket_event_time);
        // The TBD text is set first and stays when the start date is null or any formatting step
        // throws.
        eventTimeText.setText(activity.getResources().getString(R.string.title_tbd));

        if (event.getStartDate() != null) {
            try {
                String formattedTime;
                Date eventDate = event.getEventStartDate();
                // Each part is formatted with its own pattern in the venue's time zone, so the
                // shown day and time are the venue's local ones, not the device's. The result has
                // the shape "DAY, MON D, YYYY - h:mm AM/PM zone-name".
                DateFormat df = new SimpleDateFormat("LLL");
                df.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                String monthName = df.format(eventDate).toUpperCase();

                df = new SimpleDateFormat("d");
                df.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                String dayNumber = df.format(eventDate);

                df = new SimpleDateFormat("EEE");
                df.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                String dayName = df.format(eventDate).toUpperCase();


                df = new SimpleDateFormat("yyyy");
                df.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                String year = df.format(eventDate).toUpperCase();

                df = new SimpleDateFormat("h:mm a");
                df.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                // The long zone name is the daylight or the standard variant, chosen by whether
                // the event's instant falls in daylight time.
                String timeString = df.format(eventDate) + " " + df.getTimeZone().getDisplayName(df.getTimeZone().inDaylightTime(eventDate), TimeZone.LONG);

                formattedTime = dayName + ", " + monthName + " " + dayNumber + ", " + year + " - " + timeString;
                eventTimeText.setText(formattedTime);
            } catch (Exception e) {
                // Keep the TBD text when the date cannot be formatted
            }
        }

        Button revokeTicketButton = parent.findViewById(R.id.revoke_button);
        // Hidden by default; it becomes visible only for forwarded or received tickets outside a
        // cancelled order.
        revokeTicketButton.setVisibility(View.GONE);

        //Populate the seat # information.
        TextView textSection = parent.findViewById(R.id.section);
        textSection.setText(ticket.getSeatSection());

        TextView textRow = parent.findViewById(R.id.row);
        textRow.setText(ticket.getSeatRow());

        TextView textSeat = parent.findViewById(R.id.seat);
        textSeat.setText(ticket.getSeatNumber());

        // Status ids are compared with `BarcodeStatus` ordinals, so reordering that enum's
        // constants changes which branch each id takes.
        int barcodeStatusId = ticket.getBarcodeStatusId();
        String textStatus;

        TextView ticketStatusNoteTextView = parent.findViewById(R.id.ticket_status_note);
        // A cancelled order (matched case-insensitively on "cancel") shows the cancellation note
        // instead of the status note, unless the barcode is already revoked.
        if (order.getOrderStatus().equalsIgnoreCase("cancel") && barcodeStatusId != BarcodeStatus.Revoked.ordinal()) {
            textStatus = activity.getResources().getString(R.string.note_cancelled_order);
        } else {
            if (barcodeStatusId == BarcodeStatus.Forwarded.ordinal() ||
                    barcodeStatusId == BarcodeStatus.Received.ordinal()) {
                revokeTicketButton.setVisibility(View.VISIBLE);

                //Revoke button for Forwarded and Received tickets only.
                revokeTicketButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EventTicketsActivity) getActivity()).revokeTicket(ticket);
                    }
                });
            }

            textStatus = ticketStatusMessageNoteForStatus(barcodeStatusId);
        }
        ticketStatusNoteTextView.setText(textStatus);
    }

    /**
     * Starts from the default note followed by the raw status text, which is kept for any status
     * not matched below. Forwarded and received statuses fill a format string with the recipient's
     * name and email.
     */
    private String ticketStatusMessageNoteForStatus(int statusId) {
        String noteText = activity.getResources().getString(R.string.note_default_ticket_status) + ticket.getBarcodeStatus();

        String firstName = ticket.getBarcodeForwardedFirstName();
        // The last name is appended only when it is non-blank. For example, first "A" and last "B"
        // give "A B", while a null or spaces-only last name leaves just the first name.
        if (ticket.getBarcodeForwardedLastName() != null && ticket.getBarcodeForwardedLastName().trim().length() > 0) {
            firstName += " " + ticket.getBarcodeForwardedLastName();
        }
        String email = ticket.getBarcodeForwardedEmail();

        if (statusId == BarcodeStatus.Forwarded.ordinal()) {
            noteText = String.format(activity.getResources().getString(R.string.note_ticket_status_forwarded), firstName, email);
        } else if (statusId == BarcodeStatus.Received.ordinal()) {
            noteText = String.format(activity.getResources().getString(R.string.note_ticket_status_received), firstName, email);
        } else if (statusId == BarcodeStatus.Revoked.ordinal()) {
            noteText = activity.getResources().getString(R.string.note_ticket_status_revoked);
        } else if (statusId == BarcodeStatus.Available.ordinal()) {
            noteText = activity.getResources().getString(R.string.note_ticket_status_available);
            // For an available ticket, a missing fulfillment id takes precedence over a missing
            // barcode image when choosing the note.
            if (ticket.getFulfillmentId() == null) {
                noteText = activity.getResources().getString(R.string.note_ticket_status_available_no_fulfillmentId);
            } else if (ticket.getBarcodeImageData() == null) {
                noteText = activity.getResources().getString(R.string.note_ticket_status_available_no_barcode);
            }
        }

        return noteText;
    }


    /**
     * Returns the ticket index taken from the `ARG_PAGE` argument.
     */
    public int getPageNumber() {
        return ticketNumber;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BaseActivity) getActivity();
        if (getArguments() != null) {
            ticketNumber = getArguments().getInt(ARG_PAGE);
            String orderID = getArguments().getString(ARG_ORDER_ID);
            order = CacheManager.getInstance().getOrder(orderID);
            // The index must be within the first product's ticket list.
            ticket = order.getProducts().get(0).getTickets().get(ticketNumber);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.fragment_event_ticket, container, false);

        int barcodeStatusId = ticket.getBarcodeStatusId();

        ImageView imageView = rootView.findViewById(R.id.ticket_image);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.ticket_forwarded);
        // The details panel is used when the barcode is invalid, has no image data, or has been
        // forwarded. Otherwise the image is shown. If `getTicketImage` returns null, neither
        // view's visibility is changed and the layout's defaults apply.
        if (!ticket.getBarcodeIsValid() || ticket.getBarcodeImageData() == null || barcodeStatusId == BarcodeStatus.Forwarded.ordinal()) {
            layout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            setUpTicketDetails(layout);
        } else {
            Bitmap image = ticket.getTicketImage();
            if (image != null) {
                imageView.setImageBitmap(image);
                imageView.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
            }
        }

        return rootView;
    }
}
