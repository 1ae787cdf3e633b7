/*
 * Holds one audio broadcast's texts, links and schedule for the media player; MediaResource keeps
 * the title. Every field is final except the state, which setState replaces. The getters return
 * the constructor's values unchanged.
 */
package com.ixmerex.fan.app.model;

/**
 * An audio broadcast for the media player. Start and end times are epoch seconds. The state is
 * the only mutable part: the player's poll moves it along as the broadcast starts and ends.
 */
public class AudioResource extends MediaResource {

    private final String subtitle;
    private final String mediaUrl;
    private final String eventName;
    private final String bannerImageUrl;
    private final String bannerExternalUrl;
    /**
     * Epoch seconds, not the milliseconds of System.currentTimeMillis, so a clock reading must be
     * divided by 1000 before it is compared with these.
     */
    private final long audioStartTime;
    private final long audioEndTime;
    /**
     * Not final, so one instance can move between AudioState values without being rebuilt.
     */
    private AudioState state;

    /**
     * Stores every argument as given, with no checks: null strings stay null, and an end time
     * before the start time is accepted.
     */
    public AudioResource(String title, String subtitle, String mediaUrl, String eventName,
                         String bannerImageUrl, String bannerExternalUrl,
                         long audioStartTime, long audioEndTime, AudioState state) {
        super(title);
        this.subtitle = subtitle;
        this.mediaUrl = mediaUrl;
        this.eventName = eventName;
        this.bannerImageUrl = bannerImageUrl;
        this.bannerExternalUrl = bannerExternalUrl;
        this.audioStartTime = audioStartTime;
        this.audioEndTime = audioEndTime;
        this.state = state;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getEventName() {
        return eventName;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getBannerExternalUrl() {
        return bannerExternalUrl;
    }

    public long getAudioStartTime() {
        return audioStartTime;
    }

    public long getAudioEndTime() {
        return audioEndTime;
    }

    public AudioState getState() {
        return state;
    }

    public void setState(AudioState state) {
        this.state = state;
    }
}
