package com.cynetor.vncore.protocol

import android.app.Activity
import android.os.Bundle

/** The host app's side of the SDK, set on [com.cynetor.vncore.CyneTor]. */
interface AnalyticsInterface {
    /** An ordering screen was shown. */
    fun logScreen(activity: Activity, screenName: String) {}

    /** An ordering sheet was shown. */
    fun trackScreenView(activity: Activity, screenName: String) {}

    /** Units of a menu item were added to the cart (price in dollars). */
    fun trackAddToCart(itemUuid: String?, itemName: String, sectionName: String, variantName: String, price: Double, quantity: Long) {}

    /** An experience screen was shown. */
    fun trackScreen(activity: Activity, screenName: String) {}

    /** An experience was opened from the list (price in dollars). */
    fun trackItem(itemUuid: String?, itemName: String, category: String, description: String, price: Double) {}

    /** A menu item was tapped to be added (price in dollars). */
    fun trackModifierSelection(itemUuid: String?, itemName: String, sectionName: String, category: String, price: Double) {}

    /** A checkout screen was shown. */
    fun track(activity: Activity, screenName: String) {}

    /** The payment the order is paid with: its method's name and id. */
    fun setPayment(name: String?, id: String) {}

    /** Units of a menu item were taken out of the cart (price in dollars). */
    fun trackRemoveFromCart(itemUuid: String?, itemName: String, sectionName: String, variantName: String, price: Double, quantity: Long) {}

    /** Checkout opened with these cart lines (one bundle a line). */
    fun trackBeginCheckout(items: ArrayList<Bundle>) {}

    /** Checkout went on to pay these lines for an order of this type. */
    fun trackCheckoutProgress(items: ArrayList<Bundle>, orderType: String) {}

    /** An event of this type, with its bundle (a purchase: the placed order's, PostPurchaseAnalytics). */
    fun logEvent(type: app.analytics.events.AnalyticsEventType, bundle: Bundle) {}

    /** The lines of an order not yet fulfilled (one bundle a line). */
    fun logLineItems(items: ArrayList<Bundle>, orderUuid: String) {}
}
