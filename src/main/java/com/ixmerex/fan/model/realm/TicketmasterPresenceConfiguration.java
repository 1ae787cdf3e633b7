package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

/**
 * A Ticketmaster Presence ticketing option of the school: its title and the Android keys.
 */
public class TicketmasterPresenceConfiguration extends RealmObject {
    private String title;
    private TicketmasterPresencePlatform android;

    public TicketmasterPresenceConfiguration() {
    }

    public String getTitle() {
        return title;
    }

    public TicketmasterPresencePlatform getAndroid() {
        return android;
    }
}
