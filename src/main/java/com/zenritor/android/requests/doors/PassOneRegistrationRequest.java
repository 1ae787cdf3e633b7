/*
 * Requests a pass registration page at /pass/<programId>/register, for example /pass/7/register.
 * The id goes straight into the middle of the path with no null or empty check.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;

public class PassOneRegistrationRequest extends WebViewRequest {

    private String programId;

    public PassOneRegistrationRequest(String programId) {
        this(programId, false);
    }

    public PassOneRegistrationRequest(String programId, boolean fromTicketSystemSdk) {
        super(fromTicketSystemSdk);
        this.programId = programId;
    }

    @Override
    public String getPath() {
        return "/pass/" + programId + "/register";
    }
}
