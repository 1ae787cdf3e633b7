/*
 * Refreshing the checkout only clears its reorder values through clearReorderValues.
 */
package com.cynetor.vnorderui.orders

internal suspend fun CheckoutFragment.refreshCheckout() {
    this@refreshCheckout.clearReorderValues()
}
