/*
 * Shows tickets in a RecyclerView in one of two modes chosen by the constructor: a vertical list
 * with a header row and per-ticket checkboxes, or a horizontal strip whose first cell stands for
 * all tickets. Tickets are wrapped in RecyclerViewRow objects kept in the shared rows list. Each
 * row's selected flag is the only selection state. View holders flip that flag on click, redraw,
 * and report the new selected count to the listener. getSelectedTickets reads the flags back and,
 * in horizontal mode, expands a selected "all" cell into every ticket.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.adapters.RecyclerViewRow;
import com.belrelia.sdk.ui.enums.RecyclerViewRowType;
import com.belrelia.sdk.ui.listeners.OnTicketListCheckedListener;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.belrelia.sdk.ui.utilities.DrawableUtils;
import com.belrelia.sdk.ui.utilities.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * One entry per displayed position; replaced as a whole by the row builders, which also assign
     * this field directly as a side effect.
     */
    private List<RecyclerViewRow> rows;
    /**
     * When false, bound rows hide their checkbox (or the header's matching spacer) and attached
     * item views are disabled. Defaults to true.
     */
    private boolean ticketSelectionEnabled = true;
    /**
     * Fixed at construction; decides which holder onCreateViewHolder builds, whatever the view
     * type, and how getSelectedTickets reads the rows.
     */
    private boolean isHorizontalLayout = false;
    /**
     * Optional; when null, clicks still toggle rows but nothing is reported.
     */
    private OnTicketListCheckedListener onTicketListCheckedListener;

    private static final String TAG = "TicketListAdapter";

    /**
     * Vertical mode. Rows can be built before context is assigned because the vertical builder
     * never reads it.
     */
    public TicketListAdapter(Context context, List<Ticket> rowModels) {
        rows = getRowsFromTicketModels(rowModels);
        this.context = context;
    }

    /**
     * Horizontal mode. Context must be assigned before the builder runs, since it reads a string
     * resource through it.
     */
    public TicketListAdapter(Context context, List<Ticket> rowModels, boolean flag) {
        this.isHorizontalLayout = flag;
        this.context = context;
        rows = getHorizontalRowsFromTicketModels(rowModels);

    }

    /**
     * Builds [all, t1, t2, ...], all of type ROW: position 0 carries the localized String, every
     * later position a Ticket, so index i maps to ticket i-1. Two tickets give three rows.
     */
    private List<RecyclerViewRow> getHorizontalRowsFromTicketModels(List<Ticket> rowModels) {
        rows = new ArrayList<>();
        // First row is the "all tickets" entry
        rows.add(new RecyclerViewRow() {{
            setType(RecyclerViewRowType.ROW);
            setRowData(TicketListAdapter.this.context.getResources().getString(R.string.txt_all));
        }});
        for (final Ticket rowModel : rowModels) {
            rows.add(new RecyclerViewRow() {{
                setRowData(rowModel);
                setType(RecyclerViewRowType.ROW);

            }});
        }
        return rows;
    }

    /**
     * Builds [header, t1, t2, ...]; the header row has no row data, so code reading tickets must
     * skip it. Three tickets give four rows.
     */
    private List<RecyclerViewRow> getRowsFromTicketModels(List<Ticket> rowModels) {
        rows = new ArrayList<>();
        rows.add(new RecyclerViewRow() {{
            setType(RecyclerViewRowType.HEADER);
        }});
        for (final Ticket rowModel : rowModels) {
            rows.add(new RecyclerViewRow() {{
                setRowData(rowModel);
                setType(RecyclerViewRowType.ROW);

            }});
        }
        return rows;
    }

    /**
     * Header and footer rows carry no Ticket, and onClick ignores them, so they are never
     * selected.
     */
    private boolean isHeaderOrFooter(RecyclerViewRow row) {
        return ((row.getType() == RecyclerViewRowType.HEADER) || (row.getType() == RecyclerViewRowType.FOOTER));
    }

    /**
     * Redraws every position, needed after a horizontal click because one toggle can change other
     * cells.
     */
    private void setRows(List<RecyclerViewRow> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        int result;
        if (rows != null) {
            result = rows.size();
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * The enum ordinal is what onCreateViewHolder compares against HEADER in vertical mode.
     */
    @Override
    public int getItemViewType(int i) {
        RecyclerViewRow item = rows.get(i);
        return item.getType().ordinal();
    }

    /**
     * Picks a branch by row kind and holder class. The two item branches store the position in the
     * holder's index so its click handler can find the row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Vertical header: the only work is hiding the spacer that lines up with the rows'
        // checkboxes when selection is off.
        if (isHeaderOrFooter(rows.get(i)) && (viewHolder instanceof TicketListAdapter.ItemViewHolder)) {
            if (!ticketSelectionEnabled) {
                final TicketListAdapter.ItemViewHolder itemViewHolder = (TicketListAdapter.ItemViewHolder) viewHolder;
                itemViewHolder.checkboxPadding.setVisibility(View.GONE);
            }
        } else if (!isHeaderOrFooter(rows.get(i)) && (viewHolder instanceof TicketListAdapter.ItemViewHolder)) {
            // Vertical ticket row: fills row, section and seat from the Ticket.
            final TicketListAdapter.ItemViewHolder itemViewHolder = (TicketListAdapter.ItemViewHolder) viewHolder;
            final Ticket ticket = (Ticket) rows.get(i).getRowData();
            itemViewHolder.rowText.setText(ticket.getRow());
            itemViewHolder.sectionText.setText(ticket.getSection());
            itemViewHolder.seatText.setText(ticket.getSeat());
            itemViewHolder.index = i;

            // With selection off, the checkbox is hidden and no selection look is applied.
            if (!ticketSelectionEnabled) {
                itemViewHolder.checkboxImage.setVisibility(View.GONE);
            } else {
                // The flag is passed inverted: a selected row passes false, which draws the check
                // circle and the selected background.
                itemViewHolder.setSelectedState(!rows.get(i).isSelected());
            }
        } else if (viewHolder instanceof TicketListAdapter.HorizontalItemViewHolder) {
            final TicketListAdapter.HorizontalItemViewHolder horizontalItemViewHolder = (TicketListAdapter.HorizontalItemViewHolder) viewHolder;
            // Position 0 holds the "all" String and every other position a Ticket, so the cast
            // depends on the index.
            if (i > 0) {
                final Ticket ticket = (Ticket) rows.get(i).getRowData();
                horizontalItemViewHolder.seatText.setText(ticket.getSeat());
            } else {
                horizontalItemViewHolder.seatText.setText((String) rows.get(i).getRowData());
            }

            horizontalItemViewHolder.index = i;
            horizontalItemViewHolder.setSelectedState(!rows.get(i).isSelected());
        }
    }

    /**
     * Used for both the vertical header and the ticket rows; the header view is looked up with the
     * same ids.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView seatText;
        ImageView checkboxImage;
        LinearLayout ticketContainer;
        TextView rowText;
        TextView sectionText;
        /**
         * Position of the bound row, set in onBindViewHolder and read by onClick.
         */
        int index = 0;
        TextView checkboxPadding;

        public ItemViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            ticketContainer = v.findViewById(R.id.ticketContainer);
            rowText = v.findViewById(R.id.row);
            sectionText = v.findViewById(R.id.section);
            seatText = v.findViewById(R.id.seat);
            checkboxImage = (ImageView) v.findViewById(R.id.checkbox_image);
            checkboxPadding = v.findViewById(R.id.checkbox_space);
        }

        /**
         * true draws the unchecked look (primary count circle, plain background, quaternary tint);
         * false draws the checked look (check circle, selected background, primary tint).
         */
        private void setSelectedState(boolean isSelected) {
            if (isSelected) {
                setTicketSelectedDrawbles(R.drawable.ticket_count_circle_primary, R.drawable.table_row_background);
                checkboxImage.setColorFilter(ContextCompat.getColor(context, R.color.axsSdkQuaternaryColor));
            } else {
                setTicketSelectedDrawbles(R.drawable.ic_check_circle_black_24dp, R.drawable.table_row_background_selected);
                checkboxImage.setColorFilter(ContextCompat.getColor(context, R.color.axsSdkPrimaryColor));
            }
        }

        /**
         * Both branches load the checkbox image the same way; only the background setter differs,
         * as setBackground exists from Jelly Bean on.
         */
        private void setTicketSelectedDrawbles(int checkbox_drawable, int row_drawable) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                checkboxImage.setImageDrawable(context.getResources().getDrawable(checkbox_drawable));
                itemView.setBackgroundDrawable(context.getResources().getDrawable(row_drawable));
            } else {
                checkboxImage.setImageDrawable(context.getResources().getDrawable(checkbox_drawable));
                itemView.setBackground(DrawableUtils.getDrawable(context.getResources(), row_drawable));
            }
        }

        /**
         * Passing the old flag draws the new state before the flag flips. Only this row redraws,
         * and the listener gets a count recomputed over all rows.
         */
        @Override
        public void onClick(View view) {
            if (isHeaderOrFooter(rows.get(index))) {
                return;
            }
            boolean isSelected = rows.get(index).isSelected();
            setSelectedState(isSelected);
            rows.get(index).setSelected(!isSelected);

            if(onTicketListCheckedListener!=null) {
                onTicketListCheckedListener.onTicketRowChecked(getSelectedTickets().size());
            }
        }
    }

    /**
     * Cell of the horizontal strip, showing a seat or the "all" label.
     */
    public class HorizontalItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView seatText;
        int index = 0;

        public HorizontalItemViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            seatText = v.findViewById(R.id.selected_seat);
        }

        /**
         * true (row not selected) sets the unselected circle, primary text color and bold; false
         * sets the selected circle, secondary color and normal weight.
         */
        private void setSelectedState(boolean isSelected) {
            if (isSelected) {
                setTicketSelectedDrawbles(R.drawable.ticket_seat_circle_unselected, R.color.axsSdkPrimaryColor);
                seatText.setTypeface(null, Typeface.BOLD);
            } else {
                setTicketSelectedDrawbles(R.drawable.ticket_seat_circle_selected, R.color.axsSdkSecondaryColor);
                seatText.setTypeface(null, Typeface.NORMAL);
            }
        }

        /**
         * The second argument is a color resource, resolved through ColorUtils, not a drawable.
         */
        private void setTicketSelectedDrawbles(int row_drawable, int row_text_color) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                seatText.setBackground(DrawableUtils.getDrawable(context.getResources(), row_drawable));
            } else {
                seatText.setBackgroundDrawable(context.getResources().getDrawable(row_drawable));
            }
            seatText.setTextColor(ColorUtils.getColor(context.getResources(), row_text_color));
        }

        /**
         * Example with three tickets: tapping position 0 selects it and clears 1 to 3, so
         * getSelectedTickets returns all three; tapping 2 next selects it and clears 0, leaving
         * one. Tapping a selected "all" cell unselects it and still clears the others.
         */
        @Override
        public void onClick(View view) {
            boolean isSelected = rows.get(index).isSelected();
            setSelectedState(isSelected);
            rows.get(index).setSelected(!isSelected);
            // Selecting "all" clears single selections, and vice versa
            if (index == 0) {
                for (int i = 1; i < rows.size(); i++) {
                    rows.get(i).setSelected(false);
                }
            } else if (rows.get(0).isSelected()) {
                rows.get(0).setSelected(false);
            }

            // The listener sees the count before setRows rebinds the strip so cleared cells
            // redraw.
            if(onTicketListCheckedListener!=null) {
                onTicketListCheckedListener.onTicketRowChecked(getSelectedTickets().size());
            }

            setRows(rows);
        }
    }

    /**
     * In horizontal mode each position gets a wrap-width, 80dp cell. Otherwise the header gets a
     * full-width 26dp view and rows 50dp, both held by ItemViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemLayoutView;
        RecyclerView.ViewHolder viewHolder = null;

        if (isHorizontalLayout) {
            itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_ticket_row, viewGroup, false);
            itemLayoutView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, UnitUtils.dpToPx(80)));
            viewHolder = new TicketListAdapter.HorizontalItemViewHolder(itemLayoutView);
        } else {
            if (viewType == RecyclerViewRowType.HEADER.ordinal()) {
                itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_tickets_header, viewGroup, false);
                itemLayoutView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UnitUtils.dpToPx(26)));
            } else {
                itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_tickets_row, viewGroup, false);
                itemLayoutView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UnitUtils.dpToPx(50)));
            }
            viewHolder = new TicketListAdapter.ItemViewHolder(itemLayoutView);
        }
        return viewHolder;
    }

    /**
     * The enabled flag is applied again on every attach, so a change through
     * setTicketSelectionEnabled reaches views as they come on screen.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.itemView.setEnabled(ticketSelectionEnabled);
    }

    public void setOnTicketListCheckedListener(OnTicketListCheckedListener onTicketListCheckedListener) {
        this.onTicketListCheckedListener = onTicketListCheckedListener;
    }

    /**
     * Does not notify the adapter; checkbox visibility follows on the next bind.
     */
    public void setTicketSelectionEnabled(boolean enabled) {
        this.ticketSelectionEnabled = enabled;
    }

    /**
     * Rebuilds with the header-first layout and redraws. Earlier selections are gone since the
     * rows are new objects.
     */
    public void setTickets(List<Ticket> tickets) {
        this.rows = getRowsFromTicketModels(tickets);
        notifyDataSetChanged();
    }

    /**
     * Tickets in row order. Horizontal: a selected position 0 returns every ticket and stops;
     * otherwise each selected ticket row. Vertical: each selected row, which never includes the
     * header.
     */
    public List<Ticket> getSelectedTickets() {
        List<Ticket> result = new ArrayList<>();
        if (isHorizontalLayout) {
            for (int i = 0; i < rows.size(); i++) {
                RecyclerViewRow item = rows.get(i);
                if (i == 0 && item.isSelected()) {
                    for (int j = 1; j < rows.size(); j++) {
                        result.add((Ticket) rows.get(j).getRowData());
                    }
                    break;
                } else if (item.isSelected()) {
                    result.add((Ticket) item.getRowData());
                }
            }
        } else {
            for (RecyclerViewRow row : rows) {
                if (row.isSelected()) {
                    result.add((Ticket) row.getRowData());
                }
            }
        }
        return result;
    }
}
