package com.belrelia.sdk.ui.activities.flashseats.adapters;

/** One row of a FlashSeats list: its view type and what it shows. */
public class EventAdapterItem {
    private final int type;
    private final Object content;

    public EventAdapterItem(int type, Object content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public Object getContent() {
        return content;
    }
}
