/*
 * Holds thirteen nullable switches, one per app feature, as a Realm object with no primary key;
 * each getter returns its stored Boolean unchanged, with no default applied.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

/**
 * The features the school turns on in the app. Null counts as off (EnabledFeaturesUtil).
 */
public class AppFeatures extends RealmObject {
    /**
     * Boxed rather than primitive, so an unset switch stays null and can be told apart from an
     * explicit false.
     */
    private Boolean affiliations;
    private Boolean augmentedReality;
    private Boolean cue;
    private Boolean cyneTor;
    private Boolean dfp;
    private Boolean flashSeats;
    private Boolean guideTree;
    private Boolean news;
    private Boolean rewardsConfiguration;
    private Boolean socialMedia;
    private Boolean teamGroups;
    private Boolean triviaGame;
    private Boolean video;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public AppFeatures() {
    }

    /**
     * Unboxing any of these getters' results straight into a boolean throws when the switch is
     * null.
     */
    public Boolean getAffiliations() {
        return affiliations;
    }

    public Boolean getAugmentedReality() {
        return augmentedReality;
    }

    public Boolean getCue() {
        return cue;
    }

    public Boolean getCyneTor() {
        return cyneTor;
    }

    public Boolean getDfp() {
        return dfp;
    }

    public Boolean getFlashSeats() {
        return flashSeats;
    }

    public Boolean getGuideTree() {
        return guideTree;
    }

    public Boolean getNews() {
        return news;
    }

    public Boolean getRewardsConfiguration() {
        return rewardsConfiguration;
    }

    public Boolean getSocialMedia() {
        return socialMedia;
    }

    public Boolean getTeamGroups() {
        return teamGroups;
    }

    public Boolean getTriviaGame() {
        return triviaGame;
    }

    public Boolean getVideo() {
        return video;
    }
}
