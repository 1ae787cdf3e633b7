package app.cart.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The cart (row of the cart table).
 */
@Entity(tableName = "cart")
public class Cart {
    @PrimaryKey
    private String uuid;
    private String email;
    private String paymentMethodNonce;
    private String menuUUID;
    private String orderUUID;
    private String seatLocationUUID;
    private String fulfillmentDate;
    private String fulfillmentSlot;
    private Boolean webOrder;
    private String productType;
    private String firstName;
    private String lastName;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPaymentMethodNonce() {
        return paymentMethodNonce;
    }

    public void setPaymentMethodNonce(String paymentMethodNonce) {
        this.paymentMethodNonce = paymentMethodNonce;
    }

    public String getMenuUUID() {
        return menuUUID;
    }

    public void setMenuUUID(String menuUUID) {
        this.menuUUID = menuUUID;
    }

    public String getOrderUUID() {
        return orderUUID;
    }

    public void setOrderUUID(String orderUUID) {
        this.orderUUID = orderUUID;
    }

    public String getSeatLocationUUID() {
        return seatLocationUUID;
    }

    public void setSeatLocationUUID(String seatLocationUUID) {
        this.seatLocationUUID = seatLocationUUID;
    }

    public String getFulfillmentDate() {
        return fulfillmentDate;
    }

    public void setFulfillmentDate(String fulfillmentDate) {
        this.fulfillmentDate = fulfillmentDate;
    }

    public String getFulfillmentSlot() {
        return fulfillmentSlot;
    }

    public void setFulfillmentSlot(String fulfillmentSlot) {
        this.fulfillmentSlot = fulfillmentSlot;
    }

    public Boolean getWebOrder() {
        return webOrder;
    }

    public void setWebOrder(Boolean webOrder) {
        this.webOrder = webOrder;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

}
