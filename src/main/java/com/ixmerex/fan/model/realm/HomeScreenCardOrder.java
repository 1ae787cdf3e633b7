/*
 * Holds one nullable Integer priority per home card as a Realm object, read through getters only
 * since there are no setters; nothing here sorts the cards or checks the numbers.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

/**
 * The priority of each home card. A null entry hides that card.
 */
public class HomeScreenCardOrder extends RealmObject {
    /**
     * Boxed Integer rather than int, because an int field cannot hold null, so an absent priority
     * would read as 0 instead of hiding the card.
     */
    private Integer augmentedReality;
    private Integer concessions;
    private Integer cue;
    private Integer events;
    private Integer guide;
    private Integer map;
    private Integer merchandise;
    private Integer news;
    private Integer teams;
    private Integer tickets;
    private Integer tournamentBracket;
    private Integer video;

    public HomeScreenCardOrder() {
    }

    /**
     * Returns the stored Integer as is; a caller that unboxes it gets a NullPointerException for a
     * hidden card.
     */
    public Integer getAugmentedReality() {
        return augmentedReality;
    }

    public Integer getConcessions() {
        return concessions;
    }

    public Integer getCue() {
        return cue;
    }

    public Integer getEvents() {
        return events;
    }

    public Integer getGuide() {
        return guide;
    }

    public Integer getMap() {
        return map;
    }

    public Integer getMerchandise() {
        return merchandise;
    }

    public Integer getNews() {
        return news;
    }

    public Integer getTeams() {
        return teams;
    }

    public Integer getTickets() {
        return tickets;
    }

    public Integer getTournamentBracket() {
        return tournamentBracket;
    }

    public Integer getVideo() {
        return video;
    }
}
