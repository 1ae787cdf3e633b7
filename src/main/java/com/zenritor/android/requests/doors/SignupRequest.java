/*
 * Builds the sign-up page request with path /signUp, followed by /<eventId> only when the id is
 * non-null and non-empty. For example, "42" gives /signUp/42, and the no-id constructors produce
 * /signUp.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpUrlUtils;

public class SignupRequest extends WebViewRequest {

    private String eventId;

    public SignupRequest() {
        this(false);
    }

    public SignupRequest(boolean fromTicketSystemSdk) {
        super(fromTicketSystemSdk);
    }

    public SignupRequest(String eventId) {
        this(eventId, false);
    }

    public SignupRequest(String eventId, boolean fromTicketSystemSdk) {
        this(fromTicketSystemSdk);
        this.eventId = eventId;
    }

    @Override
    public String getPath() {
        return ExpUrlUtils.addIdentifier("/signUp", eventId);
    }
}
