/*
 * Cancels a transfer from a suspending context, then hands the outcome to a success or failure
 * helper on the main thread. That helper invokes the matching callback given here.
 */
package com.cynetor.vnorderui.orders.summary

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CancelExperienceAsyncCoroutine(
  private val viewModel: OrderSummaryViewModel,
  private val transferId: String,
  val success: () -> Unit,
  val failure: (String?) -> Unit,
) {

  // Cancels the transfer and reports the outcome on the main thread.
  suspend fun run() {
    // Any exception, not only transfer errors, takes the failure path.
    try {
      viewModel.getTransferService().cancelTransfer(transferId)

      withContext(Dispatchers.Main) {
        CancelExperienceSuccessCoroutine(this@CancelExperienceAsyncCoroutine).run()
      }
    } catch (e: Exception) {
      withContext(Dispatchers.Main) {
        CancelExperienceFailureCoroutine(this@CancelExperienceAsyncCoroutine, e).run()
      }
    }
  }

}
