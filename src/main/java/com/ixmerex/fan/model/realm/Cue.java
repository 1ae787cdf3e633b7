package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * The school's Cue configuration. arenaId, when set, limits the Cue card to fans in that arena.
 */
public class Cue extends RealmObject {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private String title;
    private Integer priority;
    private String arenaId;

    /**
     * The meta "updated" time of the document, in epoch seconds.
     */
    private long _ts;

    /**
     * The meta "expiration" time of the document, in epoch seconds; 0 when it has none.
     */
    private long _expirationTs;

    public Cue() {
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

    public Integer getPriority() {
        return priority;
    }

    public String getArenaId() {
        return arenaId;
    }

    public long get_ts() {
        return _ts;
    }

    public long get_expirationTs() {
        return _expirationTs;
    }
}
