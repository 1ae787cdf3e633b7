package com.belrelia.sdk.core.models.flashseats;

import java.util.Date;

/** A FlashSeats event as the order lists show it. */
public class Event {
    private String name;
    private String venueName;
    private Date localStartDateTime;
    private String timeZoneAbbr;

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
}
