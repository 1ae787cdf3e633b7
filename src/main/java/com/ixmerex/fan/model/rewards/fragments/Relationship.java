package com.ixmerex.fan.model.rewards.fragments;

import io.realm.RealmObject;

/**
 * A link from one document to another, by the other's type and id.
 */
public class Relationship extends RealmObject {
    private String type;
    private String id;

    public Relationship() {
    }

    public Relationship(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
