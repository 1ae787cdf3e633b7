package com.cynetor.vncore.protocol

import android.app.Activity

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
}
