/*
 * Wraps either a game or an act, depending on the constructor used, and answers the same questions
 * for both by forwarding each getter to whichever is present. Fields common to Event are read
 * through getAsEvent; the rest branch on whether game is null. getRewardableLocation combines the
 * home flag, the location name and the stored arenas to find where checking in counts. Team ids
 * exist only for games.
 */
package com.ixmerex.fan.app.model;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GeneralUrl;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.Video;
import com.google.common.base.Strings;

import io.realm.RealmList;

/**
 * A game or an act, read the same way by the event detail's media tab.
 */
public class EventViewModel {
    /**
     * A constructor must receive a non-null argument: if both fields were null, the act branches
     * of the getters would fail.
     */
    private final Game game;
    private final Act act;

    public EventViewModel(Game game) {
        this.game = game;
        this.act = null;
    }

    public EventViewModel(Act act) {
        this.game = null;
        this.act = act;
    }

    public boolean isGame() { return game != null; }

    public Game getGame() { return game; }

    public Act getAct() { return act; }

    /**
     * Game and Act are both returned as Event here, so shared fields go through this one accessor.
     */
    public Event getAsEvent() { return game != null ? game : act; }

    public String getId() { return getAsEvent().getId(); }

    public String getName() { return getAsEvent().getName(); }

    public String getTicketsUrl() { return game != null ? game.getTicketsUrl() : act.getTicketsUrl(); }

    public String getExternalStatsUrl() { return game != null ? game.getExternalStatsUrl() : act.getExternalStatsUrl(); }

    public String getFormattedDescription() { return game != null ? game.getFormattedDescription() : act.getFormattedDescription(); }

    public RealmList<GeneralUrl> getGeneralUrls() { return game != null ? game.getGeneralUrls() : act.getGeneralUrls(); }

    public RealmList<Audio> getAudio() { return game != null ? game.getAudio() : act.getAudio(); }

    public boolean getAudioDisabled() { return game != null ? game.isAudioDisabled() : act.isAudioDisabled(); }

    public RealmList<Video> getVideo() { return game != null ? game.getVideo() : act.getVideo(); }

    public boolean getVideoDisabled() { return game != null ? game.isVideoDisabled() : act.isVideoDisabled(); }

    public boolean getGeofenceDisabled() { return game != null ? game.isGeofenceDisabled() : act.isGeofenceDisabled(); }

    public String getEventTimeNotice() { return getAsEvent().getEventTimeNotice(); }

    /** An act is at home unless it names a location of its own. */
    public boolean isAtHome() { return game != null ? game.isAtHome() : Strings.isNullOrEmpty(act.getLocationName()); }

    public String getLocationName() { return game != null ? game.getLocationName() : act.getLocationName(); }

    public Place getHomeArena() { return App.dataService().fetchDefaultArena(); }

    /**
     * Where checking in counts: at home with no location named, the home arena; else the arena of
     * the location's name. Null when that place is missing or not rewardable.
     */
    public Place getRewardableLocation() {
        Place place = null;
        // Only the at-home case with an empty location name uses the home arena. An away game, a
        // home game with a location name, or an act with a location name searches the arenas by
        // name instead.
        if (isAtHome() && Strings.isNullOrEmpty(getLocationName())) {
            place = getHomeArena();
        } else {
            // The loop does not stop at a match, so if two arenas have the same name ignoring
            // case, the last one wins.
            for (Place arena : App.dataService().fetchArenas()) {
                // equalsIgnoreCase returns false for a null location name, so an away game without
                // a name matches no arena and the method returns null.
                if (arena.getName() != null && arena.getName().equalsIgnoreCase(getLocationName())) {
                    place = arena;
                }
            }
        }
        // Boolean.TRUE.equals treats a null rewardable flag as false, so such a place gives null.
        return place != null && Boolean.TRUE.equals(place.getRewardable()) ? place : null;
    }

    public Integer getRewardPoints() { return game != null ? game.getRewardPoints() : act.getRewardPoints(); }

    /**
     * Acts carry no teams, so both team ids are null for them.
     */
    public String getHomeTeamId() { return game != null ? game.getHomeTeamId() : null; }

    public String getAwayTeamId() { return game != null ? game.getAwayTeamId() : null; }
}
