/*
 * Loads the menu of the stand selected in the stands view model, waits for it, and stores the
 * result as the time picker's items by category.
 */
package com.cynetor.vnorderui.orders

import kotlinx.coroutines.CoroutineScope

suspend fun CheckoutFragment.loadStandMenuMap(scope: CoroutineScope) {
    val stand = standsViewModel.selectedItem!!
    val response = timePickerViewModel.loadStandMenu(stand).await()
    timePickerViewModel.itemsByCategory = response
}
