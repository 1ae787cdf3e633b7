package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

/**
 * An image or file that a document points at. Only the url is kept.
 */
public class Attachment extends RealmObject implements Detachable<Attachment> {
    private String url;

    public Attachment() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Attachment getDetached() {
        return new Attachment(this);
    }

    /**
     * Copies the url, the only value it holds.
     */
    public Attachment(Attachment model) {
        setUrl(model.getUrl());
    }
}
