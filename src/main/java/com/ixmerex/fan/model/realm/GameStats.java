package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * The statistics document of a game, found by the game's id.
 */
public class GameStats extends RealmObject {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private String gameId;
    private GameStatistics teamStatistics;

    /**
     * The meta "updated" time of the document, in epoch seconds.
     */
    private long _ts;

    /**
     * The meta "expiration" time of the document, in epoch seconds; 0 when it has none.
     */
    private long _expirationTs;

    public GameStats() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getGameId() {
        return gameId;
    }

    public GameStatistics getTeamStatistics() {
        return teamStatistics;
    }

    public long get_ts() {
        return _ts;
    }

    public long get_expirationTs() {
        return _expirationTs;
    }
}
