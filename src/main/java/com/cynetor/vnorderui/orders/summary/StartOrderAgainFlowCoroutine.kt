/*
 * Takes the current order summary's id, places a reorder through OrderService and passes the
 * result to ReorderResultCoroutine on the main thread. A dialog builder in the VNDialogFragment
 * style goes along with it. Without an order id it returns without doing anything.
 */
package com.cynetor.vnorderui.orders.summary

import androidx.appcompat.app.AlertDialog
import com.cynetor.vnorder.orders.service.OrderService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.cynetor.vnorderui.R.style as StyleResources

// Places a reorder of the current order and handles the result on the main thread.
internal class StartOrderAgainFlowCoroutine(
  val fragment: OrderSummaryFragment,
  val productType: String,
) {

  suspend fun run() {
    val order = fragment.getViewModel().getState().getValue()
    val orderId = order?.getOrderId() ?: return
    val service = OrderService(fragment.requireContext())
    // await suspends until the reorder request completes.
    val result = service.placeReorder(orderId).await()

    val alertDialog =
      AlertDialog
        .Builder(fragment.requireContext(), StyleResources.VNDialogFragment)
    withContext(Dispatchers.Main) {
      ReorderResultCoroutine(this@StartOrderAgainFlowCoroutine, result, alertDialog).run()
    }
  }

}
