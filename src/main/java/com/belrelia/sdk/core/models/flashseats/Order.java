package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.enums.flashseats.TicketState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A FlashSeats order: one event and its tickets. */
public class Order {
    private long orderId;
    private Event event;
    private List<Ticket> tickets = new ArrayList<>();

    public long getOrderId() {
        return orderId;
    }

    public Event getEvent() {
        return event;
    }

    /** The tickets in this state, in the order's order. */
    public List<Ticket> getTickets(TicketState state) {
        List<Ticket> result = new ArrayList<>();
        for (Ticket ticket : tickets) {
            if (ticket.getState() == state) {
                result.add(ticket);
            }
        }
        return result;
    }

    /** The tickets in the listing with this id. */
    public Set<Ticket> listedTickets(Long listingId) {
        Set<Ticket> result = new HashSet<>();
        for (Ticket ticket : tickets) {
            if (listingId != null && listingId.equals(ticket.getListingId())) {
                result.add(ticket);
            }
        }
        return result;
    }

    /** The tickets still the user's (Available), listed for sale or not. */
    public Set<Ticket> availableAndListedTickets() {
        Set<Ticket> result = new HashSet<>();
        for (Ticket ticket : tickets) {
            if (ticket.getState() == TicketState.Available) {
                result.add(ticket);
            }
        }
        return result;
    }

    /** The tickets shared with someone else (Forwarded). */
    public Set<Ticket> transferredTickets() {
        Set<Ticket> result = new HashSet<>();
        for (Ticket ticket : tickets) {
            if (ticket.getState() == TicketState.Forwarded) {
                result.add(ticket);
            }
        }
        return result;
    }
}
