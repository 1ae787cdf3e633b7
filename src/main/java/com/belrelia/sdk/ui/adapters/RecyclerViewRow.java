/*
 * A mutable holder whose data is an untyped Object that readers cast by row kind: MyEventsAdapter
 * casts ROW data to Order and leaves FOOTER data null, while TicketSharingAdapter holds a Ticket
 * in each row. The selected flag starts false.
 */
package com.belrelia.sdk.ui.adapters;

import com.belrelia.sdk.ui.enums.RecyclerViewRowType;

/** One row of a list: its kind, the data it shows and whether it is picked. */
public class RecyclerViewRow {
    private RecyclerViewRowType type;
    private Object rowData;
    private boolean selected;

    /**
     * Leaves the kind and data null until the setters fill them.
     */
    public RecyclerViewRow() {
    }

    public RecyclerViewRow(RecyclerViewRowType type, Object rowData) {
        this.type = type;
        this.rowData = rowData;
    }

    public RecyclerViewRowType getType() {
        return type;
    }

    public void setType(RecyclerViewRowType type) {
        this.type = type;
    }

    public Object getRowData() {
        return rowData;
    }

    public void setRowData(Object rowData) {
        this.rowData = rowData;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
