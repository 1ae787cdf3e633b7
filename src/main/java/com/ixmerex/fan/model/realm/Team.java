package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A team of the school.
 */
public class Team extends RealmObject implements Model {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private String name;
    private String description;
    private Attachment image;
    private Attachment sportIconImage;
    private String sport;

    /**
     * The team's place in team lists, smallest first.
     */
    private int displayOrder;

    /**
     * Premier teams lead the next event day.
     */
    private boolean premier;

    /**
     * A hidden team is left out of event screens; null counts as shown.
     */
    private Boolean hidden;
    private String arenaId;
    private String ticketsUrl;
    private String ticketingProviderId;
    private String ticketingVenueId;
    private Video defaultVideo;

    /**
     * The meta "updated" time of the document, in epoch seconds.
     */
    private long _ts;

    /**
     * The meta "expiration" time of the document, in epoch seconds; 0 when it has none.
     */
    private long _expirationTs;

    public Team() {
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

    public Attachment getSportIconImage() {
        return sportIconImage;
    }

    public String getSport() {
        return sport;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public boolean isPremier() {
        return premier;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public String getArenaId() {
        return arenaId;
    }

    public String getTicketsUrl() {
        return ticketsUrl;
    }

    public String getTicketingProviderId() {
        return ticketingProviderId;
    }

    public String getTicketingVenueId() {
        return ticketingVenueId;
    }

    public Video getDefaultVideo() {
        return defaultVideo;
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
