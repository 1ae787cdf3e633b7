package com.ixmerex.fan.model.rewards;

/**
 * The body of a prize redemption: the prize's inventory id.
 */
public class RedeemPrizeInfo {
    private String inventoryId;

    public RedeemPrizeInfo() {
    }

    public RedeemPrizeInfo(String inventoryId) {
        this.inventoryId = inventoryId;
    }
}
