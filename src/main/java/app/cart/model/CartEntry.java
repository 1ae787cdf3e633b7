package app.cart.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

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

}
