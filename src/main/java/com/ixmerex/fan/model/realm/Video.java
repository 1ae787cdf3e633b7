/*
 * Holds a video link embedded in other Realm documents, with a setter for every field so the copy
 * constructor can fill a new instance. getDetached makes that unmanaged copy: the strings are
 * assigned directly, while the sponsor image, itself a Realm object, is handed to ModelUtil.detach
 * instead of being assigned as is.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmObject;

/**
 * A video link of an event or a team. sourceType tells how it opens: YOUTUBE, BROWSER, STREAMING,
 * or LABEL_ONLY for a title alone.
 */
public class Video extends RealmObject implements Detachable<Video> {
    private String title;
    private String subtitle;
    private String url;
    private String sourceType;
    /**
     * A linked object rather than a string, which is why the copy constructor treats it
     * differently from the other fields.
     */
    private Attachment sponsorImage;
    private String sponsorExternalUrl;
    private String formattedDescription;
    private String unformattedDescription;

    public Video() {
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

    public Attachment getSponsorImage() {
        return sponsorImage;
    }

    public String getSponsorExternalUrl() {
        return sponsorExternalUrl;
    }

    public String getFormattedDescription() {
        return formattedDescription;
    }

    public String getUnformattedDescription() {
        return unformattedDescription;
    }

    /**
     * The setters serve the copy constructor and unmanaged instances; on a managed Video, Realm
     * allows them only inside a write transaction.
     */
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

    public void setSponsorImage(Attachment sponsorImage) {
        this.sponsorImage = sponsorImage;
    }

    public void setSponsorExternalUrl(String sponsorExternalUrl) {
        this.sponsorExternalUrl = sponsorExternalUrl;
    }

    public void setFormattedDescription(String formattedDescription) {
        this.formattedDescription = formattedDescription;
    }

    public void setUnformattedDescription(String unformattedDescription) {
        this.unformattedDescription = unformattedDescription;
    }

    @Override
    public Video getDetached() {
        return new Video(this);
    }

    /**
     * The sponsor image goes through ModelUtil.detach; the strings are copied as they are.
     */
    public Video(Video model) {
        // Each value is read through its getter, so a managed source is copied from its stored
        // values; a null source throws a NullPointerException here.
        setTitle(model.getTitle());
        setSubtitle(model.getSubtitle());
        setUrl(model.getUrl());
        setSourceType(model.getSourceType());
        setSponsorImage(ModelUtil.detach(model.getSponsorImage()));
        setSponsorExternalUrl(model.getSponsorExternalUrl());
        setFormattedDescription(model.getFormattedDescription());
        setUnformattedDescription(model.getUnformattedDescription());
    }
}
