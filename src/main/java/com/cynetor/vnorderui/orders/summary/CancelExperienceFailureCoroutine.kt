package com.cynetor.vnorderui.orders.summary

import com.cynetor.vnorder.melvolia.service.TransferProcessingException

/**
 * Receives the exception thrown while cancelling the transfer, on the main thread.
 */
internal class CancelExperienceFailureCoroutine(
  private val parent: CancelExperienceAsyncCoroutine,
  private val e: Exception,
) {

  // Only transfer processing errors pass their message on to the failure callback.
  fun run() {
    val transferProcessingException: TransferProcessingException? =
      if (e is TransferProcessingException) e else null
    // Other exceptions pass null, so the callback must accept null.
    parent.failure.invoke(transferProcessingException?.message)
  }

}
