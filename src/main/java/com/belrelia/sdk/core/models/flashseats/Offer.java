/*
 * A read-only holder that only deserialization fills, since it has no setters. Missing numeric
 * fields stay 0, and the price is per ticket, not for the whole quantity.
 */
package com.belrelia.sdk.core.models.flashseats;

/** An offer on the marketplace: tickets of an event someone sells. */
public class Offer {
    private long offerId;
    private Event event;
    private String section;
    private String row;
    private int quantity;
    private float pricePerTicket;

    public long getOfferId() {
        return offerId;
    }

    public Event getEvent() {
        return event;
    }

    public String getSection() {
        return section;
    }

    public String getRow() {
        return row;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getPricePerTicket() {
        return pricePerTicket;
    }
}
