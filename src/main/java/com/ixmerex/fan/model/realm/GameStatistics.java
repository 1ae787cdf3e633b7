package com.ixmerex.fan.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The statistics of a game, one list for the team and one for the opponent.
 */
public class GameStatistics extends RealmObject {
    private RealmList<Statistic> team;
    private RealmList<Statistic> opponent;

    public GameStatistics() {
    }

    public RealmList<Statistic> getTeam() {
        return team;
    }

    public RealmList<Statistic> getOpponent() {
        return opponent;
    }
}
