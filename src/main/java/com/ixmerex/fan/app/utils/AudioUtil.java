package com.ixmerex.fan.app.utils;

import android.app.Activity;

import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.AudioState;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Promotion;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Audio broadcast helpers. Times are epoch seconds and are shown in the device's time zone.
 *
 * An instance builds the player's AudioResource for an event's (or a promotion's) audio: the
 * broadcast runs from the event's start to its end (an event without an end is taken to last
 * Event.DEFAULT_DURATION_MILLIS); a promotion's audio is on air until the promotion expires.
 */
public class AudioUtil {

    private final Audio audio;
    private final String eventName;
    private final Attachment image;
    private final long startTime;
    private final long endTime;

    public AudioUtil(Event event, Audio audio, Activity activity) {
        this.audio = audio;
        this.eventName = event.getName();
        this.image = event.getImage();
        this.startTime = event.getEpoch();
        this.endTime = event.getEndEpoch() > event.getEpoch()
                ? event.getEndEpoch() : event.getEpoch() + Event.DEFAULT_DURATION_MILLIS / 1000;
    }

    /** A promotion's first audio entry, on air from now until the promotion expires. */
    public AudioUtil(Promotion promotion, Activity activity) {
        this.audio = promotion.getAudio().get(0);
        this.eventName = promotion.getName();
        this.image = promotion.getImage();
        this.startTime = 0;
        this.endTime = promotion.getExpiresAt() != null ? promotion.getExpiresAt() : Long.MAX_VALUE / 1000;
    }

    public AudioResource generateAudioResource() {
        return new AudioResource(audio.getTitle(), audio.getSubtitle(), audio.getUrl(), eventName,
                image != null ? image.getUrl() : null, null, startTime, endTime,
                stateAt(startTime, endTime, System.currentTimeMillis() / 1000));
    }

    /**
     * Live from the start to the end, Past after the end, Today before a start later this day and
     * Upcoming before a start on a later day.
     */
    public static AudioState stateAt(long startTime, long endTime, long now) {
        if (now > endTime) {
            return AudioState.Past;
        }
        if (now >= startTime) {
            return AudioState.Live;
        }
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now * 1000);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime * 1000);
        boolean sameDay = today.get(Calendar.YEAR) == start.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == start.get(Calendar.DAY_OF_YEAR);
        return sameDay ? AudioState.Today : AudioState.Upcoming;
    }

    /** Clock time of the moment, for example "7:30 PM". */
    public static String timeStringFromEpoch(long epochSeconds) {
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(epochSeconds * 1000));
    }

    /** Day of the moment, for example "Saturday, March 7". */
    public static String dateStringFromEpoch(long epochSeconds) {
        return new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(new Date(epochSeconds * 1000));
    }
}
