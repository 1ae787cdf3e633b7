/*
 * Sends one ticket's share and revoke requests to the order-history API and turns the reply into a
 * Callback result. The constructor fixes the ticket's identity, and ticket() turns it into the
 * request body. shareTicket adds the recipient to that body. Both calls meet in post, which picks
 * the host, builds the path from the order number and the action, and POSTs the body. A reply
 * counts as success only when the request succeeds and HttpUtils.isResponseSuccessful accepts the
 * JSON body.
 */
package com.belrelia.sdk.core.ticket_api;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpRequest;
import com.belrelia.sdk.core.http.HttpUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * One ticket's forwarding calls on the order-history host (as the signed-in user): share it with
 * someone by name and e-mail, or take a shared ticket back.
 */
public class TicketAPI {
    private final String productCode;
    private final int itemNumber;
    private final String name;
    private final String fulfillmentId;
    private final String orderNumber;
    private final String ticketingSystem;

    public TicketAPI(String productCode, int itemNumber, String name, String fulfillmentId, String orderNumber, String ticketingSystem) {
        this.productCode = productCode;
        this.itemNumber = itemNumber;
        this.name = name;
        this.fulfillmentId = fulfillmentId;
        this.orderNumber = orderNumber;
        this.ticketingSystem = ticketingSystem;
    }

    /**
     * Builds a fresh map on each call, so the recipient fields that shareTicket adds never reach a
     * later revoke body. The order number is not in the body; it goes into the path.
     */
    private HashMap<String, Object> ticket() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("productCode", productCode);
        data.put("itemNumber", itemNumber);
        data.put("name", name);
        data.put("fulfillmentId", fulfillmentId);
        data.put("system", ticketingSystem);
        return data;
    }

    public void shareTicket(String email, String firstName, String lastName, Callback callback) {
        HashMap<String, Object> data = ticket();
        data.put("email", email);
        data.put("firstName", firstName);
        data.put("lastName", lastName);
        post("forward", data, callback);
    }

    public void revokeTicket(Callback callback) {
        post("revoke", ticket(), callback);
    }

    private void post(String action, HashMap<String, Object> data, final Callback callback) {
        String host = HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeOrderHistory, 2);
        // With orderNumber "A1" and action "forward", the path is
        // "users/0/order/A1/tickets/forward".
        String path = "users/0/order/" + orderNumber + "/tickets/" + action;
        new HttpRequest(path, new HashMap(), JsonObject.class, TargetAPIType.TargetAPITypeOrderHistory, host, new HttpClientCallback() {
            @Override
            public void onFailure(NetworkException exception) {
                callback.onFailure(exception);
            }

            @Override
            public void onSuccess(Object result) {
                // The cast holds because the request was built with JsonObject.class as its result
                // type. A body that this check rejects becomes a failure even though the HTTP call
                // itself succeeded.
                if (HttpUtils.isResponseSuccessful((JsonObject) result)) {
                    callback.onSuccess(result);
                } else {
                    // Only "forward" reads "shared"; any other action, here only "revoke", reads
                    // "revoked".
                    callback.onFailure(new Exception("The ticket could not be " + (action.equals("forward") ? "shared" : "revoked")));
                }
            }
        }).performPostRequest(data);
    }
}
