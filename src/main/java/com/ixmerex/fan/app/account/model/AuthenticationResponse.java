package com.ixmerex.fan.app.account.model;

/**
 * The answer to a mobile sign-in: the token later calls send as Authorization.
 */
public class AuthenticationResponse {
    private String idToken;

    public AuthenticationResponse() {
    }

    public String getIdToken() {
        return idToken;
    }
}
