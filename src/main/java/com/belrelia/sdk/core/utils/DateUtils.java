package com.belrelia.sdk.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date helpers of the SDK's lists. */
public final class DateUtils {
    private DateUtils() {
    }

    public static boolean isToday(Date date) {
        if (date == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        return now.get(Calendar.YEAR) == day.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    public static SimpleDateFormat dateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /** A time zone name cut to its short form: "Eastern Standard Time" gives "EST"; a short name stays. */
    public static String getTrimmedTimeZone(String timeZone) {
        if (timeZone == null || !timeZone.contains(" ")) {
            return timeZone;
        }
        StringBuilder initials = new StringBuilder();
        for (String word : timeZone.split(" ")) {
            if (!word.isEmpty()) {
                initials.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return initials.toString();
    }
}
