/*
 * Turns a reorder result into UI. A null or HttpError result shows one of three alert dialogs,
 * chosen by the lowercased error text. Any other result is used as an Order: it is stored in
 * AppState and handed to one of three OrderSummaryFragment steps. It runs on the main thread, as
 * its caller arranges.
 */
package com.cynetor.vnorderui.orders.summary

import android.util.Log
import androidx.appcompat.app.AlertDialog
import app.cart.model.Order
import com.cynetor.vncore.http.HttpError
import com.cynetor.vnorder.AppState
import java.util.Locale
import com.cynetor.vnorderui.R.string as StringResources

internal class ReorderResultCoroutine(
  private val parent: StartOrderAgainFlowCoroutine,
  private val reorderResult: Any?,
  private val alertBuilder: AlertDialog.Builder,
) {

  // Shows a dialog when the reorder failed, otherwise stores the new order and continues to checkout.
  fun run(): Any? {
    // A null result carries no message, so it falls through to the general error dialog.
    if (reorderResult == null || reorderResult is HttpError) {
      val errorMessage =
        (reorderResult as? HttpError)?.getErrorMessage()?.lowercase(Locale.getDefault())
      // Both checks compare lowercased text. A "not currently accepting" message wins over the
      // "unknown stand_menu" check.
      return if (errorMessage?.contains("not currently accepting") == true) {
        alertBuilder
          .setTitle(StringResources.reorderHeadsUp)
          .setMessage((StringResources.rvcNotAcceptingOrders))
          .setPositiveButton(StringResources.ok, NoOpDialogClickListenerA)
          .show()
      } else {
        val menuError =
          (reorderResult as? HttpError)?.getErrorMessage()?.lowercase(Locale.getDefault())
        if (menuError?.contains("unknown stand_menu") == true) {
          alertBuilder
            .setTitle(StringResources.reorderHeadsUp)
            .setMessage(StringResources.reorderMenuChangedMessage)
            .setPositiveButton(StringResources.ok, NoOpDialogClickListenerB)
            .show()
        } else {
          alertBuilder
            .setTitle(StringResources.reorderHeadsUp)
            .setMessage((StringResources.generalReorderErrorMessage))
            .setPositiveButton(StringResources.ok, NoOpDialogClickListenerC)
            .show()
        }
      }
    } else {
      val reorderedOrder = reorderResult as Order?
      reorderedOrder?.setProductType(parent.productType)
      // The order is stored as both the selected and the next order before any fragment step runs.
      AppState.selectedOrder = reorderedOrder
      AppState.INSTANCE.setNextOrder(reorderedOrder)
      val purchasedItems = reorderedOrder?.getPurchasedItems()
      val unavailableIds = reorderedOrder?.getAvailableItems()

      // Purchased items plus a non-empty getAvailableItems list lead to the line-item error
      // dialog. Purchased items alone go straight to checkout. No purchased items lead to
      // combining similar line items first.
      return if (!purchasedItems.isNullOrEmpty()) {
        if (!unavailableIds.isNullOrEmpty()) {
          OrderSummaryFragment.showLineItemErrorDialog(parent.fragment, reorderedOrder)
        } else {
          OrderSummaryFragment.performCheckoutForReorder(parent.fragment, reorderedOrder)
        }
      } else {
        OrderSummaryFragment.combineSimilarLineItemsBeforeCheckout(
          parent.fragment,
          reorderedOrder,
        )
      }
    }
  }

}
