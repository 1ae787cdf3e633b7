/*
 * Holds one event's entry of the event-info answer: the event's id and game name, the products the
 * fan has used (UserInfoResponse), and each product's open and close dates (ProductInfosResponse),
 * all fixed at construction.
 */
package com.zenritor.android.model.api;

/** One event's answer: its ids, what the fan used, and the products' windows. */
public class EventInfoResponse {
    private final String eventId;
    private final String gameName;
    private final UserInfoResponse userInfo;
    private final ProductInfosResponse productInfos;

    public EventInfoResponse(String eventId, String gameName, UserInfoResponse userInfo, ProductInfosResponse productInfos) {
        this.eventId = eventId;
        this.gameName = gameName;
        this.userInfo = userInfo;
        this.productInfos = productInfos;
    }

    public String getEventId() {
        return eventId;
    }

    public String getGameName() {
        return gameName;
    }

    public UserInfoResponse getUserInfo() {
        return userInfo;
    }

    public ProductInfosResponse getProductInfos() {
        return productInfos;
    }
}
