package com.belrelia.sdk.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.models.Event;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.Product;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.EventTicketsActivity;
import com.belrelia.sdk.ui.enums.RecyclerViewRowType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.TimeZone;

/**
 * My events: one row per order (its first product's first event), and a loading row at the end
 * while the next page is fetched. Tapping a row opens the order's tickets.
 */
public class MyEventsAdapter extends RecyclerView.Adapter<MyEventsAdapter.RowHolder> {
    /** The rows listed so far; a reset starts them again, otherwise new orders are appended. */
    private static final ArrayList<RecyclerViewRow> rows = new ArrayList<>();

    private final Context context;
    private ArrayList<RecyclerViewRow> items;

    public MyEventsAdapter(Context context, ArrayList<RecyclerViewRow> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The rows for these orders: with reset the list restarts, else orders not yet listed are added
     * after the listed ones; last adds the loading row at the end.
     */
    public static ArrayList<RecyclerViewRow> getAdapterItemList(ArrayList<Order> orders, boolean reset, boolean last) {
        if (reset) {
            rows.clear();
        }
        LinkedHashMap<String, Order> fresh = new LinkedHashMap<>();
        for (Order order : orders) {
            fresh.put(order.getOrderId(), order);
        }
        // listed rows take the orders' current data; rows of orders no longer given go
        for (int i = rows.size() - 1; i >= 0; i--) {
            Order order = rows.get(i).getType() == RecyclerViewRowType.ROW
                    ? fresh.remove(((Order) rows.get(i).getRowData()).getOrderId()) : null;
            if (order == null) {
                rows.remove(i);
            } else {
                rows.get(i).setRowData(order);
            }
        }
        for (Order order : fresh.values()) {
            rows.add(new RecyclerViewRow(RecyclerViewRowType.ROW, order));
        }
        if (last) {
            rows.add(new RecyclerViewRow(RecyclerViewRowType.FOOTER, null));
        }
        return new ArrayList<>(rows);
    }

    public void setAdapterItemList(ArrayList<RecyclerViewRow> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType().ordinal();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == RecyclerViewRowType.FOOTER.ordinal() ? R.layout.my_events_footer : R.layout.my_events_row;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        if (items.get(position).getType() != RecyclerViewRowType.ROW) {
            return;
        }
        final Order order = (Order) items.get(position).getRowData();
        Product product = order.getProducts().get(0);
        Event event = product.getEvents().get(0);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.title)).setText(event.getTitle());
        ((TextView) view.findViewById(R.id.venue_name)).setText(event.getVenue().getVenueTitle());
        ((TextView) view.findViewById(R.id.ticket_count)).setText(Integer.toString(product.getTickets().size()));
        Date start = event.getEventStartDate();
        String date = context.getString(R.string.title_tbd);
        if (start != null) {
            // the venue's local date and time, as on the tickets page
            SimpleDateFormat format = new SimpleDateFormat("EEE, MMM d, yyyy h:mm a");
            format.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
            date = format.format(start);
        }
        ((TextView) view.findViewById(R.id.time)).setText(date);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EventTicketsActivity.class);
                intent.putExtra("selectedOrder", order.getOrderId());
                context.startActivity(intent);
            }
        });
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
