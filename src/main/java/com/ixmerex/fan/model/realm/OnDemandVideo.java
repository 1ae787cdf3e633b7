/*
 * Stores one on-demand video document in Realm, keyed by its required id, with its titles, link,
 * images, sponsor data, list position and the document's meta times; every value is read through a
 * getter and there are no setters.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A video of the school's on-demand video list.
 */
public class OnDemandVideo extends RealmObject {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private String title;
    private String subtitle;
    private String url;
    private String sourceType;
    private Attachment image;
    /**
     * A primitive int, so a video stored without a display order reads as 0.
     */
    private int displayOrder;
    private String formattedDescription;
    private String unformattedDescription;
    private Attachment sponsorImage;
    private String sponsorExternalUrl;

    /**
     * The meta "updated" time of the document, in epoch seconds.
     */
    private long _ts;

    /**
     * The meta "expiration" time of the document, in epoch seconds; 0 when it has none.
     */
    private long _expirationTs;

    public OnDemandVideo() {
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

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Attachment getImage() {
        return image;
    }

    /**
     * Ties at the same display order are not broken here; the order among them is left to whatever
     * sort the caller applies.
     */
    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getFormattedDescription() {
        return formattedDescription;
    }

    public String getUnformattedDescription() {
        return unformattedDescription;
    }

    public Attachment getSponsorImage() {
        return sponsorImage;
    }

    public String getSponsorExternalUrl() {
        return sponsorExternalUrl;
    }

    public long get_ts() {
        return _ts;
    }

    public long get_expirationTs() {
        return _expirationTs;
    }
}
