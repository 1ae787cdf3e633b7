package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A rewards transaction of the signed-in fan. A check-in's transaction carries the id and type of
 * the event checked in to.
 */
public class RewardsTransaction extends RealmObject {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private String locationId;
    private String locationType;
    private Integer points;
    private String description;

    /**
     * The meta "updated" time of the document, in epoch seconds.
     */
    private long _ts;

    /**
     * The meta "expiration" time of the document, in epoch seconds; 0 when it has none.
     */
    private long _expirationTs;

    public RewardsTransaction() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationType() {
        return locationType;
    }

    public Integer getPoints() {
        return points;
    }

    public String getDescription() {
        return description;
    }

    public long get_ts() {
        return _ts;
    }

    public long get_expirationTs() {
        return _expirationTs;
    }
}
