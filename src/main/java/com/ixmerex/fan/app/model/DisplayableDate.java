package com.ixmerex.fan.app.model;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A moment as the screens show it, in the device's time zone.
 */
public class DisplayableDate {
    private final long millis;

    public DisplayableDate(long millis) {
        this.millis = millis;
    }

    /** The day, as in "Nov 3, 2026". */
    public String getDate() {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).format(new Date(millis));
    }

    /** The time of day, as in "7:00 PM"; "TBD" when the time is still to be decided. */
    public String getTime(boolean tbd) {
        return tbd ? "TBD" : DateFormat.getTimeInstance(DateFormat.SHORT, Locale.US).format(new Date(millis));
    }
}
