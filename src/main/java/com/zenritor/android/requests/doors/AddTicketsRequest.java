/*
 * Builds the add-tickets page request: the path is /addTickets, with the event id appended as a
 * segment only when it is non-null and non-empty, so "42" gives /addTickets/42. The no-id
 * constructors leave eventId null, which keeps the bare path.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpUrlUtils;

public class AddTicketsRequest extends WebViewRequest {

    private String eventId;

    public AddTicketsRequest() {
        this(false);
    }

    public AddTicketsRequest(boolean fromTicketSystemSdk) {
        super(fromTicketSystemSdk);
    }

    public AddTicketsRequest(String eventId) {
        this(eventId, false);
    }

    public AddTicketsRequest(String eventId, boolean fromTicketSystemSdk) {
        this(fromTicketSystemSdk);
        this.eventId = eventId;
    }

    @Override
    public String getPath() {
        return ExpUrlUtils.addIdentifier("/addTickets", eventId);
    }
}
