/*
 * Requests a team pass page: with a program id the path is /passes/register/<id>, otherwise the
 * pass list at /passes.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpUrlUtils;
import com.zenritor.android.utils.ExpUtils;

public class TeamPassRequest extends WebViewRequest {

    private String programId;

    public TeamPassRequest() {
        this(false);
    }

    public TeamPassRequest(boolean fromTicketSystemSdk) {
        super(fromTicketSystemSdk);
    }

    public TeamPassRequest(String programId) {
        this(programId, false);
    }

    public TeamPassRequest(String programId, boolean fromTicketSystemSdk) {
        this(fromTicketSystemSdk);
        this.programId = programId;
    }

    @Override
    public String getPath() {
        // hasValue and addIdentifier both treat null and "" as missing, so an empty id takes the
        // /passes branch rather than producing /passes/register.
        return ExpUtils.hasValue(programId) ? ExpUrlUtils.addIdentifier("/passes/register", programId) : "/passes";
    }
}
