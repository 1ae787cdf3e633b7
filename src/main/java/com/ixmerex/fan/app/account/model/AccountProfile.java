package com.ixmerex.fan.app.account.model;

/**
 * The signed-in fan's profile, sent whole when it is updated.
 */
public class AccountProfile {
    private String email;
    private String firstName;
    private String lastName;

    public AccountProfile() {
    }

    public AccountProfile(String email, String firstName, String lastName) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
