package app.menu.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.Ignore;

/**
 * A group of modifiers of an item (row of the modifierGroup table).
 */
@Entity(tableName = "modifierGroup")
public class ModifierGroup {
    @PrimaryKey
    private String uuid;
    private String itemUUID;
    private Integer min;
    private Integer max;
    private Boolean requiresSelection;
    @Ignore
    private ItemGroup itemGroup;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getItemUUID() {
        return itemUUID;
    }

    public void setItemUUID(String itemUUID) {
        this.itemUUID = itemUUID;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public Boolean getRequiresSelection() {
        return requiresSelection;
    }

    public void setRequiresSelection(Boolean requiresSelection) {
        this.requiresSelection = requiresSelection;
    }


    public String getGroupID() {
        return uuid;
    }

    /** The group's properties (threshold, items; not stored). */
    /* The names the menu load (SyncItemsContinuation, GetItemsContinuation) uses. */

    public String getId() {
        return uuid;
    }

    public String getMenuItemId() {
        return itemUUID;
    }

    public void setMenuItemId(String menuItemId) {
        this.itemUUID = menuItemId;
    }

    /** The group's choices (its properties and items). */
    public ItemGroup getModifierGroup() {
        return itemGroup;
    }

    public ItemGroup getItemGroup() {
        return itemGroup;
    }

    public void setItemGroup(ItemGroup itemGroup) {
        this.itemGroup = itemGroup;
    }

    /** The fewest modifiers to choose (0 or null: none needed). */
    public Integer getMinimum() {
        return min;
    }

    /** The most modifiers to choose (0 or null: no limit). */
    public Integer getMaximum() {
        return max;
    }

    /** The group's modifiers to choose from. */
    public java.util.List<MenuItem> getModifiers() {
        return itemGroup == null ? null : itemGroup.getItems();
    }
}
