/*
 * Adapter for the ticket rows of one order. getAdapterItemList wraps each available ticket
 * together with its order, and onBindViewHolder unpacks that pair to fill the seat fields and
 * choose where a tap leads. A ticket with a listing id counts as listed and shows the listed
 * label; a tap on it opens ConfirmedListingActivity with the listing id and seat. A tap on any
 * other ticket opens TicketsDetailsActivity. Both screens get the order id as "selectedOrder".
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

import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.flashseats.TicketsDetailsActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.ConfirmedListingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The tickets of one event the user holds, one row each with its seat and whether it is listed. A
 * listed ticket opens its listing; any other opens the ticket details with the mobile ID.
 */
public class MyEventTicketsAdapter extends RecyclerView.Adapter<MyEventTicketsAdapter.RowHolder> {
    /**
     * The only view type; every item this class builds uses it.
     */
    public static final int TYPE_TICKET = 0;
    private final Context context;
    /**
     * Kept by reference, not copied.
     */
    private final List<EventAdapterItem> items;

    public MyEventTicketsAdapter(List<EventAdapterItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /** The order's tickets in the user's hands; each item's content is {order, ticket}. */
    public static List<EventAdapterItem> getAdapterItemList(Order order) {
        List<EventAdapterItem> items = new ArrayList<>();
        // Only TicketState.Available tickets are listed, so a ticket with a listing id shows up
        // only if its state is Available.
        for (Ticket ticket : order.getTickets(TicketState.Available)) {
            items.add(new EventAdapterItem(TYPE_TICKET, new Object[] {order, ticket}));
        }
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.my_event_ticket_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // The content must be the two-element array built by getAdapterItemList, order first; any
        // other content fails the casts.
        Object[] content = (Object[]) items.get(position).getContent();
        final Order order = (Order) content[0];
        // The status text is set on every bind, blank when the ticket is not listed. Otherwise a
        // recycled row would keep a previous ticket's label.
        final Ticket ticket = (Ticket) content[1];
        ((TextView) holder.itemView.findViewById(R.id.section)).setText(ticket.getSection());
        ((TextView) holder.itemView.findViewById(R.id.row)).setText(ticket.getRow());
        ((TextView) holder.itemView.findViewById(R.id.seat)).setText(ticket.getSeat());
        ((TextView) holder.itemView.findViewById(R.id.status_text)).setText(ticket.getListingId() != null
                ? context.getString(R.string.title_listed) : "");
        // The listener is replaced on every bind, so a recycled row opens the ticket it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (ticket.getListingId() != null) {
                    intent = new Intent(context, ConfirmedListingActivity.class);
                    intent.putExtra("listingId", ticket.getListingId());
                    intent.putExtra("section", ticket.getSection());
                    intent.putExtra("row", ticket.getRow());
                    intent.putExtra("seat", ticket.getSeat());
                } else {
                    intent = new Intent(context, TicketsDetailsActivity.class);
                }
                // Set after the branch, so both target screens receive it.
                intent.putExtra("selectedOrder", order.getOrderId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Holds nothing but the row view; its child views are looked up on every bind.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
