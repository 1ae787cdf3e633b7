package com.cynetor.vnorder.orders.model

import app.cart.model.PostPurchaseAnalytics
import com.cynetor.vncore.OrderNotificationListener
import org.json.JSONObject

/** Tracks the purchase of the order that an order notification tells of (PostPurchaseAnalytics), while its screen listens. */
class PurchaseAnalyticsOrderChangedListener(private val postPurchaseAnalytics: PostPurchaseAnalytics) : OrderNotificationListener {
    override fun onOrderNotification(message: String) {
        postPurchaseAnalytics.trackPurchase(JSONObject(message).optString("uuid"))
    }
}
