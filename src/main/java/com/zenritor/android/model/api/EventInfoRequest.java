/*
 * Builds one POST to the experience server. getUrl joins the config's base URL, which ends in "/",
 * with the route. getHeaders takes the headers ExpRequestUtil builds from the UserInfo. getEntity
 * writes the JSON body from the event ids and the ticket system.
 */
package com.zenritor.android.model.api;

import com.zenritor.android.model.ExpappConfig;
import com.zenritor.android.model.TicketSystem;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.utils.ExpRequestUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/** A POST to {base}{route} asking the experience server about some events of a ticket system. */
public class EventInfoRequest {
    private final List<String> eventIds;
    private final TicketSystem ticketSystem;
    private final UserInfo userInfo;
    private final ExpappConfig config;
    private final String route;

    public EventInfoRequest(List<String> eventIds, TicketSystem ticketSystem, UserInfo userInfo, ExpappConfig config, String route) {
        this.eventIds = eventIds;
        this.ticketSystem = ticketSystem;
        this.userInfo = userInfo;
        this.config = config;
        this.route = route;
    }

    public String getUrl() {
        // The route must not start with "/", or the URL gets a double slash after the base.
        return config.getBaseUrl() + route;
    }

    public Map<String, String> getHeaders() {
        return ExpRequestUtil.buildHeaders(userInfo);
    }

    /** {"eventIds": [...], "ticketSystem": "..."}; the EMPTY ticket system sends none. */
    public String getEntity() {
        try {
            JSONObject body = new JSONObject();
            body.put("eventIds", new JSONArray(eventIds));
            // org.json drops a key that is put with a null value, so a null or EMPTY ticket system
            // leaves the ticketSystem key out of the body entirely.
            body.put("ticketSystem", ticketSystem == null || ticketSystem == TicketSystem.EMPTY ? null : ticketSystem.name());
            return body.toString();
        } catch (JSONException e) {
            // A JSONException gives a null body instead of reaching the caller.
            return null;
        }
    }
}
