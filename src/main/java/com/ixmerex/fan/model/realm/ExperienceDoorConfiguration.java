package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

/**
 * One door of the school's Experience configuration: the door type and its parameter.
 */
public class ExperienceDoorConfiguration extends RealmObject {
    private String doorType;
    private String parameter;

    public ExperienceDoorConfiguration() {
    }

    public String getDoorType() {
        return doorType;
    }

    public String getParameter() {
        return parameter;
    }
}
