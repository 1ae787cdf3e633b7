/*
 * Built in two stages. Setters first record the seller's choices. populateSellerFeeDetails then
 * copies the amounts the marketplace computed. UserManager.saveListings stores the result as JSON
 * and replaces entries by listingId.
 */
package com.belrelia.sdk.core.models.flashseats;

import java.util.Date;

/** A marketplace listing of the user's tickets: the seller's choices, then the fees the marketplace computed. */
public class TicketListing {
    /**
     * Stays null until the marketplace assigns an id; UserManager matches and replaces saved
     * listings by this value, and never replaces one whose id is null.
     */
    private Long listingId;
    /**
     * Boxed, so an unset price stays null and is not confused with 0.
     */
    private Float pricePerTicket;
    private String splitFormat;
    private String expirationFormat;
    private String sellerNotes;
    /**
     * Only written through setIsAlertsForNewBidsEnabled; Gson serializes it under this field name.
     */
    private boolean isAlertsForNewBidsEnabled;
    private Date createdDate;
    private Date expirationDate;
    private int quantity;
    /**
     * The next three amounts are set only by populateSellerFeeDetails and are 0 before it runs.
     */
    private float subTotal;
    private float sellerFees;
    private float totalPrice;

    public Long getListingId() {
        return listingId;
    }

    public void setListingId(Long listingId) {
        this.listingId = listingId;
    }

    public Float getPricePerTicket() {
        return pricePerTicket;
    }

    public void setPricePerTicket(Float pricePerTicket) {
        this.pricePerTicket = pricePerTicket;
    }

    public String getSplitFormat() {
        return splitFormat;
    }

    public void setSplitFormat(String splitFormat) {
        this.splitFormat = splitFormat;
    }

    public String getExpirationFormat() {
        return expirationFormat;
    }

    public void setExpirationFormat(String expirationFormat) {
        this.expirationFormat = expirationFormat;
    }

    public String getSellerNotes() {
        return sellerNotes;
    }

    public void setSellerNotes(String sellerNotes) {
        this.sellerNotes = sellerNotes;
    }

    public void setIsAlertsForNewBidsEnabled(boolean enabled) {
        this.isAlertsForNewBidsEnabled = enabled;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getSubTotal() {
        return subTotal;
    }

    public float getSellerFees() {
        return sellerFees;
    }

    /** What the seller gets: the tickets' price less the seller fees. */
    public float getTotalPrice() {
        return totalPrice;
    }

    /**
     * fees must not be null. Copies four values and overwrites any quantity given through
     * setQuantity. pricePerTicket and sellerFeePercent are not copied, so a response with subTotal
     * 100, sellerFees 10 and totalPrice 90 leaves the listing's own price unchanged.
     */
    public void populateSellerFeeDetails(SellerFeesResponse fees) {
        subTotal = fees.subTotal;
        sellerFees = fees.sellerFees;
        totalPrice = fees.totalPrice;
        quantity = fees.quantity;
    }
}
