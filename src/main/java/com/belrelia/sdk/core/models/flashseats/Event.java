package com.belrelia.sdk.core.models.flashseats;

import java.util.Date;

/** A FlashSeats event as the order lists show it. */
public class Event {
    private String name;
    private String venueName;
    private Date localStartDateTime;
    private String timeZoneAbbr;
    private String category;

    public String getName() {
        return name;
    }

    public String getVenueName() {
        return venueName;
    }

    public Date getLocalStartDateTime() {
        return localStartDateTime;
    }

    public String getTimeZoneAbbr() {
        return timeZoneAbbr;
    }

    /** Sports or Music (the marketplace search groups offers by it). */
    public String getCategory() {
        return category;
    }
}
