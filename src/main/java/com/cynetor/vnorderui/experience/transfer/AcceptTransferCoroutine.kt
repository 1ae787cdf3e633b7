package com.cynetor.vnorderui.experience.transfer

class AcceptTransferCoroutine(private val handler: AcceptTransferHandler) {

    suspend fun start() {
        val result =
            handler.myOrdersViewModel.fetchOrderNumber(handler.request.transferId)
        // A null order number is treated as a failed accept.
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
