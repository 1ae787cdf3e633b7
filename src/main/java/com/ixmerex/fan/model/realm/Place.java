package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A place of the school's venues. Places from the places list carry a subType (a PlaceSubTypeEnum
 * name: a concession stand, a merchandise shop, an entrance) and the arenaId of their venue; the
 * venues themselves (the arenas list) are places of type ARENA, with the geofence that tells
 * whether the user is in them.
 */
public class Place extends RealmObject implements Model {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private String name;
    private String description;
    private Attachment image;
    private Attachment cardImage;
    private String subType;
    private String arenaId;
    private double latitude;
    private double longitude;

    /**
     * An arena's geofence radius, in meters.
     */
    private float radius;

    /**
     * Marks the arena the app shows when there are several.
     */
    private boolean defaultArena;

    /**
     * Whether a rewards check-in counts in this arena; null counts as no.
     */
    private Boolean rewardable;

    /**
     * The meta "updated" time of the document, in epoch seconds.
     */
    private long _ts;

    /**
     * The meta "expiration" time of the document, in epoch seconds; 0 when it has none.
     */
    private long _expirationTs;

    public Place() {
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

    public Attachment getCardImage() {
        return cardImage;
    }

    public String getSubType() {
        return subType;
    }

    public String getArenaId() {
        return arenaId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public boolean isDefaultArena() {
        return defaultArena;
    }

    public Boolean getRewardable() {
        return rewardable;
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
