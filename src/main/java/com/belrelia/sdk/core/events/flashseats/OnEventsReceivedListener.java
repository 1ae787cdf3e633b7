package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.OrderResponse;

import java.util.List;

/** The FlashSeats user's orders, or why they could not be read (null: no answer). */
public interface OnEventsReceivedListener {
    void onEventsReceived(List<Order> orders);

    void onEventsReceivedFailure(OrderResponse response);
}
