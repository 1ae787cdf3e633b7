package com.ixmerex.fan.app.model;

import com.google.common.base.Strings;

/**
 * Kinds of promotion, from whether it is redeemable and whether it is bound to an arena.
 */
public enum PromotionType {
    GENERAL,
    REDEEMABLE,
    IN_VENUE,
    IN_VENUE_REDEEMABLE;

    public static PromotionType getPromoType(boolean redeemable, String arenaId) {
        boolean inVenue = !Strings.isNullOrEmpty(arenaId);
        if (inVenue) {
            return redeemable ? IN_VENUE_REDEEMABLE : IN_VENUE;
        }
        return redeemable ? REDEEMABLE : GENERAL;
    }
}
