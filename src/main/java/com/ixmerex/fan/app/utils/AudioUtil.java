package com.ixmerex.fan.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Audio broadcast helpers. Times are epoch seconds and are shown in the device's time zone.
 */
public class AudioUtil {

    /** Clock time of the moment, for example "7:30 PM". */
    public static String timeStringFromEpoch(long epochSeconds) {
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(epochSeconds * 1000));
    }

    /** Day of the moment, for example "Saturday, March 7". */
    public static String dateStringFromEpoch(long epochSeconds) {
        return new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(new Date(epochSeconds * 1000));
    }
}
