package com.belrelia.sdk.core.models.flashseats;

/** The marketplace's fees for a listing: per ticket and in total, and what the seller gets. */
public class SellerFeesResponse {
    public float pricePerTicket;
    public int quantity;
    public float subTotal;
    public float sellerFeePercent;
    public float sellerFees;
    public float totalPrice;
    public String[] errorMessages;
}
