/*
 * Works out how many units of the view model's variant can still be bought. It fetches the orders,
 * counts the units already ordered for this event and variant, and caps the result by both the
 * purchase limit and the stock on hand. The result goes into maxItemLimit, orders are marked as
 * fetched, and updatePurchaseLimit is called on the main dispatcher.
 */
package com.cynetor.vnorderui.experience.details

import android.util.Log
import app.cart.model.LineItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdatePurchaseLimitContinuation(private val viewModel: ExperienceDetailViewModel) :
        suspend () -> Unit {
    override suspend operator fun invoke() {
        val orders = viewModel.orderRepository.getOrdersAsync().await()
        val lineItems =
                mutableListOf<LineItem>().apply { orders.forEach { order -> addAll(order.lineItems!!) } }
                        .filter { it.eventId == viewModel.variant.eventUUID && it.variantId == viewModel.variant.uuid }
        // Counts units already ordered for this event and variant. The !! calls throw if any order
        // has null line items (an order read from the order table has none, not null) or any item has a null quantity.
        val numberOfItemsForThisEvent: Int = lineItems.sumBy { it.quantity!! }
        val onHandQuantity = viewModel.variant.onHandQuantity ?: 0
        val numberAvailableForPurchaseBasedOnLimit =
                if (viewModel.variant.purchaseLimit == null) {
                    onHandQuantity
                } else {
                    // Example: a limit of 4 with 3 units already ordered leaves 1.
                    viewModel.variant.purchaseLimit!! - numberOfItemsForThisEvent
                }
        // Takes the smaller of the stock and the limit figure: stock 10 with a limit figure of 1
        // gives 1, and with no limit both values are the stock.
        val numberAvailableForPurchase =
                if (onHandQuantity > numberAvailableForPurchaseBasedOnLimit) {
                    numberAvailableForPurchaseBasedOnLimit
                } else {
                    onHandQuantity
                }
        viewModel.maxItemLimit = numberAvailableForPurchase
        // More units ordered than the limit allows, or negative stock, makes the figure negative,
        // so it is clamped to zero.
        if (viewModel.maxItemLimit < 0) {
            viewModel.maxItemLimit = 0
        }
        Log.i(
                "ExperienceDetailVM",
                "$numberOfItemsForThisEvent experiences found for this event. purchaseLimit=${viewModel.variant.purchaseLimit}, onHandQuantity=$onHandQuantity"
        )
        viewModel.hasFetchedOrders = true
        withContext(Dispatchers.Main) {
            viewModel.updatePurchaseLimit()
        }
    }
}
