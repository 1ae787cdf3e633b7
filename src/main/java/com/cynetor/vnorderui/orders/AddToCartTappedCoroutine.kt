/*
 * Handles an add-to-cart tap off the main thread: it stops early once the order limit is reached,
 * then awaits quantity and order validation and picks one main-thread outcome, which is an error
 * message, sending the order note before updating the cart, or refreshing the adapter.
 */
package com.cynetor.vnorderui.orders

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddToCartFragment.addToCartTappedCoroutine() {
    val venueDetails = addToCartViewModel.stand
    if (orderViewModel.isLimitReached()) {
        showLimitReachedMessage()
        return
    }
    orderViewModel.updateReadyCount()

    val quantityValidity = orderViewModel.validateQuantity(orderViewModel.quantityLiveData.value).await()

    val isItemListValid = orderViewModel.validateOrder().await()
    // A true quantity result is the error case.
    if (quantityValidity) {
        withContext(Dispatchers.Main) {
            showAddToCartError(venueDetails)
        }
    } else if (isItemListValid) {
        snackbar?.run {
            if (isShown) {
                dismiss()
            }
        }
        orderViewModel.sendOrderNote(addToCartViewModel.stand?.productType).await()
        withContext(Dispatchers.Main) {
            updateAddToCart()
        }
    } else {
        withContext(Dispatchers.Main) {
            notifyAdapter()
        }
    }
}
