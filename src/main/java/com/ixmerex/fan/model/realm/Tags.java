package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

/**
 * A search hit: the title shown for it and the id and type of the document it leads to. A
 * promotion keeps its own tags too.
 */
public class Tags extends RealmObject implements Detachable<Tags> {
    private String id;
    private String type;
    private String title;

    public Tags() {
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

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Tags getDetached() {
        return new Tags(this);
    }

    /**
     * Copies the three strings.
     */
    public Tags(Tags model) {
        setId(model.getId());
        setType(model.getType());
        setTitle(model.getTitle());
    }
}
