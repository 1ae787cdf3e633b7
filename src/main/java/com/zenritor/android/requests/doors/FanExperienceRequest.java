/*
 * Builds the upgrade page request in one of two shapes. With a plain event id the path becomes
 * /upgrade/category/<id>. With a ticket system and external event id, those go into the
 * ticketSystem and externalEventId query parameters and the path stays /upgrade.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.model.TicketSystem;
import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpUtils;

public class FanExperienceRequest extends WebViewRequest {

    private String eventId;
    private boolean isExternalEventInfoSet = false;

    public FanExperienceRequest() {
        this(false);
    }

    public FanExperienceRequest(boolean fromTicketSystemSdk) {
        super(fromTicketSystemSdk);
    }

    public FanExperienceRequest(String eventId) {
        this(eventId, false);
    }

    public FanExperienceRequest(String eventId, boolean fromTicketSystemSdk) {
        this(fromTicketSystemSdk);
        this.eventId = eventId;
    }

    public FanExperienceRequest(TicketSystem ticketSystem, String eventId) {
        this(ticketSystem, eventId, false);
    }

    public FanExperienceRequest(TicketSystem ticketSystem, String eventId, boolean fromTicketSystemSdk) {
        this(fromTicketSystemSdk);
        // ticketSystem must be non-null because name() is called on it.
        addQueryParam("ticketSystem", ticketSystem.name());
        addQueryParam("externalEventId", eventId);
        isExternalEventInfoSet = true;
    }

    @Override
    public String getPath() {
        // Once external event info is set, eventId is never consulted; those constructors don't
        // assign it anyway, so it stays null there.
        if (!isExternalEventInfoSet && ExpUtils.hasValue(eventId)) {
            return "/upgrade/category/" + eventId;
        } else {
            return "/upgrade";
        }
    }
}
