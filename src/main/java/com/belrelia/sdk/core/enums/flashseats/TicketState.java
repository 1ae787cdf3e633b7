package com.belrelia.sdk.core.enums.flashseats;

/** A FlashSeats ticket's state. */
public enum TicketState {
    Available, Forwarded, Received
}
