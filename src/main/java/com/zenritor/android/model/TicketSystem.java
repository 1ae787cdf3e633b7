package com.zenritor.android.model;

/** The ticketing system a fan's tickets come from; its name() is sent (EMPTY sends nothing). */
public enum TicketSystem {
    EMPTY,
    TICKETMASTER,
    FLASHSEATS
}
