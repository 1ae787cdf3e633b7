/*
 * Holds one open and close window per Product constant (upgrades, sit with friends, not going),
 * each set once in the constructor and read through its getter.
 */
package com.zenritor.android.model.api;

/** The windows of an event's three products. */
public class ProductInfosResponse {
    private final ProductInfoResponse upgrades;
    private final ProductInfoResponse sitWithFriends;
    private final ProductInfoResponse notGoing;

    public ProductInfosResponse(ProductInfoResponse upgrades, ProductInfoResponse sitWithFriends, ProductInfoResponse notGoing) {
        this.upgrades = upgrades;
        this.sitWithFriends = sitWithFriends;
        this.notGoing = notGoing;
    }

    public ProductInfoResponse getUpgrades() {
        return upgrades;
    }

    public ProductInfoResponse getSitWithFriends() {
        return sitWithFriends;
    }

    public ProductInfoResponse getNotGoing() {
        return notGoing;
    }
}
