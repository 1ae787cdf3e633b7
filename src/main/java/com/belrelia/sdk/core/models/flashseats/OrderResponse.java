package com.belrelia.sdk.core.models.flashseats;

import java.util.List;

/** The FlashSeats answer to the events request: the orders, or an error code (401: signed in elsewhere). */
public class OrderResponse {
    public List<Order> orders;
    public int errorCode;
    public String[] errorMessages;
}
