package app.cart.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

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

}
