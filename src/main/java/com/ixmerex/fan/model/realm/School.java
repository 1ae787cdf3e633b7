/*
 * Holds one school's app configuration as a Realm-persisted record. It covers display names and
 * text, image attachments for cards, screens, banners and logos, nullable feature flags, and
 * nested configuration objects and lists. Plain getters and setters read and write the fields
 * directly, and the overridden methods meet the Model and Detachable interfaces. getDetached
 * builds a new School through the copy constructor, which reads every persisted field from the
 * source through its getter and writes it through the matching setter. Eleven of those values are
 * first passed through ModelUtil.detach; the rest are assigned as returned.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

@RealmClass
public class School extends RealmObject implements Detachable<School>, Model {
    private String appNavBarName;
    private String appStoreName;
    /**
     * Each Attachment field holds one image and may be null when none was set; none of these
     * setters checks its argument.
     */
    private Attachment augmentedRealityCardImage;
    private Attachment concessionsCardImage;
    private Attachment concessionsImage;
    private Attachment cueCardImage;
    private String defaultTicketsUrlValue;
    private String description;
    /**
     * These flags are boxed Booleans, so each can be null as well as true or false. Callers must
     * handle null before unboxing, because automatic unboxing of null throws NullPointerException.
     */
    private Boolean disableStaticSponsors;
    private Boolean enableAugmentedRealityInApp;
    private Boolean enableNewsInApp;
    private Boolean enableSportFilterOption;
    private ExperienceConfiguration expappConfiguration;
    private AppFeatures featuresEnabledInApp;
    /**
     * Realm list of nested configurations. The copy constructor assigns this list as the source
     * getter returns it rather than building a new list.
     */
    private RealmList<FlashSeatsConfiguration> flashSeatsConfiguration;
    private HomeScreenCardOrder homeScreenCardOrder;
    @PrimaryKey
    @Required
    private String id;
    private Attachment image;
    private Attachment mapCardImage;
    private String mapUrl;
    private Attachment merchCardImage;
    private Attachment merchImage;
    private String name;
    private Attachment newsCardImage;
    private String nickname;
    private String nicknameShort;
    /**
     * Boxed Integer, so an unset value stays null and is distinct from 0.
     */
    private Integer postNotificationFetchDelayAverageSeconds;
    private Boolean rewardsProgramEnabled;
    private Attachment scheduleImage;
    private Attachment splashScreenBackgroundImage;
    private Attachment splashScreenLogo;
    private Attachment splashScreenSponsor;
    private StatConfigsContainer statConfigs;
    private Attachment teamsCardImage;
    private Attachment teamsImage;
    private Attachment teamsLogoImage;
    /**
     * Second Realm list. Like flashSeatsConfiguration, the copy constructor hands it over as the
     * source getter returns it.
     */
    private RealmList<TicketmasterPresenceConfiguration> ticketmasterPresenceConfigurations;
    private Attachment ticketsCardImage;
    private Attachment ticketsImage;
    private Attachment tournamentBracketCardImage;
    private Integer tournamentBracketPriority;
    @Required
    private String type;
    private Attachment videoBannerImage;
    private Attachment videoCardImage;
    /**
     * _etag and _ts are carried into copies along with the content fields. _ts is a primitive
     * long, so it reads as 0 when never set, unlike the boxed fields, which read as null.
     */
    private String _etag;
    private long _ts;


    @Ignore
    private final School detached;

    /**
     * With this constructor, every persisted field starts at its Java default: null for objects
     * and boxed values, and 0 for _ts.
     */
    public School() {
        detached = null;
    }

    public String getAppNavBarName() {
        return appNavBarName;
    }

    public String getAppStoreName() {
        return appStoreName;
    }

    public Attachment getAugmentedRealityCardImage() {
        return augmentedRealityCardImage;
    }

    public Attachment getConcessionsCardImage() {
        return concessionsCardImage;
    }

    public Attachment getConcessionsImage() {
        return concessionsImage;
    }

    public Attachment getCueCardImage() {
        return cueCardImage;
    }

    public String getDefaultTicketsUrlValue() {
        return defaultTicketsUrlValue;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public Boolean getDisableStaticSponsors() {
        return disableStaticSponsors;
    }

    public Boolean getEnableAugmentedRealityInApp() {
        return enableAugmentedRealityInApp;
    }

    public Boolean getEnableNewsInApp() {
        return enableNewsInApp;
    }

    public Boolean getEnableSportFilterOption() {
        return enableSportFilterOption;
    }

    public ExperienceConfiguration getExpappConfiguration() {
        return expappConfiguration;
    }

    public AppFeatures getFeaturesEnabledInApp() {
        return featuresEnabledInApp;
    }

    public RealmList<FlashSeatsConfiguration> getFlashSeatsConfiguration() {
        return flashSeatsConfiguration;
    }

    public HomeScreenCardOrder getHomeScreenCardOrder() {
        return homeScreenCardOrder;
    }

    /**
     * id is the primary key, and the copy constructor carries it over unchanged, so a detached
     * copy returns the same id as its source.
     */
    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public Attachment getImage() {
        return image;
    }

    public Attachment getMapCardImage() {
        return mapCardImage;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public Attachment getMerchCardImage() {
        return merchCardImage;
    }

    public Attachment getMerchImage() {
        return merchImage;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public Attachment getNewsCardImage() {
        return newsCardImage;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNicknameShort() {
        return nicknameShort;
    }

    public Integer getPostNotificationFetchDelayAverageSeconds() {
        return postNotificationFetchDelayAverageSeconds;
    }

    public Boolean getRewardsProgramEnabled() {
        return rewardsProgramEnabled;
    }

    public Attachment getScheduleImage() {
        return scheduleImage;
    }

    public Attachment getSplashScreenBackgroundImage() {
        return splashScreenBackgroundImage;
    }

    public Attachment getSplashScreenLogo() {
        return splashScreenLogo;
    }

    public Attachment getSplashScreenSponsor() {
        return splashScreenSponsor;
    }

    public StatConfigsContainer getStatConfigs() {
        return statConfigs;
    }

    public Attachment getTeamsCardImage() {
        return teamsCardImage;
    }

    public Attachment getTeamsImage() {
        return teamsImage;
    }

    public Attachment getTeamsLogoImage() {
        return teamsLogoImage;
    }

    public RealmList<TicketmasterPresenceConfiguration> getTicketmasterPresenceConfigurations() {
        return ticketmasterPresenceConfigurations;
    }

    public Attachment getTicketsCardImage() {
        return ticketsCardImage;
    }

    public Attachment getTicketsImage() {
        return ticketsImage;
    }

    public Attachment getTournamentBracketCardImage() {
        return tournamentBracketCardImage;
    }

    public Integer getTournamentBracketPriority() {
        return tournamentBracketPriority;
    }

    @Override
    public String getType() {
        return type;
    }

    public Attachment getVideoBannerImage() {
        return videoBannerImage;
    }

    public Attachment getVideoCardImage() {
        return videoCardImage;
    }

    public String get_etag() {
        return _etag;
    }
    /**
     * Returns the constant 0 whatever the stored data. School has no expiration field, so this
     * value does not depend on _ts or on any setter.
     */
    @Override
    public long get_expirationTs() {
        return 0;
    }

    /**
     * Returns the stored _ts. For a School built with the no-argument constructor and never given
     * set_ts, this is 0.
     */
    @Override
    public long get_ts() {
        return _ts;
    }

    /**
     * Reads the same field as getEnableAugmentedRealityInApp, so both return the same value,
     * including null. The copy constructor uses this one.
     */
    public Boolean isEnableAugmentedRealityInApp() {
        return enableAugmentedRealityInApp;
    }

    public void setAppNavBarName(String appNavBarName) {
        this.appNavBarName = appNavBarName;
    }

    public void setAppStoreName(String appStoreName) {
        this.appStoreName = appStoreName;
    }

    public void setAugmentedRealityCardImage(Attachment augmentedRealityCardImage) {
        this.augmentedRealityCardImage = augmentedRealityCardImage;
    }

    public void setConcessionsCardImage(Attachment concessionsCardImage) {
        this.concessionsCardImage = concessionsCardImage;
    }

    public void setConcessionsImage(Attachment concessionsImage) {
        this.concessionsImage = concessionsImage;
    }

    public void setCueCardImage(Attachment cueCardImage) {
        this.cueCardImage = cueCardImage;
    }

    public void setDefaultTicketsUrlValue(String defaultTicketsUrlValue) {
        this.defaultTicketsUrlValue = defaultTicketsUrlValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisableStaticSponsors(Boolean disableStaticSponsors) {
        this.disableStaticSponsors = disableStaticSponsors;
    }

    public void setEnableAugmentedRealityInApp(Boolean enableAugmentedRealityInApp) {
        this.enableAugmentedRealityInApp = enableAugmentedRealityInApp;
    }

    public void setEnableNewsInApp(Boolean enableNewsInApp) {
        this.enableNewsInApp = enableNewsInApp;
    }

    public void setEnableSportFilterOption(Boolean enableSportFilterOption) {
        this.enableSportFilterOption = enableSportFilterOption;
    }

    public void setExpappConfiguration(ExperienceConfiguration expappConfiguration) {
        this.expappConfiguration = expappConfiguration;
    }

    public void setFeaturesEnabledInApp(AppFeatures featuresEnabledInApp) {
        this.featuresEnabledInApp = featuresEnabledInApp;
    }

    public void setFlashSeatsConfiguration(
        RealmList<FlashSeatsConfiguration> flashSeatsConfiguration) {
        this.flashSeatsConfiguration = flashSeatsConfiguration;
    }

    public void setHomeScreenCardOrder(HomeScreenCardOrder homeScreenCardOrder) {
        this.homeScreenCardOrder = homeScreenCardOrder;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(Attachment image) {
        this.image = image;
    }

    public void setMapCardImage(Attachment mapCardImage) {
        this.mapCardImage = mapCardImage;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public void setMerchCardImage(Attachment merchCardImage) {
        this.merchCardImage = merchCardImage;
    }

    public void setMerchImage(Attachment merchImage) {
        this.merchImage = merchImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewsCardImage(Attachment newsCardImage) {
        this.newsCardImage = newsCardImage;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNicknameShort(String nicknameShort) {
        this.nicknameShort = nicknameShort;
    }

    public void setPostNotificationFetchDelayAverageSeconds(
        Integer postNotificationFetchDelayAverageSeconds) {
        this.postNotificationFetchDelayAverageSeconds = postNotificationFetchDelayAverageSeconds;
    }

    public void setRewardsProgramEnabled(Boolean rewardsProgramEnabled) {
        this.rewardsProgramEnabled = rewardsProgramEnabled;
    }

    public void setScheduleImage(Attachment scheduleImage) {
        this.scheduleImage = scheduleImage;
    }

    public void setSplashScreenBackgroundImage(Attachment splashScreenBackgroundImage) {
        this.splashScreenBackgroundImage = splashScreenBackgroundImage;
    }

    public void setSplashScreenLogo(Attachment splashScreenLogo) {
        this.splashScreenLogo = splashScreenLogo;
    }

    public void setSplashScreenSponsor(Attachment splashScreenSponsor) {
        this.splashScreenSponsor = splashScreenSponsor;
    }

    public void setStatConfigs(StatConfigsContainer statConfigs) {
        this.statConfigs = statConfigs;
    }

    public void setTeamsCardImage(Attachment teamsCardImage) {
        this.teamsCardImage = teamsCardImage;
    }

    public void setTeamsImage(Attachment teamsImage) {
        this.teamsImage = teamsImage;
    }

    public void setTeamsLogoImage(Attachment teamsLogoImage) {
        this.teamsLogoImage = teamsLogoImage;
    }

    public void setTicketmasterPresenceConfigurations(
        RealmList<TicketmasterPresenceConfiguration> ticketmasterPresenceConfigurations) {
        this.ticketmasterPresenceConfigurations = ticketmasterPresenceConfigurations;
    }

    public void setTicketsCardImage(Attachment ticketsCardImage) {
        this.ticketsCardImage = ticketsCardImage;
    }

    public void setTicketsImage(Attachment ticketsImage) {
        this.ticketsImage = ticketsImage;
    }

    public void setTournamentBracketCardImage(Attachment tournamentBracketCardImage) {
        this.tournamentBracketCardImage = tournamentBracketCardImage;
    }

    public void setTournamentBracketPriority(Integer tournamentBracketPriority) {
        this.tournamentBracketPriority = tournamentBracketPriority;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoBannerImage(Attachment videoBannerImage) {
        this.videoBannerImage = videoBannerImage;
    }

    public void setVideoCardImage(Attachment videoCardImage) {
        this.videoCardImage = videoCardImage;
    }

    public void set_etag(String _etag) {
        this._etag = _etag;
    }

    public void set_ts(long _ts) {
        this._ts = _ts;
    }

    /**
     * Each call returns a new School built by the copy constructor, so setters called on the
     * result change only that new object's own fields. Object-valued fields that the copy
     * constructor assigns directly still refer to what the source's getters returned.
     */
    @Override
    public School getDetached() {
        return new School(this);
    }

    /**
     * Copy constructor. It reads each persisted field of model through its getter and stores it
     * through the matching setter, so every stored column of School is carried over. model must be
     * non-null; a null model throws NullPointerException at the first getter call. The ignored
     * detached field is not copied and is set to null.
     */
    public School(School model) {
        detached = null;

        // Name, id, _etag and _ts come first, then type and the plain text fields. The order of
        // the setter calls does not change the result, because each writes one independent field.
        setName(model.getName());
        setId(model.getId());
        set_etag(model.get_etag());
        set_ts(model.get_ts());
        setType(model.getType());
        setNickname(model.getNickname());
        setNicknameShort(model.getNicknameShort());
        setDescription(model.getDescription());
        // From image through mapCardImage, eleven values (ten attachments and statConfigs) go
        // through ModelUtil.detach before being stored. The object-valued fields copied from
        // expappConfiguration onward are stored as the source's getters return them.
        setImage(ModelUtil.detach(model.getImage()));
        setScheduleImage(ModelUtil.detach(model.getScheduleImage()));
        setTeamsImage(ModelUtil.detach(model.getTeamsImage()));
        setConcessionsImage(ModelUtil.detach(model.getConcessionsImage()));
        setMerchImage(ModelUtil.detach(model.getMerchImage()));
        setTeamsCardImage(ModelUtil.detach(model.getTeamsCardImage()));
        setTeamsLogoImage(ModelUtil.detach(model.getTeamsLogoImage()));
        setConcessionsCardImage(ModelUtil.detach(model.getConcessionsCardImage()));
        setMerchCardImage(ModelUtil.detach(model.getMerchCardImage()));
        setStatConfigs(ModelUtil.detach(model.getStatConfigs()));
        setMapCardImage(ModelUtil.detach(model.getMapCardImage()));
        // Boxed flags and the Integer delay are copied as values, including null; no default is
        // substituted when the source has none.
        setDisableStaticSponsors(model.getDisableStaticSponsors());
        setRewardsProgramEnabled(model.getRewardsProgramEnabled());
        setPostNotificationFetchDelayAverageSeconds(
            model.getPostNotificationFetchDelayAverageSeconds()
        );
        // From here on, object-valued fields, including both Realm lists and the remaining
        // attachments, are given the references the source getters return. The new School
        // therefore shares them with whatever the source returned.
        setExpappConfiguration(model.getExpappConfiguration());
        setTicketmasterPresenceConfigurations(model.getTicketmasterPresenceConfigurations());
        setDefaultTicketsUrlValue(model.getDefaultTicketsUrlValue());
        setMapUrl(model.getMapUrl());
        setEnableNewsInApp(model.getEnableNewsInApp());
        setNewsCardImage(model.getNewsCardImage());
        // Uses isEnableAugmentedRealityInApp, which reads the same field as
        // getEnableAugmentedRealityInApp, so the result is identical.
        setEnableAugmentedRealityInApp(model.isEnableAugmentedRealityInApp());
        setAugmentedRealityCardImage(model.getAugmentedRealityCardImage());
        setCueCardImage(model.getCueCardImage());
        setFlashSeatsConfiguration(model.getFlashSeatsConfiguration());
        setFeaturesEnabledInApp(model.getFeaturesEnabledInApp());
        setTournamentBracketCardImage(model.getTournamentBracketCardImage());
        setTournamentBracketPriority(model.getTournamentBracketPriority());
        setHomeScreenCardOrder(model.getHomeScreenCardOrder());
        setTicketsCardImage(model.getTicketsCardImage());
        setTicketsImage(model.getTicketsImage());
        setSplashScreenBackgroundImage(model.getSplashScreenBackgroundImage());
        setSplashScreenLogo(model.getSplashScreenLogo());
        setSplashScreenSponsor(model.getSplashScreenSponsor());
        setAppNavBarName(model.getAppNavBarName());
        setAppStoreName(model.getAppStoreName());
        setVideoCardImage(model.getVideoCardImage());
        setVideoBannerImage(model.getVideoBannerImage());
        // This is the last field copied. A newly added persisted field needs its own setter call
        // in this constructor; otherwise getDetached leaves it at its Java default in the copy,
        // for example null for an Attachment or 0 for a long.
        setEnableSportFilterOption(model.getEnableSportFilterOption());
    }
}
