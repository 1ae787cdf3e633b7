package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.rewards.RewardsInventory;

/**
 * The backend's document types and the model class each one is stored as. The type is the
 * JSON:API "type" of the document (for example "guideTree"), matched ignoring case.
 */
public enum ModelEnum {
    SCHOOL("school", School.class),
    TEAM("team", Team.class),
    PLAYER("player", Player.class),
    GAME("game", Game.class),
    ACT("act", Act.class),
    GAME_STATISTICS("gameStatistics", GameStats.class),
    PLACE("place", Place.class),
    ARENA("arena", Place.class),
    PROMOTION("promotion", Promotion.class),
    AD("ad", Ad.class),
    GUIDE_TREE("guideTree", GuideTrees.class),
    CONTAINER_GUIDE("containerGuide", ContainerGuide.class),
    DETAIL_GUIDE("detailGuide", DetailGuide.class),
    APP_CONFIGURATION("configuration", AppConfiguration.class),
    DFP_CONFIGURATION("dfpConfiguration", DfpConfiguration.class),
    REWARDS_CONFIGURATION("rewardsConfiguration", RewardsConfiguration.class),
    AUGMENTED_REALITY("augmentedReality", AugmentedReality.class),
    CUE("cue", Cue.class),
    ON_DEMAND_VIDEO("onDemandVideo", OnDemandVideo.class),
    FAQ("faq", Faq.class),
    API_KEY("apiKey", CyneTorApi.class),
    MOBILE_USER("mobileUser", MobileUser.class),
    REWARDS_TRANSACTION("rewardsTransaction", RewardsTransaction.class),
    REWARDS_INVENTORY("rewardsInventory", RewardsInventory.class);

    private final String type;
    private final Class<?> clazz;

    ModelEnum(String type, Class<?> clazz) {
        this.type = type;
        this.clazz = clazz;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    /**
     * The constant for a document type, or for a constant name, both ignoring case: "GUIDETREE",
     * "guideTree" and "GUIDE_TREE" all give GUIDE_TREE. Null when nothing matches.
     */
    public static ModelEnum fromString(String value) {
        if (value != null) {
            for (ModelEnum modelEnum : values()) {
                if (modelEnum.type.equalsIgnoreCase(value) || modelEnum.name().equalsIgnoreCase(value)) {
                    return modelEnum;
                }
            }
        }
        return null;
    }
}
