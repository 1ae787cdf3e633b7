/*
 * Groups one order with a recipient e-mail, ticket state and date, all set through setters, for
 * the transferred list. getTransferedTicketsForEmail keeps only the order's Forwarded tickets
 * whose forwarded e-mail matches exactly. toJson writes dates with an explicit pattern.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/** One transfer as the Transferred list shows it: an order's tickets sent to one e-mail. */
public class TicketTransfer {
    private Order order;
    private String forwardedEmail;
    private TicketState forwardedTicketState;
    private Date forwardedDate;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getForwardedEmail() {
        return forwardedEmail;
    }

    public void setForwardedEmail(String forwardedEmail) {
        this.forwardedEmail = forwardedEmail;
    }

    public TicketState getForwardedTicketState() {
        return forwardedTicketState;
    }

    public void setForwardedTicketState(TicketState forwardedTicketState) {
        this.forwardedTicketState = forwardedTicketState;
    }

    public Date getForwardedDate() {
        return forwardedDate;
    }

    public void setForwardedDate(Date forwardedDate) {
        this.forwardedDate = forwardedDate;
    }

    /** The order's transferred tickets sent to this transfer's e-mail. */
    public Set<Ticket> getTransferedTicketsForEmail() {
        Set<Ticket> result = new HashSet<>();
        // order must be set first; the match is exact and case-sensitive, and a null
        // forwardedEmail gives an empty set.
        for (Ticket ticket : order.transferredTickets()) {
            if (forwardedEmail != null && forwardedEmail.equals(ticket.getForwardedEmail())) {
                result.add(ticket);
            }
        }
        return result;
    }

    /** JSON with ISO dates, which a plain Gson reads back. */
    public String toJson() {
        // A separate Gson is built on each call so that dates use this pattern: date, then T, time
        // with milliseconds, then the zone offset such as +02:00.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").create();
        return gson.toJson(this);
    }
}
