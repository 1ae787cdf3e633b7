/*
 * Requests a perk page at /perk, adding the perk program id as a segment only when it is non-null
 * and non-empty. For example, "12" gives /perk/12, and null gives /perk.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpUrlUtils;

public class PerkRequest extends WebViewRequest {

    private String perkProgramId;

    public PerkRequest(String perkProgramId) {
        this(perkProgramId, false);
    }

    public PerkRequest(String perkProgramId, boolean fromTicketSystemSdk) {
        super(fromTicketSystemSdk);
        this.perkProgramId = perkProgramId;
    }

    @Override
    public String getPath() {
        return ExpUrlUtils.addIdentifier("/perk", perkProgramId);
    }
}
