package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * The school's augmented reality configuration.
 */
public class AugmentedReality extends RealmObject {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private String title;
    private String url;

    /**
     * The meta "updated" time of the document, in epoch seconds.
     */
    private long _ts;

    /**
     * The meta "expiration" time of the document, in epoch seconds; 0 when it has none.
     */
    private long _expirationTs;

    public AugmentedReality() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public long get_ts() {
        return _ts;
    }

    public long get_expirationTs() {
        return _expirationTs;
    }
}
