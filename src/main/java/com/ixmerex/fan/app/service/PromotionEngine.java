/*
 * Collects the active redeemable promotions and the in-venue redeemable ones of arenas the user is
 * in, makes a PROMOTION card of each, and prefetches each card image into Picasso's cache.
 */
package com.ixmerex.fan.app.service;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.model.Card;
import com.ixmerex.fan.app.model.CardList;
import com.ixmerex.fan.app.model.PromotionType;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.realm.Promotion;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotions that the home screen shows as cards: the active redeemable ones, and the
 * in-venue ones of the arenas the user is in.
 */
public class PromotionEngine {

    public static CardList getPromotionCards(BaseActivity activity) {
        List<Promotion> promotions = new ArrayList<>(App.dataService().fetchActiveRedeemablePromotions());
        for (Promotion promotion : App.dataService().fetchActiveInVenuePromotions(PromotionType.IN_VENUE_REDEEMABLE)) {
            // In-venue promotions are kept only for arena ids in the in-arena set; an empty set
            // adds none.
            if (App.getInArenaIds().contains(promotion.getArenaId())) {
                promotions.add(promotion);
            }
        }
        CardList cardList = new CardList();
        for (Promotion promotion : promotions) {
            cardList.addCard(new Card(ViewType.PROMOTION, promotion.getPriority(), promotion.getName(), promotion.getMerchantName(), promotion.getId()));
            // Fetch only, with no view; a promotion with no card image or an empty URL is skipped.
            ImageUriLoaderFactory.configure().source(promotion.getCardImage()).load();
        }
        return cardList;
    }
}
