/*
 * Builds the return-tickets page request with path /returnTickets, plus /<eventId> when an event
 * id is given, so "42" gives /returnTickets/42. The constructors without an id leave eventId null,
 * and then no segment is added.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpUrlUtils;

public class ReturnTicketsRequest extends WebViewRequest {

    private String eventId;

    public ReturnTicketsRequest() {
        this(false);
    }

    public ReturnTicketsRequest(boolean fromTicketSystemSdk) {
        super(fromTicketSystemSdk);
    }

    public ReturnTicketsRequest(String eventId) {
        this(eventId, false);
    }

    public ReturnTicketsRequest(String eventId, boolean fromTicketSystemSdk) {
        this(fromTicketSystemSdk);
        this.eventId = eventId;
    }

    @Override
    public String getPath() {
        return ExpUrlUtils.addIdentifier("/returnTickets", eventId);
    }
}
