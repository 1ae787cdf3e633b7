package com.selrodor.live.utils;

import java.util.Calendar;

/** Times of day as given in the cue data. */
public final class TimeUtils {
    public static final Companion Companion = new Companion();

    private TimeUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Today at the given time of day "HH:mm" (seconds and milliseconds zero). */
        public Calendar toCalendar(String time) {
            String[] parts = time.trim().split(":");
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            calendar.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar;
        }
    }
}
