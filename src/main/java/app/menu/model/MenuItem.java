package app.menu.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import java.util.List;

/**
 * A menu item (row of the item table).
 */
@Entity(tableName = "item")
public class MenuItem {
    @PrimaryKey
    private String uuid;
    private String menuUUID;
    private String modifierGroupUUID;
    private String itemCategoryUUID;
    private List<String> itemCategoryUUIDs;
    private String name;
    private String description;
    private String marketingDescription;
    private String category;
    private Integer priceInCents;
    private String ingredients;
    private Image images;
    private Integer orderMaxCount;
    private Boolean isAlcohol;
    private Boolean deliveryFee;
    @Ignore
    private List<Variant> variants;
    @Ignore
    private List<ModifierGroup> modifierGroups;
    /** Experiences: the metadata the item asks for before it goes to the cart. */
    @Ignore
    private List<ItemModifier> modifiers;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMenuUUID() {
        return menuUUID;
    }

    public void setMenuUuid(String menuUUID) {
        this.menuUUID = menuUUID;
    }

    public String getModifierGroupUUID() {
        return modifierGroupUUID;
    }

    public void setModifierGroupUuid(String modifierGroupUUID) {
        this.modifierGroupUUID = modifierGroupUUID;
    }

    public String getItemCategoryUUID() {
        return itemCategoryUUID;
    }

    public void setItemCategoryUuid(String itemCategoryUUID) {
        this.itemCategoryUUID = itemCategoryUUID;
    }

    public List<String> getItemCategoryUUIDs() {
        return itemCategoryUUIDs;
    }

    public void setItemCategoryUuids(List<String> itemCategoryUUIDs) {
        this.itemCategoryUUIDs = itemCategoryUUIDs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMarketingDescription() {
        return marketingDescription;
    }

    public void setMarketingDescription(String marketingDescription) {
        this.marketingDescription = marketingDescription;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getPriceInCents() {
        return priceInCents;
    }

    public void setPriceInCents(Integer priceInCents) {
        this.priceInCents = priceInCents;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public Image getImages() {
        return images;
    }

    public void setImages(Image images) {
        this.images = images;
    }

    public Integer getOrderMaxCount() {
        return orderMaxCount;
    }

    public void setOrderMaxCount(Integer orderMaxCount) {
        this.orderMaxCount = orderMaxCount;
    }

    public Boolean isAlcohol() {
        return isAlcohol;
    }

    public void setIsAlcohol(Boolean isAlcohol) {
        this.isAlcohol = isAlcohol;
    }

    public Boolean getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(Boolean deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public List<Variant> getVariants() {
        return variants;
    }

    public void setVariants(List<Variant> variants) {
        this.variants = variants;
    }


    /** The item's modifier groups (not stored; filled where the menu is read whole). */
    public List<ModifierGroup> getModifierGroups() {
        return modifierGroups;
    }

    public void setModifierGroups(List<ModifierGroup> modifierGroups) {
        this.modifierGroups = modifierGroups;
    }

    public String getID() {
        return uuid;
    }

    public String getGroupID() {
        return modifierGroupUUID;
    }

    /** The item's variant sold for the event, or null. */
    public Variant findVariant(String eventUUID) {
        if (variants != null) {
            for (Variant variant : variants) {
                if (eventUUID != null && eventUUID.equals(variant.getEventUUID())) {
                    return variant;
                }
            }
        }
        return null;
    }

    /** The item's price, as the add-to-cart sheet reads it. */
    public Integer getPriceCents() {
        return priceInCents;
    }

    /** The most of the item one order may hold (null or 0: no limit). */
    public Integer getMaxAllowed() {
        return orderMaxCount;
    }

    /** The item's section in the menu (its category; the menu's sections are keyed by it). */
    public String getCategoryUuid() {
        return category;
    }

    /** An alcohol item: its stand's alcohol warning is shown once when it is opened. */
    public boolean isModifierRequired() {
        return Boolean.TRUE.equals(isAlcohol);
    }

    /** Chosen in the add-to-cart sheet, when this item is a modifier of another (not stored). */
    @Ignore
    private Boolean selected;

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    /** The line under the item's name in the experience list (not stored). */
    @Ignore
    private String shortDescription;

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /** The item's picture. */
    public Image getImage() {
        return images;
    }
    public List<ItemModifier> getModifiers() { return modifiers; }
    public void setModifiers(List<ItemModifier> modifiers) { this.modifiers = modifiers; }

    /* The names the menu load (SyncItemsContinuation) and the add to cart (OrderViewModel, StartTransferCoroutine) use. */

    public String getMenuId() {
        return menuUUID;
    }

    public void setMenuId(String menuId) {
        this.menuUUID = menuId;
    }

    /** The metadata the item asks for. */
    public List<ItemModifier> getOptions() {
        return modifiers;
    }

    /** The item's modifier groups. */
    public List<ModifierGroup> getItemModifiers() {
        return modifierGroups;
    }

    /** The modifier group this item is a choice of. */
    public String getItemModifierId() {
        return modifierGroupUUID;
    }

    public void setItemModifierId(String itemModifierId) {
        this.modifierGroupUUID = itemModifierId;
    }

    public Integer getMaxQuantity() {
        return orderMaxCount;
    }

    public Variant variantForEvent(String eventUUID) {
        return findVariant(eventUUID);
    }

    /** How many of this modifier are chosen (not stored). */
    @Ignore
    private Integer quantity;

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /** The item as it stands now, for a cart line: its fields copied, its lists shared. */
    public MenuItem copy() {
        MenuItem copy = new MenuItem();
        copy.uuid = uuid; copy.menuUUID = menuUUID; copy.modifierGroupUUID = modifierGroupUUID;
        copy.itemCategoryUUID = itemCategoryUUID; copy.itemCategoryUUIDs = itemCategoryUUIDs; copy.name = name;
        copy.description = description; copy.marketingDescription = marketingDescription; copy.category = category;
        copy.priceInCents = priceInCents; copy.ingredients = ingredients; copy.images = images;
        copy.orderMaxCount = orderMaxCount; copy.isAlcohol = isAlcohol; copy.deliveryFee = deliveryFee;
        copy.variants = variants; copy.modifierGroups = modifierGroups; copy.modifiers = modifiers;
        copy.selected = selected; copy.shortDescription = shortDescription; copy.quantity = quantity;
        return copy;
    }
}
