package com.belrelia.sdk.core.events.flashseats;

/** A ticket recall's end. */
public interface OnRecallTicketListener {
    void onRecallComplete();

    void onRecallFailed(Exception error);
}
