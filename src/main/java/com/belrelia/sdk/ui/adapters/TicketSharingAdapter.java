/*
 * Wraps each given ticket in a ROW-kind RecyclerViewRow once, in the constructor. Binding fills a
 * row's seat and status text and ties its checkbox to that row's selected flag, and
 * getSelectedTickets collects the flagged tickets. The picks are stored in the row objects, not in
 * the views, so they survive scrolling and view recycling.
 */
package com.belrelia.sdk.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.models.Ticket;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.enums.RecyclerViewRowType;

import java.util.ArrayList;

/**
 * The order's tickets to pick for sharing: only an Available ticket that may be forwarded and has a
 * fulfillment id can be ticked; the others show their status.
 */
public class TicketSharingAdapter extends RecyclerView.Adapter<TicketSharingAdapter.RowHolder> {
    private final Context context;
    /**
     * Owned by the adapter and filled only in the constructor, so tickets later added to or
     * removed from the caller's list never appear here.
     */
    private final ArrayList<RecyclerViewRow> rows = new ArrayList<>();

    public TicketSharingAdapter(Context context, ArrayList<Ticket> tickets) {
        this.context = context;
        for (Ticket ticket : tickets) {
            rows.add(new RecyclerViewRow(RecyclerViewRowType.ROW, ticket));
        }
    }

    /**
     * Scans rows in order, so tickets come back in the order the constructor got them; with
     * nothing ticked it returns an empty list.
     */
    public ArrayList<Ticket> getSelectedTickets() {
        ArrayList<Ticket> selected = new ArrayList<>();
        for (RecyclerViewRow row : rows) {
            if (row.isSelected()) {
                selected.add((Ticket) row.getRowData());
            }
        }
        return selected;
    }

    /**
     * Boolean.TRUE.equals treats a null forward flag as not allowed. The status is compared
     * against an ordinal, so this test depends on the order of BarcodeStatus's constants.
     */
    private static boolean isShareable(Ticket ticket) {
        return Boolean.TRUE.equals(ticket.getForwardAllowed())
                && ticket.getBarcodeStatusId() == BarcodeStatus.Available.ordinal()
                && ticket.getFulfillmentId() != null;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.ticket_sharing_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        final RecyclerViewRow row = rows.get(position);
        Ticket ticket = (Ticket) row.getRowData();
        ((TextView) holder.itemView.findViewById(R.id.section)).setText(ticket.getSeatSection());
        ((TextView) holder.itemView.findViewById(R.id.row)).setText(ticket.getSeatRow());
        ((TextView) holder.itemView.findViewById(R.id.seat)).setText(ticket.getSeatNumber());
        ((TextView) holder.itemView.findViewById(R.id.ticket_status_note)).setText(ticket.getBarcodeStatus());
        CheckBox check = holder.itemView.findViewById(R.id.ticket_check);
        // The listener is removed first because a recycled view may still hold the previous row's
        // listener, and setChecked below would then write this row's state into that other row.
        check.setOnCheckedChangeListener(null);
        check.setChecked(row.isSelected());
        // Disabling only blocks taps; the tick shown still comes from the row's flag.
        check.setEnabled(isShareable(ticket));
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Writes straight into the row object that getSelectedTickets reads later.
                row.setSelected(checked);
            }
        });
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
