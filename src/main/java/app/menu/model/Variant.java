/*
 * A Room entity for one row of the "variant" table, plus three @Ignore fields that live only in
 * memory and are never read from or written to the table. Most members are plain getters and
 * setters. Several extra getters expose the same fields under other names: item id, event id, and
 * name as description. getPrice derives a dollar amount from the cents column when no dollar price
 * was given, and getRemaining turns a missing on-hand count into zero. The List-typed columns need
 * Room type converters registered with the database that stores this entity.
 */
package app.menu.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import com.cynetor.vnorder.experience.types.Restriction;
import com.cynetor.vnorder.stands.model.VariantSale;
import androidx.room.PrimaryKey;
import java.util.List;

/**
 * A priced variant of a menu item (row of the variant table).
 */
@Entity(tableName = "variant")
public class Variant {
    /**
     * Rows are keyed by uuid, so two variants that share a uuid map to the same table row.
     */
    @PrimaryKey
    private String uuid;
    private String itemUUID;
    private String name;
    private String categoryName;
    private String eventName;
    private String inventoryState;
    /**
     * The cents price and the dollar price are stored independently and nothing here keeps them in
     * step; getPrice uses the cents value only when the dollar field is null.
     */
    private Integer priceInCents;
    private Double price;
    private Integer priceAfterThresholdInCents;
    private Integer defaultQuantity;
    private Boolean modifier;
    private String productSKU;
    private String saleId;
    private String merchantId;
    /**
     * Stored as a single column, so Room needs a converter for List<String>; the list is kept by
     * reference, not copied.
     */
    private List<String> saleIds;
    private String globalItemId;
    private String eventUUID;
    private Integer onHandQuantity;
    private Integer purchaseLimit;
    /**
     * These timestamps stay as the text they were given; nothing in this class parses or compares
     * them.
     */
    private String availableAt;
    private String expiresAt;
    private String redemptionStartsAt;
    /**
     * Like saleIds, this List column depends on a Room type converter for Sale lists.
     */
    private List<Sale> sales;
    /** Experiences: who may order it, where (its sale's location) and how many are left. */
    @Ignore
    private Restriction restriction;
    /**
     * In-memory only: after a load from the table this is null until setSale is called.
     */
    @Ignore
    private VariantSale sale;
    /** Experiences: the windows it is sold in (read with the menu; not stored). */
    @Ignore
    private List<Occurrence> occurrences;

    /**
     * Leaves every field null, including the three in-memory ones.
     */
    public Variant() {
    }

    /**
     * Sets the 23 stored fields in declaration order but not restriction, sale or occurrences,
     * which stay null until their setters run. The lists are assigned by reference, so later
     * changes by the caller show through.
     */
    public Variant(String uuid, String itemUUID, String name, String categoryName, String eventName, String inventoryState, Integer priceInCents, Double price, Integer priceAfterThresholdInCents, Integer defaultQuantity, Boolean modifier, String productSKU, String saleId, String merchantId, List<String> saleIds, String globalItemId, String eventUUID, Integer onHandQuantity, Integer purchaseLimit, String availableAt, String expiresAt, String redemptionStartsAt, List<Sale> sales) {
        this.uuid = uuid;
        this.itemUUID = itemUUID;
        this.name = name;
        this.categoryName = categoryName;
        this.eventName = eventName;
        this.inventoryState = inventoryState;
        this.priceInCents = priceInCents;
        this.price = price;
        this.priceAfterThresholdInCents = priceAfterThresholdInCents;
        this.defaultQuantity = defaultQuantity;
        this.modifier = modifier;
        this.productSKU = productSKU;
        this.saleId = saleId;
        this.merchantId = merchantId;
        this.saleIds = saleIds;
        this.globalItemId = globalItemId;
        this.eventUUID = eventUUID;
        this.onHandQuantity = onHandQuantity;
        this.purchaseLimit = purchaseLimit;
        this.availableAt = availableAt;
        this.expiresAt = expiresAt;
        this.redemptionStartsAt = redemptionStartsAt;
        this.sales = sales;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getInventoryState() {
        return inventoryState;
    }

    public void setInventoryState(String inventoryState) {
        this.inventoryState = inventoryState;
    }

    public Integer getPriceInCents() {
        return priceInCents;
    }

    public void setPriceInCents(Integer priceInCents) {
        this.priceInCents = priceInCents;
    }

    /** The price in dollars: the given one, else the price in cents. */
    public Double getPrice() {
        // For example, price null and priceInCents 1250 gives 12.5, because dividing by 100.0
        // avoids integer division. If price is 9.99, that value wins whatever the cents are. If
        // both are null, the result is null.
        return price != null || priceInCents == null ? price : priceInCents / 100.0;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getPriceAfterThresholdInCents() {
        return priceAfterThresholdInCents;
    }

    public void setPriceAfterThresholdInCents(Integer priceAfterThresholdInCents) {
        this.priceAfterThresholdInCents = priceAfterThresholdInCents;
    }

    public Integer getDefaultQuantity() {
        return defaultQuantity;
    }

    public void setDefaultQuantity(Integer defaultQuantity) {
        this.defaultQuantity = defaultQuantity;
    }

    public Boolean getModifier() {
        return modifier;
    }

    public void setModifier(Boolean modifier) {
        this.modifier = modifier;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    public String getSaleId() {
        return saleId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public List<String> getSaleIds() {
        return saleIds;
    }

    public void setSaleIds(List<String> saleIds) {
        this.saleIds = saleIds;
    }

    public String getGlobalItemId() {
        return globalItemId;
    }

    public void setGlobalItemId(String globalItemId) {
        this.globalItemId = globalItemId;
    }

    public String getEventUUID() {
        return eventUUID;
    }

    public void setEventUUID(String eventUUID) {
        this.eventUUID = eventUUID;
    }

    public Integer getOnHandQuantity() {
        return onHandQuantity;
    }

    public void setOnHandQuantity(Integer onHandQuantity) {
        this.onHandQuantity = onHandQuantity;
    }

    public Integer getPurchaseLimit() {
        return purchaseLimit;
    }

    public void setPurchaseLimit(Integer purchaseLimit) {
        this.purchaseLimit = purchaseLimit;
    }

    public String getAvailableAt() {
        return availableAt;
    }

    public void setAvailableAt(String availableAt) {
        this.availableAt = availableAt;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getRedemptionStartsAt() {
        return redemptionStartsAt;
    }

    public void setRedemptionStartsAt(String redemptionStartsAt) {
        this.redemptionStartsAt = redemptionStartsAt;
    }

    public List<Sale> getSales() {
        return sales;
    }

    public void setSales(List<Sale> sales) {
        this.sales = sales;
    }


    /**
     * Same field as getItemUUID and getMenuItemId; all three always return the same value.
     */
    public String getMenuItemID() {
        return itemUUID;
    }

    public Restriction getRestriction() { return restriction; }
    public void setRestriction(Restriction restriction) { this.restriction = restriction; }
    public VariantSale getSale() { return sale; }
    public void setSale(VariantSale sale) { this.sale = sale; }

    public List<Occurrence> getOccurrences() { return occurrences; }
    public void setOccurrences(List<Occurrence> occurrences) { this.occurrences = occurrences; }

    /** The event and the item of this variant, as the menu load's pieces name them. */
    public String getEventUuid() {
        return eventUUID;
    }

    public String getMenuItemId() {
        return itemUUID;
    }

    /**
     * Writes itemUUID, so getItemUUID, getMenuItemID and getMenuItemId all see the new id.
     */
    public void setMenuItemId(String menuItemId) {
        this.itemUUID = menuItemId;
    }

    /** The event this variant is sold for. */
    public String getEventId() {
        return eventUUID;
    }

    /** The variant's description, as analytics report it: its name. */
    public String getDescription() {
        return name;
    }

    /** How many are left to sell: the on-hand quantity, none when the menu gives none (as the purchase limit counts it). */
    public Integer getRemaining() {
        // A null count and a real count of zero both come back as 0, so callers can't tell "not
        // given" from "sold out". A count of 7 comes back as 7.
        return onHandQuantity != null ? onHandQuantity : 0;
    }
}
