package app.cart.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import app.menu.model.MenuItem;
import java.util.List;

/**
 * One line of the cart (row of the cartEntry table).
 */
@Entity(tableName = "cartEntry")
public class CartEntry {
    @PrimaryKey
    private String uuid;
    private String cartUUID;
    private String itemUUID;
    private Integer quantity;
    private String itemID;
    private String saleID;
    /** The line's menu item and its chosen modifiers, one list per modifier group (not stored). */
    @Ignore
    private MenuItem menuItem;
    @Ignore
    private List<List<CartEntryModifier>> modifierLists;
    /** An experience line's price for the fan (dollars), its pricing group and its metadata answers (not stored). */
    @Ignore
    private String price;
    @Ignore
    private String pricingGroup;
    @Ignore
    private List<Object> modifiers;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCartUUID() {
        return cartUUID;
    }

    public void setCartUUID(String cartUUID) {
        this.cartUUID = cartUUID;
    }

    public String getItemUUID() {
        return itemUUID;
    }

    public void setItemUUID(String itemUUID) {
        this.itemUUID = itemUUID;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getSaleID() {
        return saleID;
    }

    public void setSaleID(String saleID) {
        this.saleID = saleID;
    }

    public String getCartEntryID() {
        return uuid;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public List<List<CartEntryModifier>> getModifierLists() {
        return modifierLists;
    }

    public void setModifierLists(List<List<CartEntryModifier>> modifierLists) {
        this.modifierLists = modifierLists;
    }

    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getPricingGroup() { return pricingGroup; }
    public void setPricingGroup(String pricingGroup) { this.pricingGroup = pricingGroup; }
    public List<Object> getModifiers() { return modifiers; }
    public void setModifiers(List<Object> modifiers) { this.modifiers = modifiers; }

    /** The line's id, and the id it orders (its variant's, else its item's), as the order pieces name them. */
    public String getId() { return uuid; }
    public void setId(String id) { this.uuid = id; }
    public String getItemId() { return itemID; }
    public void setItemId(String itemId) { this.itemID = itemId; }
}
