package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import org.joda.time.DateTime;

/**
 * What games and acts share as events of the schedule. Times are epoch seconds.
 */
public interface Event extends Model {

    int STAGE_IN_PROGRESS = 0;
    int STAGE_UPCOMING = 1;
    int STAGE_OVER = 2;

    /**
     * How long an event without an end is taken to last, in milliseconds.
     */
    long DEFAULT_DURATION_MILLIS = 3 * 60 * 60 * 1000L;

    String getTeamId();

    long getEpoch();

    long getEndEpoch();

    boolean isPriority();

    boolean isTbd();

    String getEventTimeNotice();

    /**
     * Where the event stands at the given time, in the order a schedule puts it first: in progress,
     * then upcoming, then over. An event without an end (endEpoch 0 or not after epoch) is taken
     * to last DEFAULT_DURATION_MILLIS.
     */
    default int gameStage(DateTime now) {
        long start = ModelUtil.epochToMillis(getEpoch());
        long end = getEndEpoch() > getEpoch()
            ? ModelUtil.epochToMillis(getEndEpoch())
            : start + DEFAULT_DURATION_MILLIS;
        if (now.getMillis() < start) {
            return STAGE_UPCOMING;
        }
        return now.getMillis() < end ? STAGE_IN_PROGRESS : STAGE_OVER;
    }
}
