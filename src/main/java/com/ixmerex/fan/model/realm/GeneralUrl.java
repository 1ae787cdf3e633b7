/*
 * Holds a link's title and url as a Realm object; getDetached returns a fresh unmanaged copy built
 * by the copy constructor below.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

/**
 * A titled link shown on an event.
 */
public class GeneralUrl extends RealmObject implements Detachable<GeneralUrl> {
    private String title;
    private String url;

    public GeneralUrl() {
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public GeneralUrl getDetached() {
        return new GeneralUrl(this);
    }

    /**
     * Copies the title and the url.
     */
    public GeneralUrl(GeneralUrl model) {
        // Reads through the getters, so a managed source's stored values are the ones copied.
        setTitle(model.getTitle());
        setUrl(model.getUrl());
    }
}
