package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A static sponsor ad, found by its unit path (for example "TEAM-EVENT/12" or "EVENT").
 */
public class Ad extends RealmObject {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private String unit;
    private String url;
    private Attachment image;
    private String analyticsKey;

    /**
     * The meta "updated" time of the document, in epoch seconds.
     */
    private long _ts;

    /**
     * The meta "expiration" time of the document, in epoch seconds; 0 when it has none.
     */
    private long _expirationTs;

    public Ad() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getUrl() {
        return url;
    }

    public Attachment getImage() {
        return image;
    }

    public String getAnalyticsKey() {
        return analyticsKey;
    }

    public long get_ts() {
        return _ts;
    }

    public long get_expirationTs() {
        return _expirationTs;
    }
}
