/*
 * Builds the ordered list of home-screen cards, picks the day of the next event to feature, and
 * formats player text. The home list merges promotion cards with venue cards. Venue cards come
 * from the school's configured card order when it exists, or from fixed legacy priorities when it
 * does not. getNextEventDay fills the static premierTeamsIds set that EVENT_DAY_COMPARATOR reads,
 * so that comparator only works after that method has run. A static geofence flag is set from
 * location updates and read back by other code.
 */
package com.ixmerex.fan.app.service;

import logging.ErrorInfo;

import android.app.Activity;
import android.location.Location;
import android.text.TextUtils;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.model.Card;
import com.ixmerex.fan.app.model.CardComparator;
import com.ixmerex.fan.app.model.CardList;
import com.ixmerex.fan.app.model.EventDay;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.ContainerGuide;
import com.ixmerex.fan.model.realm.Cue;
import com.ixmerex.fan.model.realm.DetailGuide;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GuideTreeNode;
import com.ixmerex.fan.model.realm.GuideTrees;
import com.ixmerex.fan.model.realm.HomeScreenCardOrder;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.Player;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.base.Predicate;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import io.realm.Sort;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.Period;

public class ContextEngine {

    /**
     * Process-wide flag shared by every caller; only setInGeofence writes it and isInGeofence
     * reads it, so it starts false until the first location update arrives.
     */
    private static boolean inGeofence = false;

    // Premier teams first, then priority events, game stage, games, non-TBD, start time and name
    private static final Comparator<Event> EVENT_DAY_COMPARATOR = new Comparator<Event>() {
        // Reads the static premierTeamsIds, so it must only be used after getNextEventDay has
        // filled that set. Each call takes a fresh "now", so game stages are judged at the moment
        // of comparison. Ties on every earlier key fall through to start epoch ascending and then
        // to name.
        @Override
        public int compare(Event o1, Event o2) {
            DateTime now = DateTime.now();
            return ComparisonChain.start()
                    .compareTrueFirst(premierTeamsIds.contains(o1.getTeamId()), premierTeamsIds.contains(o2.getTeamId()))
                    .compareTrueFirst(o1.isPriority(), o2.isPriority())
                    .compare(o1.gameStage(now), o2.gameStage(now))
                    .compareTrueFirst(o1 instanceof Game, o2 instanceof Game)
                    .compareFalseFirst(o1.isTbd(), o2.isTbd())
                    .compare(o1.getEpoch(), o2.getEpoch())
                    .compare(ModelUtil.valueOf(o1.getName()), ModelUtil.valueOf(o2.getName()))
                    .result();
        }
    };

    /**
     * Orders events by start epoch ascending, earliest first; used to find the soonest
     * premier-team event.
     */
    private static final Comparator<Event> EPOCH_COMPARATOR = new Comparator<Event>() {
        @Override
        public int compare(Event o1, Event o2) {
            return Long.compare(o1.getEpoch(), o2.getEpoch());
        }
    };

    /**
     * Null until getNextEventDay first runs, and rebuilt on each call from the premier teams. Both
     * the premier filter and EVENT_DAY_COMPARATOR read it.
     */
    private static HashSet<String> premierTeamsIds;
    /**
     * Cached on first use and never refreshed, so later calls reuse the string read through the
     * first activity passed in.
     */
    private static String bioTemplate;

    private static Integer teamDisplayOrder(Event event) {
        Team team = App.dataService().fetchTeam(event.getTeamId());

        if (team == null) {
            return null;
        } else {
            return new Integer(team.getDisplayOrder());
        }
    }

    /**
     * Returns just the description when the player has no hometown, so the template is only read
     * when it will be used. Otherwise the template receives, in order, the first name, the
     * hometown and the description, e.g. a first name, "Springfield" and a bio text fill three
     * format slots.
     */
    public static String buildPlayerBio(Player player, Activity context) {

        String description = ModelUtil.valueOf(player.getDescription());

        if (TextUtils.isEmpty(player.getHometown())) {
            return description;
        }

        // Lazy load of the shared template; the activity is only needed the first time a bio with
        // a hometown is built.
        if (bioTemplate == null) {
            bioTemplate = context.getString(R.string.label_player_bio_template);
        }

        return String.format(bioTemplate, player.getFirstName(), player.getHometown(), description);
    }

    public static String getPlayerFormattedSummary(Player player) {
        return ModelUtil.valueOf(player.getFormattedSummary());
    }

    /**
     * Gathers promotion cards and venue cards into one list, then sorts them together. Promotions
     * therefore interleave with home cards by whatever CardComparator compares rather than always
     * leading.
     */
    public static List<Card> getAllHomeCards(BaseActivity activity) {
        List<Card> allCards = Lists.newArrayList();

        CardList promoCards = PromotionEngine.getPromotionCards(activity);
        CardList homeCards = getHomeCards(activity);

        allCards.addAll(promoCards.getCards());
        allCards.addAll(homeCards.getCards());
        // Collections.sort is stable, so cards that compare equal keep the order in which they
        // were added, with promotions before home cards.
        Collections.sort(allCards, new CardComparator());

        return allCards;
    }

    /**
     * Each card type is added only when its entry in HomeScreenCardOrder is non-null, and that
     * entry becomes the card's priority. Most types also need their data or image to be present. A
     * null school leaves cardPriorities null and routes to the legacy builder, so every later
     * school dereference here runs with a non-null school.
     */
    private static CardList getHomeCards(BaseActivity activity) {
        App.dataService().fetchDefaultArena();
        School school = App.dataService().fetchSchool();
        Attachment teamsImage = null;
        Attachment concessionsImage = null;
        Attachment merchImage = null;
        Attachment mapImage = null;
        Attachment newsCardImage = null;
        Attachment cueCardImage = null;
        Attachment tournamentBracketCardImage = null;
        Attachment videoCardImage = null;
        Attachment ticketsCardImage = null;
        HomeScreenCardOrder cardPriorities = null;

        // Copies every card image and the card order off the school once; with no school they all
        // stay null, which triggers the legacy path below.
        if (school != null) {
            teamsImage = school.getTeamsImage();
            concessionsImage = school.getConcessionsImage();
            merchImage = school.getMerchImage();
            mapImage = school.getMapCardImage();
            newsCardImage = school.getNewsCardImage();
            cueCardImage = school.getCueCardImage();
            tournamentBracketCardImage = school.getTournamentBracketCardImage();
            ticketsCardImage = school.getTicketsCardImage();
            videoCardImage = school.getVideoCardImage();
            cardPriorities = school.getHomeScreenCardOrder();

        }

        // Without a configured card order, fall back to the legacy layout
        if (cardPriorities == null) {
            return ContextEngine.getHomeCardsLegacy(activity);
        }

        // Multi-venue installs count only teams under the default arena; single-venue installs
        // count all teams, fetched sorted only to take the size.
        long teamsCount;
        if (App.isMultiVenue()) {
            teamsCount = App.dataService().fetchNumberOfChildrenForDefaultArena(Team.class);
        } else {
            teamsCount = App.dataService().fetchAllTeams("displayOrder", Sort.ASCENDING).size(); // Number of teams
        }

        CardList cardList = new CardList();

        // The news card needs both the feature switch and a configured priority; its image is
        // loaded only if one exists, but the card is added either way.
        if (EnabledFeaturesUtil.isNewsEnabled(school)) {
            if (cardPriorities.getNews() != null) {
                int priority = school.getHomeScreenCardOrder().getNews();
                String title = activity.getString(R.string.home_news_card_title);
                cardList.addCard(new Card(ViewType.NEWS, priority, title, activity.getString(R.string.home_news_card_description), title));
                if (newsCardImage != null) {
                    ImageUriLoaderFactory.configure().source(newsCardImage).load();
                }
            }

        }
        if (cardPriorities.getEvents() != null) {
            int priority = school.getHomeScreenCardOrder().getEvents();
            String title = activity.getString(R.string.home_events_card_title);
            cardList.addCard(new Card(ViewType.EVENTS, priority, title, activity.getString(R.string.home_events_card_description), title));
        }
        // Exactly one team yields a TEAM card bound to that team; two or more yield a generic
        // TEAMS card with the school's teams image.
        if ((teamsCount > 0) && (cardPriorities.getTeams() != null)) {
            int priority = school.getHomeScreenCardOrder().getTeams();

            if (teamsCount == 1) {
                Team firstTeam = App.dataService().fetchFirstTeam();
                cardList.addCard(new Card(ViewType.TEAM, priority, firstTeam, 0));
            } else {
                String title = activity.getString(R.string.home_teams_card_title);
                cardList.addCard(new Card(ViewType.TEAMS, priority, title, activity.getString(R.string.home_teams_card_description), title));
                ImageUriLoaderFactory.configure().source(teamsImage).load();
            }
        }

        // Each place subtype follows the same rule: one place gives a PLACE card for it with its
        // own image, several give a PLACES card for the subtype with the school-wide image. No
        // places, or no configured priority, adds nothing.
        List<Place> concessions = App.dataService().fetchPlacesBySubType(PlaceSubTypeEnum.CONCESSIONS, false, null);
        if ((concessions.size() > 0) && (cardPriorities.getConcessions() != null)) {
            int priority = school.getHomeScreenCardOrder().getConcessions();
            if (concessions.size() == 1) {
                cardList.addCard(new Card(ViewType.PLACE, priority, concessions.get(0), PlaceSubTypeEnum.CONCESSIONS, 0));
                ImageUriLoaderFactory.configure().source(concessions.get(0).getCardImage()).load();
            } else {
                cardList.addCard(new Card(ViewType.PLACES, priority, PlaceSubTypeEnum.CONCESSIONS, activity, PlaceSubTypeEnum.CONCESSIONS.name()));
                ImageUriLoaderFactory.configure().source(concessionsImage).load();
            }
        }
        List<Place> merch = App.dataService().fetchPlacesBySubType(PlaceSubTypeEnum.MERCH, false, null);
        if ((merch.size() > 0) && (cardPriorities.getMerchandise() != null)) {
            int priority = school.getHomeScreenCardOrder().getMerchandise();
            if (merch.size() == 1) {
                cardList.addCard(new Card(ViewType.PLACE, priority, merch.get(0), PlaceSubTypeEnum.MERCH, 0));
                ImageUriLoaderFactory.configure().source(merch.get(0).getCardImage()).load();
            } else {
                cardList.addCard(new Card(ViewType.PLACES, priority, PlaceSubTypeEnum.MERCH, activity, PlaceSubTypeEnum.MERCH.name()));
                ImageUriLoaderFactory.configure().source(merchImage).load();
            }
        }
        // The map card is shown only when the school has a map card image, since that image is the
        // card's content.
        if ((mapImage != null) && (cardPriorities.getMap() != null)) {
            int priority = school.getHomeScreenCardOrder().getMap();
            String title = activity.getString(R.string.home_map_card_title);
            cardList.addCard(new Card(ViewType.MAP, priority, title, activity.getString(R.string.home_map_card_description), title));
            ImageUriLoaderFactory.configure().source(mapImage).load();
        }

        // Every guide tree with an effective child yields one card, with priorities counting up
        // from the configured guide priority. The child id is looked up first as a detail guide
        // and then as a container guide.
        if (EnabledFeaturesUtil.isGuideTreeEnabled(school)) {
            if (cardPriorities.getGuide() != null) {
                GuideTrees guideTrees = App.dataService().fetchGuideTrees();
                int index = 0;
                String childId;
                if (guideTrees != null) {
                    // Trees with no effective child, or whose child is neither guide type, hit
                    // continue before index++, so they leave no gap. With a guide priority of 20
                    // and three trees where the second has no child, the cards get 20 and 21.
                    for (GuideTreeNode guideTree : guideTrees.getTrees()) {
                        childId = App.dataService().getEffectiveChild(guideTree);
                        if (childId == null) {
                            continue;
                        }
                        DetailGuide detailGuide = App.dataService().fetchDetailGuideNode(childId);
                        int priority = cardPriorities.getGuide();
                        if (detailGuide != null) {
                            // The child id is stored as the card's final argument so the card can
                            // find its guide node later.
                            cardList.addCard(new Card(ViewType.DETAIL_GUIDE, priority + index, detailGuide.getTitle(), detailGuide.getSubtitle(), childId));
                            Attachment image = detailGuide.getCardImage();
                            ImageUriLoaderFactory.configure().source(image).load();
                        } else {
                            ContainerGuide containerGuide = App.dataService().fetchContainerGuideNode(childId);
                            if (containerGuide == null) {
                                continue;
                            }
                            cardList.addCard(new Card(ViewType.CONTAINER_GUIDE, priority + index, containerGuide.getTitle(), containerGuide.getSubtitle(), childId));
                            Attachment image = containerGuide.getCardImage();
                            ImageUriLoaderFactory.configure().source(image).load();
                        }
                        index++;
                    }
                }
            }
        }
        if (EnabledFeaturesUtil.isAugmentedRealityEnabled(school)) {
            if (cardPriorities.getAugmentedReality() != null) {
                if (App.dataService().fetchAugmentedRealityConfiguration() != null) {
                    int priority = cardPriorities.getAugmentedReality();
                    String title = activity.getString(R.string.home_ar_card_title);
                    cardList.addCard(new Card(ViewType.AR, priority, title, activity.getString(R.string.home_ar_card_title), title));
                    ImageUriLoaderFactory.configure().source(school.getAugmentedRealityCardImage()).load();
                }
            }
        }
        // The cue card needs the feature switch, a cue image and a configured priority. It also
        // needs the cue config to exist and either have no arena or name an arena the device is
        // currently in.
        if (EnabledFeaturesUtil.isCueEnabled(school) && (cueCardImage != null) && cardPriorities.getCue() != null) {
            Cue cue = App.dataService().fetchCueConfig();
            boolean addCue;
            if ((cue != null) && ((cue.getArenaId() == null) || ((App.getInArenaIds() != null) && App.getInArenaIds().contains(cue.getArenaId())))) {
                addCue = true;
            } else {
                addCue = false;
            }
            if (addCue) {
                String displayableCueLabel = activity.getString(R.string.cue);
                String cueLabel = cue.getTitle() != null ? cue.getTitle() : displayableCueLabel;
                // Fallback of 4 is kept even though the guard above already requires a configured
                // cue priority.
                int priority = 4;
                if (cardPriorities != null && cardPriorities.getCue() != null) {
                    priority = cardPriorities.getCue().intValue();
                }
                cardList.addCard(new Card(ViewType.CUE, priority, cueLabel, activity.getString(R.string.cue), cueLabel));
                ImageUriLoaderFactory.configure().source(cueCardImage).load();
            }
        }
        if (tournamentBracketCardImage != null && cardPriorities.getTournamentBracket() != null) {
            int priority = cardPriorities.getTournamentBracket();
            String title = activity.getString(R.string.home_tournament_card_title);
            cardList.addCard(new Card(ViewType.TOURNAMENT, priority, title, activity.getString(R.string.home_tournament_card_title), title));
            ImageUriLoaderFactory.configure().source(school.getTournamentBracketCardImage()).load();
        }

        // Tickets use ACCESS places and need both a tickets image and a configured priority. One
        // place gives a PLACE card; several give a PLACES card.
        List<Place> ticketsPlaces = App.dataService().fetchPlacesBySubType(PlaceSubTypeEnum.ACCESS, false, null);
        if (ticketsCardImage != null && cardPriorities.getTickets() != null && ticketsPlaces.size() > 0) {
            int priority = cardPriorities.getTickets();
            if (ticketsPlaces.size() == 1) {
                cardList.addCard(new Card(ViewType.PLACE, priority, ticketsPlaces.get(0), PlaceSubTypeEnum.ACCESS, 0));
                ImageUriLoaderFactory.configure().source(ticketsPlaces.get(0).getCardImage()).load();
            } else {
                cardList.addCard(new Card(ViewType.PLACES, priority, PlaceSubTypeEnum.ACCESS, activity, PlaceSubTypeEnum.ACCESS.name()));
                ImageUriLoaderFactory.configure().source(ticketsCardImage).load();
            }
        }

        // The video card is added without requesting its image here, unlike the other image-backed
        // cards.
        if (EnabledFeaturesUtil.isOnDemandVideoEnabled(school)) {
            if (videoCardImage != null && cardPriorities.getVideo() != null) {
                int priority = cardPriorities.getVideo();
                String title = activity.getString(R.string.home_video_card_title);
                cardList.addCard(new Card(ViewType.ON_DEMAND_VIDEO, priority, title, title, title));
            }
        }
        return cardList;
    }

    /**
     * Layout used when the school has no HomeScreenCardOrder, including when there is no school.
     * Priorities are fixed: news 8, events 10, teams 19, guides from 21, tickets 25, concessions
     * 30, merch 40, map 45 and AR 50. Cue and tournament take their priority from their own config
     * or default to 4.
     */
    private static CardList getHomeCardsLegacy(BaseActivity activity) {
        App.dataService().fetchDefaultArena();
        School school = App.dataService().fetchSchool();
        Attachment teamsImage = null;
        Attachment concessionsImage = null;
        Attachment merchImage = null;
        Attachment mapImage = null;
        Attachment newsCardImage = null;
        Attachment cueCardImage = null;
        Attachment tournamentBracketCardImage = null;
        Attachment ticketsCardImage = null;


        // School may be null on this path, so every image stays null and only cards that need no
        // school image can appear.
        if (school != null) {
            teamsImage = school.getTeamsImage();
            concessionsImage = school.getConcessionsImage();
            merchImage = school.getMerchImage();
            mapImage = school.getMapCardImage();
            newsCardImage = school.getNewsCardImage();
            cueCardImage = school.getCueCardImage();
            tournamentBracketCardImage = school.getTournamentBracketCardImage();
            ticketsCardImage = school.getTicketsCardImage();
        }
        long teamsCount;
        if (App.isMultiVenue()) {
            teamsCount = App.dataService().fetchNumberOfChildrenForDefaultArena(Team.class);
        } else {
            teamsCount = App.dataService().fetchAllTeams("displayOrder", Sort.ASCENDING).size(); // Number of teams
        }
        CardList cardList = new CardList();

        // Unlike the configured layout, the events card below is always added and news depends
        // only on the feature switch.
        if (EnabledFeaturesUtil.isNewsEnabled(school)) {
            String title = activity.getString(R.string.home_news_card_title);
            cardList.addCard(new Card(ViewType.NEWS, 8, title, activity.getString(R.string.home_news_card_description), title));
            if (newsCardImage != null) {
                ImageUriLoaderFactory.configure().source(newsCardImage).load();
            }
        }
        String title = activity.getString(R.string.home_events_card_title);
        cardList.addCard(new Card(ViewType.EVENTS, 10, title, activity.getString(R.string.home_events_card_description), title));

        // Same one-versus-many rule as the configured layout, at the fixed priority 19.
        if (teamsCount > 0) {
            if (teamsCount == 1) {
                Team firstTeam = App.dataService().fetchFirstTeam();
                cardList.addCard(new Card(ViewType.TEAM, 19, firstTeam, 0));
            } else {
                String teamsTitle = activity.getString(R.string.home_teams_card_title);
                cardList.addCard(new Card(ViewType.TEAMS, 19, teamsTitle, activity.getString(R.string.home_teams_card_description), teamsTitle));
                ImageUriLoaderFactory.configure().source(teamsImage).load();
            }
        }
        List<Place> concessions = App.dataService().fetchPlacesBySubType(PlaceSubTypeEnum.CONCESSIONS, false, null);
        if (concessions.size() > 0) {
            if (concessions.size() == 1) {
                cardList.addCard(new Card(ViewType.PLACE, 30, concessions.get(0), PlaceSubTypeEnum.CONCESSIONS, 0));
                ImageUriLoaderFactory.configure().source(concessions.get(0).getCardImage()).load();
            } else {
                cardList.addCard(new Card(ViewType.PLACES, 30, PlaceSubTypeEnum.CONCESSIONS, activity, PlaceSubTypeEnum.CONCESSIONS.name()));
                ImageUriLoaderFactory.configure().source(concessionsImage).load();
            }
        }
        List<Place> merch = App.dataService().fetchPlacesBySubType(PlaceSubTypeEnum.MERCH, false, null);
        if (merch.size() > 0) {
            if (merch.size() == 1) {
                cardList.addCard(new Card(ViewType.PLACE, 40, merch.get(0), PlaceSubTypeEnum.MERCH, 0));
                ImageUriLoaderFactory.configure().source(merch.get(0).getCardImage()).load();
            } else {
                cardList.addCard(new Card(ViewType.PLACES, 40, PlaceSubTypeEnum.MERCH, activity, PlaceSubTypeEnum.MERCH.name()));
                ImageUriLoaderFactory.configure().source(merchImage).load();
            }
        }
        if (mapImage != null) {
            String mapTitle = activity.getString(R.string.home_map_card_title);
            cardList.addCard(new Card(ViewType.MAP, 45, mapTitle, activity.getString(R.string.home_map_card_description), mapTitle));
            ImageUriLoaderFactory.configure().source(mapImage).load();

        }

        // Same guide walk as the configured layout, with the base fixed at 21; skipped trees do
        // not advance the index.
        if (EnabledFeaturesUtil.isGuideTreeEnabled(school)) {
            GuideTrees guideTrees = App.dataService().fetchGuideTrees();
            int index = 0;
            String childId;
            if (guideTrees != null) {
                for (GuideTreeNode guideTree : guideTrees.getTrees()) {
                    childId = App.dataService().getEffectiveChild(guideTree);
                    if (childId == null) {
                        continue;
                    }
                    DetailGuide detailGuide = App.dataService().fetchDetailGuideNode(childId);
                    if (detailGuide != null) {
                        // With guides numbered from 21, a long guide list reaches 25 and beyond
                        // and so interleaves with tickets and concessions by priority.
                        cardList.addCard(new Card(ViewType.DETAIL_GUIDE, 21 + index, detailGuide.getTitle(), detailGuide.getSubtitle(), childId));
                        Attachment image = detailGuide.getCardImage();
                        ImageUriLoaderFactory.configure().source(image).load();
                    } else {
                        ContainerGuide containerGuide = App.dataService().fetchContainerGuideNode(childId);
                        if (containerGuide == null) {
                            continue;
                        }
                        cardList.addCard(new Card(ViewType.CONTAINER_GUIDE, 21 + index, containerGuide.getTitle(), containerGuide.getSubtitle(), childId));
                        Attachment image = containerGuide.getCardImage();
                        ImageUriLoaderFactory.configure().source(image).load();
                    }
                    index++;
                }
            }
        }
        if (EnabledFeaturesUtil.isAugmentedRealityEnabled(school)) {
            if (App.dataService().fetchAugmentedRealityConfiguration() != null) {
                String arTitle = activity.getString(R.string.home_ar_card_title);
                cardList.addCard(new Card(ViewType.AR, 50, arTitle, activity.getString(R.string.home_ar_card_title), arTitle));
                ImageUriLoaderFactory.configure().source(school.getAugmentedRealityCardImage()).load();
            }
        }
        // Arena rule matches the configured layout: the cue shows when it has no arena or when the
        // device is inside that arena.
        if (EnabledFeaturesUtil.isCueEnabled(school) && (cueCardImage != null)) {
            Cue cue = App.dataService().fetchCueConfig();
            boolean addCue;
            if ((cue != null) && ((cue.getArenaId() == null) || ((App.getInArenaIds() != null) && App.getInArenaIds().contains(cue.getArenaId())))) {
                addCue = true;
            } else {
                addCue = false;
            }
            if (addCue) {
                String displayableCueLabel = activity.getString(R.string.cue);
                String cueLabel = cue.getTitle() != null ? cue.getTitle() : displayableCueLabel;
                // The priority comes from the cue config itself here, since there is no card order
                // to supply it.
                int priority = cue.getPriority() != null ? cue.getPriority() : 4;
                cardList.addCard(new Card(ViewType.CUE, priority, cueLabel, activity.getString(R.string.cue), cueLabel));
                ImageUriLoaderFactory.configure().source(cueCardImage).load();
            }
        }
        // A non-null bracket image implies the school exists, so the school calls inside this
        // block have a target; the school's own bracket priority overrides the default 4.
        if (tournamentBracketCardImage != null) {
            int priority = 4;
            if (school != null && school.getTournamentBracketPriority() != null) {
                priority = school.getTournamentBracketPriority();
            }
            String tournamentTitle = activity.getString(R.string.home_tournament_card_title);
            cardList.addCard(new Card(ViewType.TOURNAMENT, priority, tournamentTitle, activity.getString(R.string.home_tournament_card_title), tournamentTitle));
            ImageUriLoaderFactory.configure().source(school.getTournamentBracketCardImage()).load();
        }

        List<Place> ticketsPlaces = App.dataService().fetchPlacesBySubType(PlaceSubTypeEnum.ACCESS, false, null);

        // Gated only by the tickets image; exactly one ACCESS place gives a PLACE card, any other
        // count gives the PLACES card.
        if (ticketsCardImage != null) {
            if (ticketsPlaces.size() == 1) {
                cardList.addCard(new Card(ViewType.PLACE, 25, ticketsPlaces.get(0), PlaceSubTypeEnum.ACCESS, 0));
                ImageUriLoaderFactory.configure().source(ticketsPlaces.get(0).getCardImage()).load();
            } else {
                cardList.addCard(new Card(ViewType.PLACES, 25, PlaceSubTypeEnum.ACCESS, activity, PlaceSubTypeEnum.ACCESS.name()));
                ImageUriLoaderFactory.configure().source(ticketsCardImage).load();
            }
        }
        return cardList;
    }

    /**
     * Finds the calendar day of the soonest premier-team event, or of the list's first element
     * when no premier events exist, and gathers every event touching that day. It returns the
     * best-ranked of those events with their count, or EventDay.NONE for an empty list. Side
     * effect: rebuilds premierTeamsIds, which the comparator used here depends on.
     */
    public static EventDay getNextEventDay(List<Event> events) {
        if (events.isEmpty()) {
            return EventDay.NONE;
        }

        // Must run before any sorting with EVENT_DAY_COMPARATOR, since that comparator reads the
        // set built here.
        List<Team> teams = App.dataService().fetchAllPremierTeams("displayOrder", Sort.ASCENDING);
        premierTeamsIds = new HashSet<>();
        for (Team team : teams) {
            premierTeamsIds.add(team.getId());
        }

        // Premier events sorted earliest first; element 0 is the soonest premier event whatever
        // the input order.
        List<Event> sortedPremiereTeamEvents = FluentIterable.from(events)
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean apply(Event event) {
                        return ContextEngine.premierTeamsIds.contains(event.getTeamId());
                    }
                })
                .toSortedList(EPOCH_COMPARATOR);

        // Without premier events the fallback is events.get(0) as given, so the caller's list
        // order decides the anchor day.
        Event nextPremierEvent;
        if (sortedPremiereTeamEvents.size() > 0) {
            nextPremierEvent = sortedPremiereTeamEvents.get(0);
        } else {
            nextPremierEvent = events.get(0);
        }

        // Event epochs go through ModelUtil.epochToMillis before reaching Joda, which works in
        // milliseconds.
        long epochNextEvent = ModelUtil.epochToMillis(nextPremierEvent.getEpoch());

        // Truncated to local midnight in the default time zone, so the interval covers that whole
        // calendar day. An event at 19:30 gives midnight to the next midnight of that date.
        final DateTime nextEventTime = (new DateTime(epochNextEvent)).withTimeAtStartOfDay();
        final Interval dayInterval = new Interval(nextEventTime, Period.days(1));

        // Events that start on, or span into, the day of the next event
        final FluentIterable<Event> nextEventInterval = FluentIterable.from(events).filter(new Predicate<Event>() {
            @Override
            public boolean apply(Event input) {
                // Events with no end (0) or an end not after the start count only if their start
                // lies in the day. Joda's contains includes the start of the day and excludes the
                // next midnight.
                if (input.getEndEpoch() == 0 || input.getEndEpoch() <= input.getEpoch()) {
                    return dayInterval.contains(ModelUtil.epochToMillis(input.getEpoch()));
                }
                // Events with a real end count if they overlap the day at all. A game from 22:00
                // the evening before to 01:00 on the anchor day is included, but one ending
                // exactly at midnight only abuts and is excluded.
                Interval eventInterval = new Interval(ModelUtil.epochToMillis(input.getEpoch()),
                        ModelUtil.epochToMillis(input.getEndEpoch()));
                return dayInterval.overlaps(eventInterval);
            }
        });

        // get(0) always has an element: the anchor event starts inside its own day, so it passes
        // the filter either by containment or by overlap.
        Event firstEvent = nextEventInterval.toSortedList(EVENT_DAY_COMPARATOR).get(0);

        // size() re-runs the lazy filter over events, so the count reflects the same predicate as
        // the sorted list.
        return new EventDay(firstEvent, nextEventInterval.size());
    }

    public static boolean isInGeofence() {
        return inGeofence;
    }

    /**
     * Location must be non-null because its coordinates are read for the log line; the flag is
     * stored before logging.
     */
    public static void setInGeofence(boolean inGeofence, Location location) {
        ContextEngine.inGeofence = inGeofence;
        ErrorInfo.log("In GeoFence: %b  Lat: %f Long: %f", inGeofence, location.getLatitude(), location.getLongitude());
    }
}
