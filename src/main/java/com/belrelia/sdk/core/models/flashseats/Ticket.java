package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.enums.flashseats.TicketState;

import java.util.Date;

/** A FlashSeats ticket of an order: seat, state, what the user may do with it, its transfer and its listing. */
public class Ticket {
    private long ticketId;
    private TicketState state;
    private String section;
    private String row;
    private String seat;
    private boolean canSell;
    private boolean canTransfer;
    /** Where to enter (portal, gate), shown from the ticket details' pin. */
    private String externalSeatInfo;
    private long forwardedActionId;
    private String forwardedEmail;
    private String forwardedFirstName;
    private String forwardedLastName;
    private String forwardedMessage;
    private Date forwardedDate;
    /** The marketplace listing the ticket is in, or null. */
    private Long listingId;

    public long getTicketId() {
        return ticketId;
    }

    public TicketState getState() {
        return state;
    }

    public String getSection() {
        return section;
    }

    public String getRow() {
        return row;
    }

    public String getSeat() {
        return seat;
    }

    public boolean isCanSell() {
        return canSell;
    }

    public boolean isCanTransfer() {
        return canTransfer;
    }

    public String getExternalSeatInfo() {
        return externalSeatInfo;
    }

    public long getForwardedActionId() {
        return forwardedActionId;
    }

    public String getForwardedEmail() {
        return forwardedEmail;
    }

    public String getForwardedFirstName() {
        return forwardedFirstName;
    }

    public String getForwardedLastName() {
        return forwardedLastName;
    }

    public String getForwardedMessage() {
        return forwardedMessage;
    }

    public Date getForwardedDate() {
        return forwardedDate;
    }

    public Long getListingId() {
        return listingId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Ticket && ((Ticket) other).ticketId == ticketId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(ticketId);
    }
}
