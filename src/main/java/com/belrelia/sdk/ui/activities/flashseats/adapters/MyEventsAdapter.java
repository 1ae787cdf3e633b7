/*
 * Adapter for the list of the user's orders. getAdapterItemList wraps each order as one item, and
 * setAdapterItems swaps in a new list and redraws. onBindViewHolder fills a row from the order's
 * event and, when the row is tapped, opens MyEventTicketsActivity with the order id. The ticket
 * count shown is the size of the order's available and listed tickets.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.MyEventTicketsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/** FlashSeats orders, one row each: event, venue, local start and ticket count; a row opens the order's tickets. */
public class MyEventsAdapter extends RecyclerView.Adapter<MyEventsAdapter.RowHolder> {
    public static final int TYPE_EVENT = 0;

    private final Context context;
    private List<EventAdapterItem> items;

    public MyEventsAdapter(List<EventAdapterItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Builds one item per order, in the given order; an empty list gives no rows.
     */
    public static List<EventAdapterItem> getAdapterItemList(List<Order> orders) {
        List<EventAdapterItem> items = new ArrayList<>();
        for (Order order : orders) {
            items.add(new EventAdapterItem(TYPE_EVENT, order));
        }
        return items;
    }

    public void setAdapterItems(List<EventAdapterItem> items) {
        this.items = items;
        // Redraws every row, since the new list may share nothing with the old one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.my_events_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Order order = (Order) items.get(position).getContent();
        Event event = order.getEvent();
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(event.getName());
        ((TextView) holder.itemView.findViewById(R.id.venue_name)).setText(event.getVenueName());
        ((TextView) holder.itemView.findViewById(R.id.ticket_count)).setText(Integer.toString(order.availableAndListedTickets().size()));
        // With no start time, the line is blank. Otherwise the pattern gives the short weekday,
        // short month, day, year and 12-hour time with AM or PM, followed by a space and the zone
        // abbreviation. The format uses the default locale, so the names follow the device
        // language.
        String time = event.getLocalStartDateTime() == null ? ""
                : new SimpleDateFormat("EEE, MMM d, yyyy h:mm a").format(event.getLocalStartDateTime()) + " " + event.getTimeZoneAbbr();
        ((TextView) holder.itemView.findViewById(R.id.time)).setText(time);
        // The row's own context starts the activity, and the order id is captured for this bind.
        holder.itemView.setOnClickListener(row -> row.getContext().startActivity(
                new Intent(row.getContext(), MyEventTicketsActivity.class).putExtra("selectedOrder", order.getOrderId())));
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
