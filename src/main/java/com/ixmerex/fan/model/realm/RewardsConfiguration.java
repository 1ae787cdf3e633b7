package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * The school's rewards program settings.
 */
public class RewardsConfiguration extends RealmObject {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;

    /**
     * The points an event check-in earns when the event sets none.
     */
    private Integer defaultEventPoints;

    /**
     * The meta "updated" time of the document, in epoch seconds.
     */
    private long _ts;

    /**
     * The meta "expiration" time of the document, in epoch seconds; 0 when it has none.
     */
    private long _expirationTs;

    public RewardsConfiguration() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Integer getDefaultEventPoints() {
        return defaultEventPoints;
    }

    public long get_ts() {
        return _ts;
    }

    public long get_expirationTs() {
        return _expirationTs;
    }
}
