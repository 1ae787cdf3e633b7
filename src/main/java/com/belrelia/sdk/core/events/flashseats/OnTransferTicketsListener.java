package com.belrelia.sdk.core.events.flashseats;

/** A ticket transfer's end. */
public interface OnTransferTicketsListener {
    void onTransferComplete();

    void onTransferFailed(Exception error);
}
