/*
 * ListView adapter showing the section, row and seat of each ticket in a fixed list, one row per
 * ticket. The row layout's check box is hidden because nothing is picked here. Item ids are the
 * ticket ids.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.ixmerex.fan.app.R;

import java.util.List;

/** Section, row and seat of the tickets a transfer is about, one line each. */
public class SelectedTicketsAdapter extends BaseAdapter {
    private final Context context;
    private final List<Ticket> tickets;

    public SelectedTicketsAdapter(Context context, List<Ticket> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return tickets.get(position).getTicketId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Only new rows are inflated and have the check box hidden; a recycled view from this
        // adapter already has it hidden.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_tickets_row, parent, false);
            view.findViewById(R.id.checkbox_image).setVisibility(View.GONE);
        }
        // Text is set on every call, so a reused row never shows the previous ticket's seat.
        Ticket ticket = tickets.get(position);
        ((TextView) view.findViewById(R.id.section)).setText(ticket.getSection());
        ((TextView) view.findViewById(R.id.row)).setText(ticket.getRow());
        ((TextView) view.findViewById(R.id.seat)).setText(ticket.getSeat());
        return view;
    }
}
