package com.ixmerex.fan.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A game of one of the school's teams.
 */
public class Game extends RealmObject implements Event {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private String name;
    private String description;
    private Attachment image;
    private String teamId;

    /**
     * The start, in epoch seconds.
     */
    private long epoch;

    /**
     * The end, in epoch seconds; 0, or a value not after epoch, when it has no end.
     */
    private long endEpoch;
    private boolean priority;

    /**
     * The time is to be decided: only the date is shown.
     */
    private boolean tbd;

    /**
     * "postponed", "canceled", "delayed" or "suspended"; null when on time.
     */
    private String eventTimeNotice;
    private String sport;
    private boolean atHome;
    private String homeTeamId;
    private String awayTeamId;
    private GameStatistics gameStatistics;
    private String locationName;
    private String ticketsUrl;
    private String externalStatsUrl;
    private String formattedDescription;
    private RealmList<GeneralUrl> generalUrls;
    private RealmList<Audio> audio;
    private boolean audioDisabled;
    private RealmList<Video> video;
    private boolean videoDisabled;
    private boolean geofenceDisabled;

    /**
     * The points a check-in earns; null takes the rewards configuration's default.
     */
    private Integer rewardPoints;

    /**
     * The meta "updated" time of the document, in epoch seconds.
     */
    private long _ts;

    /**
     * The meta "expiration" time of the document, in epoch seconds; 0 when it has none.
     */
    private long _expirationTs;

    public Game() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Attachment getImage() {
        return image;
    }

    @Override
    public String getTeamId() {
        return teamId;
    }

    @Override
    public long getEpoch() {
        return epoch;
    }

    @Override
    public long getEndEpoch() {
        return endEpoch;
    }

    @Override
    public boolean isPriority() {
        return priority;
    }

    @Override
    public boolean isTbd() {
        return tbd;
    }

    @Override
    public String getEventTimeNotice() {
        return eventTimeNotice;
    }

    /** Whether the game's day is before, on or after today. */
    public boolean isGameStatus(com.ixmerex.fan.app.service.UiUtil.RelativeDate status) {
        return com.ixmerex.fan.app.service.UiUtil.dateRelativeToToday(getEpoch()) == status;
    }

    public String getSport() {
        return sport;
    }

    public boolean isAtHome() {
        return atHome;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public GameStatistics getGameStatistics() {
        return gameStatistics;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getTicketsUrl() {
        return ticketsUrl;
    }

    public String getExternalStatsUrl() {
        return externalStatsUrl;
    }

    public String getFormattedDescription() {
        return formattedDescription;
    }

    public RealmList<GeneralUrl> getGeneralUrls() {
        return generalUrls;
    }

    public RealmList<Audio> getAudio() {
        return audio;
    }

    public boolean isAudioDisabled() {
        return audioDisabled;
    }

    public RealmList<Video> getVideo() {
        return video;
    }

    public boolean isVideoDisabled() {
        return videoDisabled;
    }

    public boolean isGeofenceDisabled() {
        return geofenceDisabled;
    }

    public Integer getRewardPoints() {
        return rewardPoints;
    }

    @Override
    public long get_ts() {
        return _ts;
    }

    @Override
    public long get_expirationTs() {
        return _expirationTs;
    }
}
