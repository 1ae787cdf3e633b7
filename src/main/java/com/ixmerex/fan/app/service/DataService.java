package com.ixmerex.fan.app.service;

import com.ixmerex.fan.app.model.PromotionType;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Ad;
import com.ixmerex.fan.model.realm.AppConfiguration;
import com.ixmerex.fan.model.realm.AugmentedReality;
import com.ixmerex.fan.model.realm.ContainerGuide;
import com.ixmerex.fan.model.realm.Cue;
import com.ixmerex.fan.model.realm.CyneTorApi;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.DetailGuide;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.Faq;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameStats;
import com.ixmerex.fan.model.realm.GuideTreeNode;
import com.ixmerex.fan.model.realm.GuideTrees;
import com.ixmerex.fan.model.realm.MobileUser;
import com.ixmerex.fan.model.realm.ModelEnum;
import com.ixmerex.fan.model.realm.OnDemandVideo;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.Player;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.model.realm.RewardsTransaction;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.model.rewards.RewardsInventory;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what the backend sync stored (AwsResponseDeserializer writes every document into the
 * default Realm). Each method opens the default Realm, queries it and closes it again. The objects
 * returned are the stored ones; lists are new, mutable lists.
 *
 * The type of a stored document is its JSON:API type upper-cased, so arenas are the places of
 * type "ARENA".
 */
public class DataService {

    private static final String ARENA = ModelEnum.ARENA.name();

    private interface Read<T> {
        T from(Realm realm);
    }

    private static <T> T read(Read<T> read) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return read.from(realm);
        } finally {
            realm.close();
        }
    }

    private static <E extends RealmModel> E first(Class<E> clazz) {
        return read(realm -> realm.where(clazz).findFirst());
    }

    private static <E extends RealmModel> E byId(Class<E> clazz, String id) {
        if (id == null) {
            return null;
        }
        return read(realm -> realm.where(clazz).equalTo("id", id).findFirst());
    }

    public School fetchSchool() {
        return first(School.class);
    }

    /**
     * The signed-in fan's account data, or null when no one is signed in.
     */
    public MobileUser fetchAccountData() {
        return first(MobileUser.class);
    }

    public Act fetchAct(String id) {
        return byId(Act.class, id);
    }

    public Game fetchGame(String id) {
        return byId(Game.class, id);
    }

    /** The stored games and acts, earliest first. */
    public List<Event> fetchEvents() {
        return read(realm -> {
            List<Event> events = new ArrayList<>(realm.where(Game.class).findAll());
            events.addAll(realm.where(Act.class).findAll());
            events.sort((a, b) -> Long.compare(a.getEpoch(), b.getEpoch()));
            return events;
        });
    }

    public Team fetchTeam(String id) {
        return byId(Team.class, id);
    }

    public Player fetchPlayer(String id) {
        return byId(Player.class, id);
    }

    /** The team's players, by name. */
    public List<Player> fetchPlayersByTeam(String teamId) {
        return read(realm -> new ArrayList<>(realm.where(Player.class).equalTo("teamId", teamId).findAll().sort("name", Sort.ASCENDING)));
    }

    /**
     * The first team by display order, or null when there is none.
     */
    public Team fetchFirstTeam() {
        List<Team> teams = fetchAllTeams("displayOrder", Sort.ASCENDING);
        return teams.isEmpty() ? null : teams.get(0);
    }

    /**
     * Every team, sorted by the named field of Team.
     */
    public List<Team> fetchAllTeams(String sortField, Sort sortOrder) {
        return read(realm -> new ArrayList<>(realm.where(Team.class).findAll().sort(sortField, sortOrder)));
    }

    /**
     * The premier teams, sorted by the named field of Team.
     */
    public List<Team> fetchAllPremierTeams(String sortField, Sort sortOrder) {
        return read(realm -> new ArrayList<>(
            realm.where(Team.class).equalTo("premier", true).findAll().sort(sortField, sortOrder)));
    }

    public RewardsInventory fetchPrize(String id) {
        return byId(RewardsInventory.class, id);
    }

    /**
     * The rewards prizes still offered (some left to redeem), cheapest first.
     */
    public List<RewardsInventory> fetchPrizes() {
        List<RewardsInventory> prizes = new ArrayList<>();
        for (RewardsInventory prize : read(realm -> realm.where(RewardsInventory.class).findAll().sort("points", Sort.ASCENDING))) {
            if (prize.getQuantity() > 0) {
                prizes.add(prize);
            }
        }
        return prizes;
    }

    public Promotion fetchPromotion(String id) {
        return byId(Promotion.class, id);
    }

    /**
     * The redeemable promotions that are not bound to an arena and have not expired, sorted by
     * priority.
     */
    public List<Promotion> fetchActiveRedeemablePromotions() {
        List<Promotion> active = new ArrayList<>();
        for (Promotion promotion : promotionsByPriority()) {
            if (promotion.getPromotionType() == PromotionType.REDEEMABLE && isActive(promotion)) {
                active.add(promotion);
            }
        }
        return active;
    }

    /**
     * The promotions of the given type that have not expired, sorted by priority. Which arena the
     * user is in is not checked here.
     */
    public List<Promotion> fetchActiveInVenuePromotions(PromotionType promotionType) {
        List<Promotion> active = new ArrayList<>();
        for (Promotion promotion : promotionsByPriority()) {
            if (promotion.getPromotionType() == promotionType && isActive(promotion)) {
                active.add(promotion);
            }
        }
        return active;
    }

    private static List<Promotion> promotionsByPriority() {
        return read(realm -> new ArrayList<>(
            realm.where(Promotion.class).findAll().sort("priority", Sort.ASCENDING)));
    }

    /**
     * Neither the document's expiration (meta) nor the promotion's own expiresAt has passed. Zero
     * or null means no expiry.
     */
    private static boolean isActive(Promotion promotion) {
        long now = System.currentTimeMillis();
        if (promotion.get_expirationTs() != 0 && ModelUtil.epochToMillis(promotion.get_expirationTs()) <= now) {
            return false;
        }
        return promotion.getExpiresAt() == null || ModelUtil.epochToMillis(promotion.getExpiresAt()) > now;
    }

    /**
     * The static ad stored for exactly this unit path, or null.
     */
    public Ad fetchAdByUnit(String unit) {
        return read(realm -> realm.where(Ad.class).equalTo("unit", unit).findFirst());
    }

    public AppConfiguration fetchAppConfig() {
        return first(AppConfiguration.class);
    }

    public DfpConfiguration fetchDfpConfiguration() {
        return first(DfpConfiguration.class);
    }

    public RewardsConfiguration fetchRewardsConfiguration() {
        return first(RewardsConfiguration.class);
    }

    public AugmentedReality fetchAugmentedRealityConfiguration() {
        return first(AugmentedReality.class);
    }

    public Cue fetchCueConfig() {
        return first(Cue.class);
    }

    /**
     * The ordering SDK's key, secret and configuration, stored by the sync's "api keys" call.
     */
    public CyneTorApi fetchCyneTorApi() {
        return first(CyneTorApi.class);
    }

    /**
     * The venues: the places of type ARENA.
     */
    public List<Place> fetchArenas() {
        return read(realm -> new ArrayList<>(realm.where(Place.class).equalTo("type", ARENA).findAll()));
    }

    /**
     * The arena marked as default, else the first arena; null when there is no arena.
     */
    public Place fetchDefaultArena() {
        List<Place> arenas = fetchArenas();
        for (Place arena : arenas) {
            if (arena.isDefaultArena()) {
                return arena;
            }
        }
        return arenas.isEmpty() ? null : arenas.get(0);
    }

    /**
     * How many stored objects of the class (which must have an arenaId field, as Team, Place and
     * Cue do) belong to the default arena. 0 when there is no arena.
     */
    public long fetchNumberOfChildrenForDefaultArena(Class<? extends RealmModel> clazz) {
        Place arena = fetchDefaultArena();
        if (arena == null) {
            return 0;
        }
        return read(realm -> realm.where(clazz).equalTo("arenaId", arena.getId()).count());
    }

    /**
     * The places of the sub type, by name. With inArena, only those of the arena with the given
     * id, or of the default arena when arenaId is null.
     */
    public List<Place> fetchPlacesBySubType(PlaceSubTypeEnum subType, boolean inArena, String arenaId) {
        String arena = arenaId;
        if (inArena && arena == null) {
            Place defaultArena = fetchDefaultArena();
            arena = defaultArena != null ? defaultArena.getId() : null;
        }
        final String placeArenaId = arena;
        return read(realm -> {
            RealmQuery<Place> query = realm.where(Place.class).equalTo("subType", subType.name());
            if (inArena) {
                query = query.equalTo("arenaId", placeArenaId);
            }
            return new ArrayList<>(query.findAll().sort("name", Sort.ASCENDING));
        });
    }

    public Place fetchPlace(String id) {
        return byId(Place.class, id);
    }

    public GuideTrees fetchGuideTrees() {
        return first(GuideTrees.class);
    }

    /**
     * The id of the guide page a tree node opens: a node with exactly one child stands for that
     * child, so the walk goes down while there is a single child. Null for a null node, or when
     * the node reached has no id (it only groups several pages).
     */
    public String getEffectiveChild(GuideTreeNode node) {
        GuideTreeNode current = node;
        while (current != null && current.getChildren() != null && current.getChildren().size() == 1) {
            current = current.getChildren().get(0);
        }
        return current != null ? current.getId() : null;
    }

    public DetailGuide fetchDetailGuideNode(String id) {
        return byId(DetailGuide.class, id);
    }

    public ContainerGuide fetchContainerGuideNode(String id) {
        return byId(ContainerGuide.class, id);
    }

    public GameStats fetchGameStatsByGameId(String gameId) {
        return read(realm -> realm.where(GameStats.class).equalTo("gameId", gameId).findFirst());
    }

    /**
     * The on-demand videos in display order.
     */
    public List<OnDemandVideo> fetchOnDemandVideos() {
        return read(realm -> new ArrayList<>(
            realm.where(OnDemandVideo.class).findAll().sort("displayOrder", Sort.ASCENDING)));
    }

    public Faq fetchFaq() {
        return first(Faq.class);
    }

    /**
     * The signed-in fan's rewards transaction for the event or act with this id (its check-in),
     * or null when there is none.
     */
    public RewardsTransaction getTransactionForId(String id) {
        return read(realm -> realm.where(RewardsTransaction.class).equalTo("locationId", id).findFirst());
    }
}
