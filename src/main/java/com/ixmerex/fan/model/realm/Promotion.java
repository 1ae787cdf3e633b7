/*
 * Holds one promotion as a Realm-persisted record: identity and type, display text in formatted
 * and unformatted forms, media attachments, links, timestamps, tags and an audio list. Most
 * members are plain accessors over stored fields, but some derive their values: getDescription
 * reads the unformatted text, and getPromotionType and isInVenueOnly compute from redeemable and
 * arenaId. getDetached builds a standalone copy through the copy constructor, which copies scalar
 * fields directly and routes the nested image, card image, tags and each audio entry through
 * ModelUtil.detach. The promotionType field is marked @Ignore, so Realm does not store it.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.app.model.PromotionType;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.rewards.fragments.Relationship;
import com.google.common.base.Strings;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class Promotion extends RealmObject implements Model, Detachable<Promotion> {

    @Ignore
    private final Promotion detached = null;

    // id
    @PrimaryKey
    @Required
    private String id;

    // type
    @Required
    private String type;

    // redeemable
    private boolean redeemable;

    // priority
    private int priority;

    // name
    private String name;

    // video url
    private String videoUrl;

    /**
     * A non-empty value marks the promotion as in-venue only and is one of the two inputs to
     * getPromotionType.
     */
    private String arenaId;

    // audience type
    private String audienceType;

    private String merchantName;

    private boolean notification;

    // formatted description
    private String formattedDescription;

    private String terms;

    // unformatted description
    private String unformattedDescription;

    private String url;

    // urls should be opened in the system browser
    private boolean urlsShouldOpenInSystemBrowser;

    private String unformattedExclusiveContentMessage;

    private String exclusiveContentCode;

    /**
     * Boxed so it can be null when unset, unlike the primitive urlsShouldOpenInSystemBrowser flag.
     */
    private Boolean springboardToUrl;

    /**
     * Nested Realm object; the copy constructor detaches it, as it does cardImage and _tags.
     */
    private Attachment image;

    private String animation;

    private Attachment cardImage;

    // link
    private String _link;

    // push timestamp
    private Long _pushTs;

    private String teamId;

    // expiry date timestamp
    private long _expirationTs;

    /**
     * _ts and _expirationTs are primitive longs and read as 0 when never set, whereas _pushTs and
     * expiresAt are boxed and can be null.
     */
    private long _ts;

    // tags
    private Tags _tags;

    @Ignore
    private PromotionType promotionType;

    private String formattedExclusiveContentMessage;

    private String socialDescription;

    /**
     * Copied by reference in the copy constructor rather than passed through ModelUtil.detach like
     * the other nested objects.
     */
    private Relationship deepLinkResource;

    /**
     * Each entry is detached one at a time when copying; the copy constructor expects this list to
     * be non-null.
     */
    private RealmList<Audio> audio;

    private Integer duration;

    private Long expiresAt;

    /**
     * No-argument constructor that Realm uses to instantiate stored records; every field starts at
     * its Java default.
     */
    public Promotion () {
    }

    public String getAnimation() {
        return animation;
    }

    public String getArenaId() {
        return arenaId;
    }

    public String getAudienceType() {
        return audienceType;
    }

    public RealmList<Audio> getAudio() {
        return audio;
    }

    public Attachment getCardImage() {
        return cardImage;
    }

    public Relationship getDeepLinkResource() {
        return deepLinkResource;
    }

    /**
     * Returns the unformatted text; the formatted variant is reachable only through
     * getFormattedDescription.
     */
    @Override
    public String getDescription() {
        return unformattedDescription;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getExclusiveContentCode() {
        return exclusiveContentCode;
    }

    public Long getExpiresAt() {
        return expiresAt;
    }

    public String getFormattedDescription() {
        return formattedDescription;
    }

    public String getFormattedExclusiveContentMessage() {
        return formattedExclusiveContentMessage;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Attachment getImage() {
        return image;
    }

    public String getMerchantName() {
        return merchantName;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Computed on every call from redeemable and arenaId via PromotionType.getPromoType, so a
     * value given to setPromotionType has no effect on what this returns.
     */
    public PromotionType getPromotionType() {
        return PromotionType.getPromoType(isRedeemable(), getArenaId());
    }

    public String getSocialDescription() {
        return socialDescription;
    }

    public Boolean getSpringboardToUrl() {
        return springboardToUrl;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTerms() {
        return terms;
    }

    @Override
    public String getType() {
        return type;
    }

    public String getUnformattedDescription() {
        return unformattedDescription;
    }

    public String getUnformattedExclusiveContentMessage() {
        return unformattedExclusiveContentMessage;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public long get_expirationTs() {
        return _expirationTs;
    }

    public String get_link() {
        return _link;
    }

    public Long get_pushTs() {
        return _pushTs;
    }

    public Tags get_tags() {
        return _tags;
    }

    @Override
    public long get_ts() {
        return _ts;
    }

    /**
     * True only for a non-null, non-empty arenaId: null or "" gives false, "A1" gives true.
     */
    public boolean isInVenueOnly() {
        return !Strings.isNullOrEmpty(arenaId);
    }

    public boolean isNotification() {
        return notification;
    }

    public boolean isRedeemable() {
        return redeemable;
    }

    public boolean isUrlsShouldOpenInSystemBrowser() {
        return urlsShouldOpenInSystemBrowser;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public void setArenaId(String arenaId) {
        this.arenaId = arenaId;
    }

    public void setAudienceType(String audienceType) {
        this.audienceType = audienceType;
    }

    public void setAudio(RealmList<Audio> audio) {
        this.audio = audio;
    }

    public void setCardImage(Attachment cardImage) {
        this.cardImage = cardImage;
    }

    public void setDeepLinkResource(Relationship deepLinkResource) {
        this.deepLinkResource = deepLinkResource;
    }

    /**
     * Writes unformattedDescription, the same field as setUnformattedDescription, so the two
     * setters are interchangeable.
     */
    public void setDescription(String description) { unformattedDescription = description; }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setExclusiveContentCode(String exclusiveContentCode) {
        this.exclusiveContentCode = exclusiveContentCode;
    }

    public void setExpiresAt(Long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setFormattedDescription(String formattedDescription) {
        this.formattedDescription = formattedDescription;
    }

    public void setFormattedExclusiveContentMessage(String formattedExclusiveContentMessage) {
        this.formattedExclusiveContentMessage = formattedExclusiveContentMessage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(Attachment image) {
        this.image = image;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Stores into the ignored field only; the value is not persisted and getPromotionType does not
     * return it.
     */
    public void setPromotionType(PromotionType promotionType) {
        this.promotionType = promotionType;
    }

    public void setRedeemable(boolean redeemable) {
        this.redeemable = redeemable;
    }

    public void setSocialDescription(String socialDescription) {
        this.socialDescription = socialDescription;
    }

    public void setSpringboardToUrl(Boolean springboardToUrl) {
        this.springboardToUrl = springboardToUrl;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnformattedDescription(String unformattedDescription) {
        this.unformattedDescription = unformattedDescription;
    }

    public void setUnformattedExclusiveContentMessage(String unformattedExclusiveContentMessage) {
        this.unformattedExclusiveContentMessage = unformattedExclusiveContentMessage;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlsShouldOpenInSystemBrowser(boolean urlsShouldOpenInSystemBrowser) {
        this.urlsShouldOpenInSystemBrowser = urlsShouldOpenInSystemBrowser;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void set_expirationTs(long _expirationTs) {
        this._expirationTs = _expirationTs;
    }

    public void set_link(String _link) {
        this._link = _link;
    }

    public void set_pushTs(Long _pushTs) {
        this._pushTs = _pushTs;
    }

    public void set_tags(Tags _tags) {
        this._tags = _tags;
    }

    public void set_ts(long _ts) {
        this._ts = _ts;
    }

    @Override
    public Promotion getDetached() {
        // Returns a new instance built by the copy constructor and leaves this object unchanged.
        return new Promotion(this);
    }

    /**
     * Copies field by field from model: strings, numbers and flags are assigned directly, while
     * image, tags, card image and audio entries go through ModelUtil.detach.
     */
    public Promotion(Promotion model) {
        set_ts(model.get_ts());
        set_expirationTs(model.get_expirationTs());
        setId(model.getId());
        setType(model.getType());
        setName(model.getName());
        // Goes through the description accessors, so this copies unformattedDescription.
        setDescription(model.getDescription());
        setImage(ModelUtil.detach(model.getImage()));
        set_tags(ModelUtil.detach(model.get_tags()));
        setUrl(model.getUrl());

        setRedeemable(model.isRedeemable());
        setPriority(model.getPriority());
        setAnimation(model.getAnimation());
        setNotification(model.isNotification());
        set_link(model.get_link());
        setTerms(model.getTerms());
        setMerchantName(model.getMerchantName());
        setArenaId(model.getArenaId());
        setCardImage(ModelUtil.detach(model.getCardImage()));
        setSocialDescription(model.getSocialDescription());
        set_pushTs(model.get_pushTs());
        setVideoUrl(model.getVideoUrl());
        setAudienceType(model.getAudienceType());
        setUnformattedDescription(model.getUnformattedDescription());
        setFormattedDescription(model.getFormattedDescription());
        setTeamId(model.getTeamId());

        // A fresh list is created instead of sharing the source's, and each Audio is detached
        // before being added; a null audio list on the source throws NullPointerException in the
        // loop.
        setAudio(new RealmList<>());
        for (Audio modelAudio: model.getAudio()) {
            getAudio().add(ModelUtil.detach(modelAudio));
        }

        setUrlsShouldOpenInSystemBrowser(model.isUrlsShouldOpenInSystemBrowser());
        setSpringboardToUrl(model.getSpringboardToUrl());
        setDeepLinkResource(model.getDeepLinkResource());
        setDuration(model.getDuration());
        setExpiresAt(model.getExpiresAt());
        setExclusiveContentCode(model.getExclusiveContentCode());
        setUnformattedExclusiveContentMessage(model.getUnformattedExclusiveContentMessage());
        setFormattedExclusiveContentMessage(model.getFormattedExclusiveContentMessage());

        // Derived from redeemable and arenaId, so it must stay after both are copied; placed
        // earlier it would see the defaults false and null.
        promotionType = getPromotionType();
    }

}
