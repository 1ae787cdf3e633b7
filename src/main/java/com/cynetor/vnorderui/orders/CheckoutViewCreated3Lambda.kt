/*
 * Prepares checkout after the view is created. It loads the current cart as an order, then the
 * order status and that order's menu. It then copies the menu name, fulfillment, stand, order
 * type, menu and seat into AppState and the stands view model. All UI work runs in Main-dispatcher
 * coroutines: a refresh when no order loads, cart setup on success, and error handling for any
 * exception.
 */
package com.cynetor.vnorderui.orders

import com.cynetor.vnorder.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.menu.model.Menu
import app.menu.model.Stand
import com.cynetor.vnorderui.R
import com.cynetor.vnorderui.stands.loadMenuAsync

// This is called from within a coroutine so must be suspend
suspend fun CheckoutFragment.checkoutViewCreated3(scope: CoroutineScope) {
    try {
        val cart = AppState.currentOrder
        val order = checkoutViewModel.loadCartAsync(cart!!).await()
        // A null order skips all menu loading and only refreshes the screen.
        if (order == null) {
            withContext(
                Dispatchers.Main,
                CheckoutRefreshCoroutine(
                    checkoutFragment = this@checkoutViewCreated3
                )
            )
            return
        }
        val menu = Menu()

        menu.menuId = order.menuId!!
        standsViewModel.loadOrderStatus().await()
        menuViewModel.loadMenuAsync(menu).await()

        AppState.currentOrder?.let {
            val selectedMenu = menuViewModel.menu
            var menuName = selectedMenu?.menuName
            // Falls back to the next order's menu name when the loaded menu or its name is
            // missing.
            if (selectedMenu == null || menuName == null) {
                menuName = AppState.nextOrder?.menuName
            }
            it.updateMenuName(menuName)
        }
        AppState.currentOrder?.updateFulfillment(AppState.nextOrder?.fulfillment)

        menuViewModel.menu!!.let {
            // Matches a stand to the next order by uuid or by legacy id; with no match the
            // selected stand becomes null.
            val standForCheckout: Stand? = standsViewModel.stands?.firstOrNull { item ->
                item.uuid == AppState.nextOrder?.standUuid || item.legacyId ==
                        AppState.nextOrder?.standLegacyId
            }
            standsViewModel.selectedStand = standForCheckout
            // Keeps the previous order type when no type's value equals the stand's product type.
            standsViewModel.selectedOrder = app.order.model.OrderType.values().firstOrNull { it.value == standForCheckout?.productType } ?: standsViewModel.selectedOrder
            standsViewModel.selectedMenu = it
            standsViewModel.selectedSeat = AppState.currentOrder?.seat?.apply {
                updateFillLabel(getString(R.string.delivery_suite_fill))
                if (!enteredValue.isNullOrEmpty())
                    updateDisplayValue(enteredValue)
            }
        }
        withContext(
            Dispatchers.Main,
            CheckoutCartSetupCoroutine(checkoutFragment = this@checkoutViewCreated3, order = order)
        )
    } catch (e: Exception) {
        // Any exception, including one from the non-null assertions above, goes to the error
        // coroutine on Main.
        withContext(
            Dispatchers.Main,
            CheckoutErrorCoroutine(
                checkoutFragment = this@checkoutViewCreated3,
                e = e
            )
        )
    }
}
