/*
 * Holds an order as the order screens read it and as Room stores it in the order table. Most
 * members are plain fields with getters and setters. Alias accessors expose some of the same
 * fields under other names: taxAmountInCents has three names, uuid is also the order UUID,
 * alternate id and order id, and productType is also the order type and product id. Dollar amounts
 * (Double) and cent amounts (Integer) are separate fields that nothing here keeps in step.
 * getEmailAddress and getPurchasedItems derive values, and serializer hands out the shared
 * OrderSerializer.
 */
package app.cart.model;

import androidx.room.Entity;
import kotlinx.serialization.KSerializer;
import model.Instruction;
import androidx.room.PrimaryKey;
import experience.model.ExperienceItem;
import java.util.List;
import seats.model.Seat;

/**
 * An order (row of the order table).
 */
@Entity(tableName = "order")
public class Order implements OrderDetails {
    /**
     * Room keys the order table by uuid, so OrderDao's REPLACE inserts overwrite the stored row
     * that has the same uuid.
     */
    @PrimaryKey
    /** Empty until the server gives one: My Orders' placeholder rows are orders without a uuid. */
    private String uuid = "";
    /**
     * A separate field from uuid; none of the alias getters below return it.
     */
    private String id;
    private String userUUID;
    private String createdAt;
    private String canceledAt;
    private String completedAt;
    private String refundedAt;
    private String userRefundable;
    private String lastFour;
    private String creditCardType;
    private Integer itemCount;
    private String productType;
    private String qrCodeData;
    private String serviceType;
    private String menuUUID;
    private String standUUID;
    private String standName;
    private String state;
    private String stateDescription;
    private String stateDisplayName;
    private List<String> stateImage;
    private String stateInstructions;
    /**
     * Dollar amounts as Double. The cent fields below are set on their own and nothing here
     * converts between the two, so setTotal(12.5) leaves getTotalAmountInCents unchanged.
     */
    private Double subtotal;
    private Double taxRate;
    private Double tip;
    private Double total;
    private Integer totalAmountInCents;
    /**
     * Also read and written as taxInCents and taxCents; all three names share this one field.
     */
    private Integer taxAmountInCents;
    private String userName;
    private String userEmail;
    private Boolean usesQrCode;
    private String fulfillmentDate;
    private String fulfillmentSlot;
    private List<String> itemNames;
    private String orderName;
    private Integer quantity;
    private String orderNumber;
    private List<ExperienceItem> experienceItems;
    private List<UserItem> userItems;
    private Seat seat;
    private String firstName;
    private String lastName;
    private String email;
    private List<Instruction> instructions;
    /** The order total's charges besides the tax (cents), and its adjustments (an applied promo code is one). */
    private Integer tipInCents;
    /**
     * Also read as the service charge through getServiceChargeCents.
     */
    private Integer serviceFeeInCents;
    private Integer discountInCents;
    private Integer deliveryFeeInCents;
    private List<OrderItem> adjustments;
    /** The order's lines (none on a row of the order table, which keeps no lines), and the lines a reorder could not take again. */
    private List<LineItem> lineItems = new java.util.ArrayList<>();
    /**
     * Has no initial value: it is null until set, and getUnavailableLineItems passes that null on.
     */
    private List<LineItemError> lineItemErrors;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCanceledAt() {
        return canceledAt;
    }

    public void setCanceledAt(String canceledAt) {
        this.canceledAt = canceledAt;
    }

    public String getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(String completedAt) {
        this.completedAt = completedAt;
    }

    public String getRefundedAt() {
        return refundedAt;
    }

    public void setRefundedAt(String refundedAt) {
        this.refundedAt = refundedAt;
    }

    public String getUserRefundable() {
        return userRefundable;
    }

    public void setUserRefundable(String userRefundable) {
        this.userRefundable = userRefundable;
    }

    public String getLastFour() {
        return lastFour;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public String getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(String creditCardType) {
        this.creditCardType = creditCardType;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    /** The order's product type (Food, Merchandise, Experience), as the order screens name it. */
    public String getOrderType() {
        return productType;
    }

    /**
     * productType is also returned by getOrderType and getProductID, so this setter changes all
     * three.
     */
    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getQrCodeData() {
        return qrCodeData;
    }

    public void setQrCodeData(String qrCodeData) {
        this.qrCodeData = qrCodeData;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getMenuUUID() {
        return menuUUID;
    }

    public void setMenuUUID(String menuUUID) {
        this.menuUUID = menuUUID;
    }

    public String getStandUUID() {
        return standUUID;
    }

    public void setStandUUID(String standUUID) {
        this.standUUID = standUUID;
    }

    public String getStandName() {
        return standName;
    }

    public void setStandName(String standName) {
        this.standName = standName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateDescription() {
        return stateDescription;
    }

    public void setStateDescription(String stateDescription) {
        this.stateDescription = stateDescription;
    }

    public String getStateDisplayName() {
        return stateDisplayName;
    }

    public void setStateDisplayName(String stateDisplayName) {
        this.stateDisplayName = stateDisplayName;
    }

    public List<String> getStateImage() {
        return stateImage;
    }

    public void setStateImage(List<String> stateImage) {
        this.stateImage = stateImage;
    }

    public String getStateInstructions() {
        return stateInstructions;
    }

    public void setStateInstructions(String stateInstructions) {
        this.stateInstructions = stateInstructions;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * The dollar tip and tipInCents are separate fields; getTipInCents and getTipCents read only
     * the cent one.
     */
    public Double getTip() {
        return tip;
    }

    public void setTip(Double tip) {
        this.tip = tip;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Integer getTotalAmountInCents() {
        return totalAmountInCents;
    }

    public void setTotalAmountInCents(Integer totalAmountInCents) {
        this.totalAmountInCents = totalAmountInCents;
    }

    public Integer getTaxAmountInCents() {
        return taxAmountInCents;
    }

    public void setTaxAmountInCents(Integer taxAmountInCents) {
        this.taxAmountInCents = taxAmountInCents;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public Boolean getUsesQrCode() {
        return usesQrCode;
    }

    public void setUsesQrCode(Boolean usesQrCode) {
        this.usesQrCode = usesQrCode;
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

    public List<String> getItemNames() {
        return itemNames;
    }

    public void setItemNames(List<String> itemNames) {
        this.itemNames = itemNames;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public List<ExperienceItem> getExperienceItems() {
        return experienceItems;
    }

    public void setExperienceItems(List<ExperienceItem> experienceItems) {
        this.experienceItems = experienceItems;
    }

    public List<UserItem> getUserItems() {
        return userItems;
    }

    public void setUserItems(List<UserItem> userItems) {
        this.userItems = userItems;
    }

    public Seat getSeat() {
        return seat;
    }

    public void setSeat(Seat seat) {
        this.seat = seat;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<Instruction> getInstructions() {
        return instructions;
    }

    public void setInstructions(List<Instruction> instructions) {
        this.instructions = instructions;
    }

    /**
     * Alias of taxAmountInCents: setTaxInCents(125) makes getTaxAmountInCents and getTaxCents
     * return 125 too.
     */
    public Integer getTaxInCents() { return taxAmountInCents; }
    public void setTaxInCents(Integer cents) { taxAmountInCents = cents; }
    public Integer getTipInCents() { return tipInCents; }
    public void setTipInCents(Integer cents) { tipInCents = cents; }
    public Integer getServiceFeeInCents() { return serviceFeeInCents; }
    public void setServiceFeeInCents(Integer cents) { serviceFeeInCents = cents; }
    public Integer getDiscountInCents() { return discountInCents; }
    public void setDiscountInCents(Integer cents) { discountInCents = cents; }
    public Integer getDeliveryFeeInCents() { return deliveryFeeInCents; }
    public void setDeliveryFeeInCents(Integer cents) { deliveryFeeInCents = cents; }
    public List<OrderItem> getAdjustments() { return adjustments; }
    public void setAdjustments(List<OrderItem> adjustments) { this.adjustments = adjustments; }
    /**
     * Returns the list itself, not a copy, so changes made by a caller show up in this order.
     */
    public List<LineItem> getLineItems() { return lineItems; }
    public void setLineItems(List<LineItem> lineItems) { this.lineItems = lineItems; }
    public List<LineItemError> getLineItemErrors() { return lineItemErrors; }
    public void setLineItemErrors(List<LineItemError> lineItemErrors) { this.lineItemErrors = lineItemErrors; }

    /** The same amounts under the names the experience checkout uses (the service charge is the service fee). */
    public Integer getTaxCents() { return taxAmountInCents; }
    /**
     * Writes the same field as setTaxAmountInCents and setTaxInCents, so the last call wins.
     */
    public void setTaxCents(Integer cents) { taxAmountInCents = cents; }
    public Integer getTipCents() { return tipInCents; }
    public void setTipCents(Integer cents) { tipInCents = cents; }
    /**
     * Under this name the discount has only a setter; read it with getDiscountInCents.
     */
    public void setDiscountCents(Integer cents) { discountInCents = cents; }
    /**
     * Reads serviceFeeInCents. There is no setter under the service charge name, so set it with
     * setServiceFeeInCents.
     */
    public Integer getServiceChargeCents() { return serviceFeeInCents; }
    public Integer getDeliveryFeeCents() { return deliveryFeeInCents; }

    /** The order under the names the purchase tracking and the reorder read: its uuid, its product type. */
    public String getOrderUUID() { return uuid; }
    /** The receipt's e-mail (the order's, else its user's) and its ids (OrderDetails). */
    public String getEmailAddress() { return email != null ? email : userEmail; }
    /**
     * Same value as getEmailAddress, including its fallback.
     */
    public String getExperienceEmailAddress() { return getEmailAddress(); }
    /**
     * getOrderUUID, getAlternateId and getOrderId all return uuid, so setUuid changes all of them.
     */
    public String getAlternateId() { return uuid; }
    public String getExperienceOrderNumber() { return orderNumber; }
    public String getOrderId() { return uuid; }
    /**
     * Returns productType, like getOrderType.
     */
    public String getProductID() { return productType; }
    /** The lines of the order as first purchased: those a reorder takes again and those it could not. */
    public List<Object> getPurchasedItems() {
        // Builds a new list on each call: lines first, then errors, skipping either list when
        // null. Two lines and one error give [line1, line2, error]. Changing the returned list
        // leaves the order untouched, but its elements are the same objects.
        List<Object> purchased = new java.util.ArrayList<>();
        if (lineItems != null) purchased.addAll(lineItems);
        if (lineItemErrors != null) purchased.addAll(lineItemErrors);
        return purchased;
    }
    /** The lines a reorder could not take (sold out or gone), as its line item errors. */
    public List<LineItemError> getUnavailableLineItems() { return lineItemErrors; }
    public List<LineItemError> getAvailableItems() { return lineItemErrors; }

    /**
     * Static, so callers can write Order.serializer() as they would for a generated serializer. It
     * returns the shared OrderSerializer.INSTANCE rather than a new serializer on each call.
     */
    public static KSerializer<Order> serializer() {
        return OrderSerializer.INSTANCE;
    }

}
