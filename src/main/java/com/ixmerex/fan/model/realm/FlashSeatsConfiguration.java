package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

/**
 * A FlashSeats ticketing option of the school.
 */
public class FlashSeatsConfiguration extends RealmObject {
    private String title;

    public FlashSeatsConfiguration() {
    }

    public String getTitle() {
        return title;
    }
}
