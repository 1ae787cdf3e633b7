package com.belrelia.sdk.core.models.flashseats;

/** The FlashSeats answer to a sign-out. */
public class LogoutResponse {
    public int errorCode;
    public String[] errorMessages;
}
