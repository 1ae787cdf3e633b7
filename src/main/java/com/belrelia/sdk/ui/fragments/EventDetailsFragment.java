package com.belrelia.sdk.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.ixmerex.fan.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The head of the FlashSeats ticket screens: event name, venue and local start. */
public class EventDetailsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_details, container, false);
    }

    /** Shows the event; dimmed shows it faded (a transfer already received, several sections). */
    public void setEventData(String name, String venueName, Date start, String timeZoneAbbr, boolean dimmed) {
        View view = getView();
        ((TextView) view.findViewById(R.id.event_title)).setText(name);
        ((TextView) view.findViewById(R.id.venue_name)).setText(venueName);
        String time = start == null ? "" : new SimpleDateFormat("EEE, MMM d, yyyy h:mm a", Locale.getDefault()).format(start) + " " + timeZoneAbbr;
        ((TextView) view.findViewById(R.id.event_time)).setText(time);
        view.setAlpha(dimmed ? 0.6f : 1f);
    }

    /** A listing's terms (price, split, expiry, notes) and, once computed, the seller fees and total. */
    public static class ListingDetailsFragment extends Fragment {
        private Order order;
        private TicketListing listing;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_listing_details, container, false);
        }

        private void text(int id, String value) {
            ((TextView) getView().findViewById(id)).setText(value);
        }

        public void setListingData(Order order, TicketListing listing) {
            this.order = order;
            this.listing = listing;
            text(R.id.listing_price, String.format(Locale.US, "$%.2f", listing.getPricePerTicket()));
            text(R.id.listing_split, listing.getSplitFormat());
            text(R.id.listing_expiration, listing.getExpirationFormat());
        }

        /**
         * When the listing shown ends: the event's start less the days the expiry option names ("1 day
         * before the event"); at the start for "At event start"; null before a listing is shown.
         */
        public Date getExpirationDate() {
            if (order == null || listing == null) {
                return null;
            }
            Date start = order.getEvent().getLocalStartDateTime();
            String option = listing.getExpirationFormat();
            if (start == null || option == null || !option.matches("\\d+ .*")) {
                return start;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            calendar.add(Calendar.DAY_OF_YEAR, -Integer.parseInt(option.split(" ")[0]));
            return calendar.getTime();
        }

        public void createSellerFeesUI(TicketListing listing) {
            text(R.id.listing_quantity, Integer.toString(listing.getQuantity()));
            text(R.id.listing_subtotal, String.format(Locale.US, "$%.2f", listing.getSubTotal()));
            text(R.id.listing_fees, String.format(Locale.US, "-$%.2f", listing.getSellerFees()));
            text(R.id.listing_total, String.format(Locale.US, "$%.2f", listing.getTotalPrice()));
        }
    }
}
