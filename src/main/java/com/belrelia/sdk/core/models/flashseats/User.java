package com.belrelia.sdk.core.models.flashseats;

/** The signed-in FlashSeats user (kept by UserManager). */
public class User {
    private String email;
    private String token;

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }
}
