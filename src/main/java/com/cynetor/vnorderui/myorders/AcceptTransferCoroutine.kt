/*
 * Accepts a transfer by id through the repository and returns null on success or an error message
 * for display on failure.
 */
package com.cynetor.vnorderui.myorders

import android.util.Log
import app.resources.StringResources
import com.cynetor.vnorder.melvolia.service.TransferProcessingException

suspend fun acceptTransferCoroutine(
    viewModel: MyOrdersViewModel,
    transferId: String
): String? {
    return try {
        val result = viewModel.transferRepository.acceptTransfer(transferId)
        Log.d("MyOrdersVM", "Transfer success: $result")
        null

    } catch (e: Exception) {
        Log.e("MyOrdersVM", "Transfer failed", e)
        // Processing exceptions supply their own message; any other failure gets the generic
        // localized transfer error text.
        when (e) {
            is TransferProcessingException -> e.message!!
            else -> viewModel.context.getString(StringResources.transfer_unknown_error)
        }
    }
}
