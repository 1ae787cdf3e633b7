/*
 * Answers whether a feature is on for a School, mostly by reading a nullable Boolean flag from its
 * features-enabled object. Each flag method checks the school, the features object and the flag
 * for null in turn, and returns false when any is missing, so a flag reads true only when it is
 * stored as true. isExperienceTicketingEnabled and isTicketmasterEnabled instead test whether the
 * school carries the matching configuration at all.
 */
package com.ixmerex.fan.app.utils;

import com.ixmerex.fan.model.realm.School;

/**
 * Every method returns a non-null Boolean: either the stored flag after its null check, or false.
 */
public class EnabledFeaturesUtil {

    /**
     * For example, a null school or a null features object gives false, and a flag stored as false
     * is returned as false by the first branch.
     */
    public static Boolean isAffiliationsEnabled(School school) {
        if (school != null
            && school.getFeaturesEnabledInApp() != null
            && school.getFeaturesEnabledInApp().getAffiliations() != null) {
            return school.getFeaturesEnabledInApp().getAffiliations();
        }

        return false;
    }

    public static Boolean isAugmentedRealityEnabled(School school) {
        if (school != null
            && school.getFeaturesEnabledInApp() != null
            && school.getFeaturesEnabledInApp().getAugmentedReality() != null) {
            return school.getFeaturesEnabledInApp().getAugmentedReality();
        }

        return false;
    }

    public static Boolean isCueEnabled(School school) {
        if (school != null
            && school.getFeaturesEnabledInApp() != null
            && school.getFeaturesEnabledInApp().getCue() != null) {
            return school.getFeaturesEnabledInApp().getCue();
        }

        return false;
    }

    public static Boolean isDfpEnabled(School school) {
        if (school != null
            && school.getFeaturesEnabledInApp() != null
            && school.getFeaturesEnabledInApp().getDfp() != null) {
            return school.getFeaturesEnabledInApp().getDfp();
        }

        return false;
    }

    /**
     * True as soon as the experience configuration exists, whatever it contains. DeepLinkUtil
     * counts its doors separately, so this can be true while a tickets link finds zero doors.
     */
    public static Boolean isExperienceTicketingEnabled(School school) {
        if (school != null
            && school.getExpappConfiguration() != null) {
            return true;
        }

        return false;
    }

    public static Boolean isFlashSeatsEnabled(School school) {
        if (school != null
            && school.getFeaturesEnabledInApp() != null
            && school.getFeaturesEnabledInApp().getFlashSeats() != null) {
            return school.getFeaturesEnabledInApp().getFlashSeats();
        }

        return false;
    }

    public static Boolean isGuideTreeEnabled(School school) {
        if (school != null
            && school.getFeaturesEnabledInApp() != null
            && school.getFeaturesEnabledInApp().getGuideTree() != null) {
            return school.getFeaturesEnabledInApp().getGuideTree();
        }

        return false;
    }

    public static Boolean isNewsEnabled(School school) {
        if (school != null
            && school.getFeaturesEnabledInApp() != null
            && school.getFeaturesEnabledInApp().getNews() != null) {
            return school.getFeaturesEnabledInApp().getNews();
        }

        return false;
    }

    public static Boolean isOnDemandVideoEnabled(School school) {
        if (school != null
            && school.getFeaturesEnabledInApp() != null
            && school.getFeaturesEnabledInApp().getVideo() != null) {
            return school.getFeaturesEnabledInApp().getVideo();
        }

        return false;
    }

    /**
     * Reads getRewardsConfiguration as a Boolean flag, not as a configuration object.
     */
    public static Boolean isRewardsEnabled(School school) {
        if (school != null
            && school.getFeaturesEnabledInApp() != null
            && school.getFeaturesEnabledInApp().getRewardsConfiguration() != null) {
            return school.getFeaturesEnabledInApp().getRewardsConfiguration();
        }

        return false;
    }

    public static Boolean isSocialMediaEnabled(School school) {
        if (school != null
            && school.getFeaturesEnabledInApp() != null
            && school.getFeaturesEnabledInApp().getSocialMedia() != null) {
            return school.getFeaturesEnabledInApp().getSocialMedia();
        }

        return false;
    }

    public static Boolean isTeamGroupsEnabled(School school) {
        if (school != null
            && school.getFeaturesEnabledInApp() != null
            && school.getFeaturesEnabledInApp().getTeamGroups() != null) {
            return school.getFeaturesEnabledInApp().getTeamGroups();
        }

        return false;
    }

    /**
     * Tests only that the list is non-null, so an empty list of presence configurations still
     * returns true.
     */
    public static Boolean isTicketmasterEnabled(School school) {
        if (school != null
            && school.getTicketmasterPresenceConfigurations() != null) {
            return true;
        }

        return false;
    }

    public static Boolean isTriviaGameEnabled(School school) {
        if (school != null
            && school.getFeaturesEnabledInApp() != null
            && school.getFeaturesEnabledInApp().getTriviaGame() != null) {
            return school.getFeaturesEnabledInApp().getTriviaGame();
        }

        return false;
    }

    public static Boolean isCyneTorEnabled(School school) {
        if (school != null
            && school.getFeaturesEnabledInApp() != null
            && school.getFeaturesEnabledInApp().getCyneTor() != null) {
            return school.getFeaturesEnabledInApp().getCyneTor();
        }

        return false;
    }
}
