/*
 * Requests the pass purchase page at /passes/buy/<programId>. The id is concatenated directly, so
 * a null id yields the literal segment "null" instead of being dropped.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;

public class PassOneHandshakeRequest extends WebViewRequest {

    private String programId;

    public PassOneHandshakeRequest(String programId) {
        this(programId, false);
    }

    public PassOneHandshakeRequest(String programId, boolean fromTicketSystemSdk) {
        super(fromTicketSystemSdk);
        this.programId = programId;
    }

    @Override
    public String getPath() {
        return "/passes/buy/" + programId;
    }
}
