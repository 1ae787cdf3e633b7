package app.cart.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import app.menu.model.MenuItem2;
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
    private MenuItem2 menuItem;
    @Ignore
    private List<List<CartEntryModifier>> modifierLists;
    /** An experience line's collected metadata (label to value). */
    private java.util.Map<String, String> metadata;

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

    public MenuItem2 getMenuItem() {
        return menuItem;
    }

    public void setMenuItem(MenuItem2 menuItem) {
        this.menuItem = menuItem;
    }

    public List<List<CartEntryModifier>> getModifierLists() {
        return modifierLists;
    }

    public void setModifierLists(List<List<CartEntryModifier>> modifierLists) {
        this.modifierLists = modifierLists;
    }

    public java.util.Map<String, String> getMetadata() { return metadata; }
    public void setMetadata(java.util.Map<String, String> metadata) { this.metadata = metadata; }
}
