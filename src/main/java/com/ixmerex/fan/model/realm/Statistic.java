package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

/**
 * One line of a game's statistics: a label and its value.
 */
public class Statistic extends RealmObject {
    private String label;
    private String value;

    public Statistic() {
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
