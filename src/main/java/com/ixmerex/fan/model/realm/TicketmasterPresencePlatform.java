package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

/**
 * The Ticketmaster Presence keys for one platform.
 */
public class TicketmasterPresencePlatform extends RealmObject {
    private String consumerKey;

    public TicketmasterPresencePlatform() {
    }

    public String getConsumerKey() {
        return consumerKey;
    }
}
