/*
 * Runs the accept step of a transfer: asks the handler's orders view model for an order number by
 * transfer id and reports success with it, or failure when it is null.
 */
package com.cynetor.vnorderui.experience.transfer

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AcceptTransferCoroutine(private val handler: AcceptTransferHandler, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = start()

    suspend fun start() {
        val result =
            handler.myOrdersViewModel.fetchOrderNumber(handler.request.transferId)
        if (result != null) {
            AcceptMarketplaceTransferDialogFragment.onAcceptSucceeded(
                handler.fragment,
                result
            )
        } else {
            AcceptMarketplaceTransferDialogFragment.onAcceptFailed(handler.fragment)
        }
    }
}
