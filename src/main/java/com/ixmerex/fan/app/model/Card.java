/*
 * Describes one home screen card: its view type, sort priority, title, description and target id.
 * Three constructors derive these from a team, a place or a kind of place, and each ends in the
 * five-value constructor. getAppContext pairs the view type with the id to say what a tap opens.
 */
package com.ixmerex.fan.app.model;

import android.app.Activity;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.Team;

/**
 * A home screen card: what it opens, where it sorts (lower priority first) and its texts.
 */
public class Card {
    private final ViewType viewType;
    private final int priority;
    private final String title;
    private final String description;
    private final String id;

    public Card(ViewType viewType, int priority, String title, String description, String id) {
        this.viewType = viewType;
        this.priority = priority;
        this.title = title;
        this.description = description;
        this.id = id;
    }

    /**
     * The index is added to the priority so cards of one group keep their order: priority 100 with
     * index 2 gives 102.
     */
    public Card(ViewType viewType, int priority, Team team, int index) {
        this(viewType, priority + index, team.getName(), team.getDescription(), team.getId());
    }

    /**
     * Uses the same offset as for teams; the title, description and id come from the place.
     */
    public Card(ViewType viewType, int priority, Place place, PlaceSubTypeEnum subType, int index) {
        this(viewType, priority + index, place.getName(), place.getDescription(), place.getId());
    }

    /**
     * A card for all places of one kind, titled with the kind's name.
     */
    public Card(ViewType viewType, int priority, PlaceSubTypeEnum subType, Activity activity, String id) {
        // CONCESSIONS and MERCH get their own titles, and any other kind, null included, gets the
        // tickets title. The description is left null.
        this(viewType, priority, activity.getString(subType == PlaceSubTypeEnum.CONCESSIONS ? R.string.home_concessions_card_title
                : subType == PlaceSubTypeEnum.MERCH ? R.string.home_merch_card_title : R.string.home_tickets_card_title), null, id);
    }

    public ViewType getViewType() {
        return viewType;
    }

    public int getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public AppContext getAppContext() {
        // A new AppContext is built on every call, so callers never share one instance.
        return new AppContext(viewType, id);
    }
}
