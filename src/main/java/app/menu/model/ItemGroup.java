/*
 * Holds one modifier group's properties as a Room row: the id of the group it describes, a price
 * threshold count, a sort position and three lists of strings, plus a list of menu items kept only
 * in memory. Two accessors give other names to stored fields. getItemModifierId and
 * setItemModifierId read and write modifierGroupUUID, and getThreshold returns
 * secondaryPriceThresholdCount, so a change through one name shows through the other. The items
 * list stays null until setItems is called.
 */
package app.menu.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.Ignore;
import java.util.List;

/**
 * The properties of a modifier group (row of the modifierProperty table).
 */
@Entity(tableName = "modifierProperty")
public class ItemGroup {
    /**
     * Primary key of the row, separate from modifierGroupUUID, which names the group these
     * properties belong to.
     */
    @PrimaryKey
    private String uuid;
    private String modifierGroupUUID;
    private Integer secondaryPriceThresholdCount;
    private Integer sortOrder;
    private List<String> defaults;
    private List<String> featured;
    private List<String> toggleable;
    @Ignore
    private List<MenuItem> items;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getModifierGroupUUID() {
        return modifierGroupUUID;
    }

    public void setModifierGroupUUID(String modifierGroupUUID) {
        this.modifierGroupUUID = modifierGroupUUID;
    }

    /** The group these choices belong to, as the menu load names it. */
    public String getItemModifierId() {
        return modifierGroupUUID;
    }

    public void setItemModifierId(String itemModifierId) {
        // Writes the same field as setModifierGroupUUID, so whichever of the two is called last
        // decides the value.
        this.modifierGroupUUID = itemModifierId;
    }

    public Integer getSecondaryPriceThresholdCount() {
        return secondaryPriceThresholdCount;
    }

    public void setSecondaryPriceThresholdCount(Integer secondaryPriceThresholdCount) {
        this.secondaryPriceThresholdCount = secondaryPriceThresholdCount;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public List<String> getDefaults() {
        return defaults;
    }

    public void setDefaults(List<String> defaults) {
        this.defaults = defaults;
    }

    public List<String> getFeatured() {
        return featured;
    }

    public void setFeatured(List<String> featured) {
        this.featured = featured;
    }

    public List<String> getToggleable() {
        return toggleable;
    }

    public void setToggleable(List<String> toggleable) {
        this.toggleable = toggleable;
    }


    /** The count after which the group's items take their price after threshold. */
    public Integer getThreshold() {
        return secondaryPriceThresholdCount;
    }

    /** The group's items (not stored). */
    public List<MenuItem> getItems() {
        return items;
    }

    public void setItems(List<MenuItem> items) {
        this.items = items;
    }
}
