package com.belrelia.sdk.core.events.flashseats;

/** The outcome of a FlashSeats password reset request. */
public interface OnForgotPasswordListener {
    void onForgotPasswordSuccess(Object result);

    void onForgotPasswordFailure(Exception e);
}
