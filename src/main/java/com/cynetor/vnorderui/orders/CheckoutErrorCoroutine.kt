/*
 * Reports a failed cart creation by showing the could-not-create-cart dialog.
 */
package com.cynetor.vnorderui.orders

internal suspend fun CheckoutFragment.showCartCreationError(e: Exception) {
    showCouldNotCreateCartDialog(e)
}
