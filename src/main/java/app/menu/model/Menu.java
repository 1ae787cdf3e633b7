/*
 * Holds one menu row of a stand as a Room entity: ids, texts, tax rate, image, service type,
 * alcohol settings, availability flags and an order limit. It also keeps items, categories and
 * sold-out and hidden flags in memory only. Several getters derive values rather than storing
 * them: delivery or pickup from the serviceType string, the pickup line from its display name, and
 * open from isAvailable. A set of alias getters returns the same fields under other names: the
 * uuid as id, menu id and location, the name as title, and the pickup line as subtitle.
 */
package app.menu.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A menu of a stand (row of the menu table).
 */
@Entity(tableName = "menu")
public class Menu {
    /**
     * Primary key; getId, getMenuId and getLocation all return it, and setMenuId overwrites it
     * just as setUuid does.
     */
    @PrimaryKey
    private String uuid;
    /**
     * Read through getStandUuid and getStandId, and written only through setStandUUID.
     */
    private String standUUID;
    private String name;
    private String description;
    private String shortDescription;
    private String longDescription;
    private Double taxRate;
    private Image images;
    /**
     * Compared case-sensitively with "Delivery" in getIsDeliveryEnabled; any other value, null
     * included, makes the menu a pickup menu.
     */
    private String usageType;
    private String serviceType;
    private String serviceTypeDisplayName;
    private Boolean hasAlcohol;
    private Integer alcoholLimit;
    private String alcoholLimitMessage;
    /**
     * Nullable: isOpen treats null as closed, while getIsSelectable hands back the raw value, null
     * included.
     */
    private Boolean isAvailable;
    private Boolean orderAhead;
    private Boolean orderNow;
    private Integer maxOrderAmountInDollars;
    private Boolean usesQrCode;
    /** The menu's items once a screen has loaded them (not stored). */
    @Ignore
    private List<MenuItem> menuItems;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStandUuid() {
        return standUUID;
    }

    public void setStandUUID(String standUUID) {
        this.standUUID = standUUID;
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

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    public Image getImages() {
        return images;
    }

    public void setImages(Image images) {
        this.images = images;
    }

    public String getUsageType() {
        return usageType;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceTypeDisplayName() {
        return serviceTypeDisplayName;
    }

    public void setServiceTypeDisplayName(String serviceTypeDisplayName) {
        this.serviceTypeDisplayName = serviceTypeDisplayName;
    }

    public Boolean getHasAlcohol() {
        return hasAlcohol;
    }

    public void setHasAlcohol(Boolean hasAlcohol) {
        this.hasAlcohol = hasAlcohol;
    }

    public Integer getAlcoholLimit() {
        return alcoholLimit;
    }

    public void setAlcoholLimit(Integer alcoholLimit) {
        this.alcoholLimit = alcoholLimit;
    }

    public String getAlcoholLimitMessage() {
        return alcoholLimitMessage;
    }

    public void setAlcoholLimitMessage(String alcoholLimitMessage) {
        this.alcoholLimitMessage = alcoholLimitMessage;
    }

    public Boolean getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    /** A delivery menu (service type FulfillmentType.DELIVERY) brings orders to the seat; any other is picked up. */
    public Boolean getIsDeliveryEnabled() {
        // equals is called on the literal, so a null serviceType yields false instead of throwing;
        // "delivery" in lower case also yields false.
        return "Delivery".equals(serviceType);
    }

    public Boolean getIsPickupEnabled() {
        // Always the negation of getIsDeliveryEnabled, so for any serviceType exactly one of the
        // two is true.
        return !getIsDeliveryEnabled();
    }

    public Boolean getOrderAhead() {
        return orderAhead;
    }

    public void setOrderAhead(Boolean orderAhead) {
        this.orderAhead = orderAhead;
    }

    public Boolean getOrderNow() {
        return orderNow;
    }

    public void setOrderNow(Boolean orderNow) {
        this.orderNow = orderNow;
    }

    public Integer getMaxOrderAmountInDollars() {
        return maxOrderAmountInDollars;
    }

    public void setMaxOrderAmountInDollars(Integer maxOrderAmountInDollars) {
        this.maxOrderAmountInDollars = maxOrderAmountInDollars;
    }

    public Boolean getUsesQrCode() {
        return usesQrCode;
    }

    public void setUsesQrCode(Boolean usesQrCode) {
        this.usesQrCode = usesQrCode;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    /** The pickup line under a pickup menu's stand: its service type's display name (none for delivery). */
    public String getPickupInfo() {
        // Example: serviceType "Delivery" gives null whatever the display name is; any other
        // serviceType, or null, returns serviceTypeDisplayName, which may itself be null.
        return getIsPickupEnabled() ? serviceTypeDisplayName : null;
    }

    /** The menu takes orders now. */
    public boolean isOpen() {
        // Boolean.TRUE.equals maps null and false alike to false, so an unset availability counts
        // as closed.
        return Boolean.TRUE.equals(isAvailable);
    }

    /** Not selling any more (not stored). */
    @Ignore
    private Boolean isSoldOut;
    /** Kept out of the lists (not stored). */
    @Ignore
    private Boolean isHidden;

    public Boolean getIsSoldOut() {
        // Returns a non-null Boolean: false when the flag was never set or was set to null;
        // getIsHidden works the same way.
        return Boolean.TRUE.equals(isSoldOut);
    }

    public void setIsSoldOut(Boolean isSoldOut) {
        this.isSoldOut = isSoldOut;
    }

    public Boolean getIsHidden() {
        return Boolean.TRUE.equals(isHidden);
    }

    public void setIsHidden(Boolean isHidden) {
        this.isHidden = isHidden;
    }

    /** The pick-up line under the experience menu's title. */
    public String getPickUpText() {
        return getPickupInfo();
    }

    /** The menu's categories, as its load keeps them (not stored). */
    @Ignore
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /* The names the menu loads (stands/ and experience/ coroutines) and a cart's start use. */

    public String getId() {
        return uuid;
    }

    public String getMenuId() {
        return uuid;
    }

    public void setMenuId(String menuId) {
        this.uuid = menuId;
    }

    public String getStandId() {
        return standUUID;
    }

    /**
     * Returns the menu's uuid, the same value as getId.
     */
    public String getLocation() {
        return uuid;
    }

    public String getTitle() {
        return name;
    }

    public String getSubtitle() {
        // Same value as getPickUpText and getPickupInfo, so all three change together with
        // serviceType and its display name.
        return getPickUpText();
    }

    /** The menu takes orders. */
    public Boolean getIsSelectable() {
        // Unlike isOpen, returns isAvailable unchanged, so it is null when availability was never
        // set.
        return isAvailable;
    }
}
