/*
 * Re-orders a previous order: it takes the id of AppState's next order, asks OrderService to place
 * a reorder and waits for the result. Then, on the main thread, it either shows a heads-up dialog
 * picked from the error text or hands the returned order to the fragment. Unavailable line items
 * decide whether the flow continues or the item error dialog is shown.
 */
package com.cynetor.vnorderui.myorders

import androidx.appcompat.app.AlertDialog

import app.cart.model.Order
import com.cynetor.vnorderui.R.string as StringResources
import com.cynetor.vnorder.AppState
import com.cynetor.vnorder.orders.service.OrderService
import com.cynetor.vncore.http.HttpError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.Locale

/**
 * Coroutine to handle "Start Order Again" flow, re-ordering from a previous order.
 */
internal class StartOrderAgainCoroutine(
    private val fragment: MyOrdersPageFragment,
    private val productType: String
) {
    suspend fun execute() {
        val orderService = OrderService(fragment.requireContext())
        // With no next order or no id, a NullPointerException is thrown before any network call,
        // so AppState must hold the next order before execute runs.
        val orderId = AppState.INSTANCE.getNextOrder()?.getOrderId() ?: throw NullPointerException()
        val orderOrError = orderService.placeReorder(orderId).await()

        val builder = AlertDialog.Builder(fragment.requireContext())
        withContext<Unit>(Dispatchers.Main) {
            // A null result counts as a failure just like an HttpError; any other result is
            // treated as the Order.
            if (orderOrError == null || orderOrError is HttpError) {
                // order failed, show message
                val errorMessage = (orderOrError as? HttpError)?.errorMessage
                    ?.lowercase(Locale.US) ?: ""
                // The error text is lowercased with Locale.US, so matching ignores case, and a
                // missing message becomes an empty string that falls to the general error; for
                // example, "Not Currently Accepting Orders" matches the first branch.
                when {
                    errorMessage.contains("not currently accepting") -> {
                        builder.setTitle(StringResources.reorderHeadsUp)
                            .setMessage(StringResources.rvcNotAcceptingOrders)
                            .setPositiveButton(StringResources.ok, NoOpDialogClickListener.instance)
                            .show()
                    }
                    errorMessage.contains("unknown stand_menu") -> {
                        // the menu has changed since the original order
                        builder.setTitle(StringResources.reorderHeadsUp)
                            .setMessage(StringResources.reorderMenuChangedMessage)
                            .setPositiveButton(StringResources.ok, IgnoreDialogClickListener.instance)
                            .show()
                    }
                    else -> {
                        builder.setTitle(StringResources.reorderHeadsUp)
                            .setMessage(StringResources.generalReorderErrorMessage)
                            .setPositiveButton(StringResources.ok, SilentDialogClickListener.instance)
                            .show()
                    }
                }
            } else {
                // order success
                val order = orderOrError as Order
                // The product type is set before branching, so both the reorder flow and the line
                // item dialog see it.
                order.setProductType(productType)
                if (order.getUnavailableLineItems().isNullOrEmpty()) {
                    fragment.startOrderAgainFlow(order)
                } else {
                    // there are unavailable items in the order
                    if (!order.getUnavailableLineItems().isNullOrEmpty()) {
                        fragment.showLineItemErrorDialog(order)
                    }
                }
            }
        }
    }
}
