package com.belrelia.sdk.core.models.flashseats;

/** The FlashSeats answer to a sign-in or account creation: the user, or error code and messages. */
public class LoginResponse {
    public User user;
    public int errorCode;
    public String[] errorMessages;
}
