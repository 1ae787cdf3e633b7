/*
 * Requests a pass page at /pass, appending programId as a further segment only when it is non-null
 * and non-empty. So "7" opens /pass/7, and an empty id opens /pass.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpUrlUtils;

public class PassRequest extends WebViewRequest {

    private String programId;

    public PassRequest(String programId) {
        this(programId, false);
    }

    public PassRequest(String programId, boolean fromTicketSystemSdk) {
        super(fromTicketSystemSdk);
        this.programId = programId;
    }

    @Override
    public String getPath() {
        return ExpUrlUtils.addIdentifier("/pass", programId);
    }
}
