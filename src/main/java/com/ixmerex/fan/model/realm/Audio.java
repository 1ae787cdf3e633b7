package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

/**
 * An audio source of an event or a promotion. sourceType tells how it plays: STREAMING plays in
 * the app's player, BROWSER opens the url, LABEL_ONLY only shows the title.
 */
public class Audio extends RealmObject implements Detachable<Audio> {
    private String title;
    private String subtitle;
    private String url;
    private String sourceType;

    public Audio() {
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public Audio getDetached() {
        return new Audio(this);
    }

    /**
     * Holds only strings, so copying each one is the whole copy.
     */
    public Audio(Audio model) {
        setTitle(model.getTitle());
        setSubtitle(model.getSubtitle());
        setUrl(model.getUrl());
        setSourceType(model.getSourceType());
    }
}
