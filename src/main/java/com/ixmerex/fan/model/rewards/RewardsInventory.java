package com.ixmerex.fan.model.rewards;

import com.ixmerex.fan.model.realm.Attachment;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A prize of the rewards program: what it is and the points it costs.
 */
public class RewardsInventory extends RealmObject {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private String name;
    private String description;
    private Attachment image;
    private Integer points;
    /**
     * How many are left to redeem; a prize with none left is no longer offered.
     */
    private Integer quantity;
    private long _ts;
    private long _expirationTs;

    public RewardsInventory() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getPoints() {
        return points == null ? 0 : points;
    }

    public int getQuantity() {
        return quantity == null ? 0 : quantity;
    }
}
