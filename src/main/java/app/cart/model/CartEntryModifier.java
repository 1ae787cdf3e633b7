package app.cart.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import app.menu.model.MenuItem;

/**
 * A modifier chosen for a cart line (row of the cartEntryModifier table).
 */
@Entity(tableName = "cartEntryModifier")
public class CartEntryModifier {
    @PrimaryKey
    private String uuid;
    private String cartEntryUUID;
    private String itemUUID;
    private Integer quantity;
    /** The modifier's menu item (not stored). */
    @Ignore
    private MenuItem menuItem;

    public CartEntryModifier() {
    }

    /** A chosen modifier of a cart line: its id, its line, the modifier item's id and count, and the item. */
    public CartEntryModifier(String uuid, String cartEntryUUID, String itemUUID, Integer quantity, MenuItem menuItem) {
        this.uuid = uuid;
        this.cartEntryUUID = cartEntryUUID;
        this.itemUUID = itemUUID;
        this.quantity = quantity;
        this.menuItem = menuItem;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCartEntryUUID() {
        return cartEntryUUID;
    }

    public void setCartEntryUUID(String cartEntryUUID) {
        this.cartEntryUUID = cartEntryUUID;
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

    public MenuItem getMenuItem() {
        return menuItem;
    }

    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }
}
