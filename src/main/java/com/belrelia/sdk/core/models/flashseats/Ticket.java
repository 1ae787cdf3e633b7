package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.enums.flashseats.TicketState;

/** A FlashSeats ticket of an order. */
public class Ticket {
    private long ticketId;
    private TicketState state;

    public long getTicketId() {
        return ticketId;
    }

    public TicketState getState() {
        return state;
    }
}
