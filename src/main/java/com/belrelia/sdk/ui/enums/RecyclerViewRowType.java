package com.belrelia.sdk.ui.enums;

/** The kinds of row in the SDK's lists: a heading, an item, and the loading row at the end. */
public enum RecyclerViewRowType {
    HEADER, ROW, FOOTER
}
