package com.ixmerex.fan.app.account.model;

/**
 * The body of a mobile sign-in.
 */
public class AuthenticationInfo {
    private String email;
    private String password;

    public AuthenticationInfo() {
    }

    public AuthenticationInfo(String email) {
        this.email = email;
    }
}
