/*
 * Maps a failed transfer's exception to an error state and publishes it through the view model's
 * mutable transfer state.
 */
package com.cynetor.vnorderui.experience.transfer

import com.cynetor.vnorder.melvolia.service.ServerError
import com.cynetor.vnorder.melvolia.service.TransferProcessingException

internal suspend fun transferErrorCoroutine(viewModel: ExperienceTransferViewModel, e: Exception) {
    // Only processing exceptions pass their message on; server errors and any other exception fall
    // back to fixed unknown states.
    viewModel.transferStateMutable.value = when (e) {
        is TransferProcessingException -> ExperienceTransferViewModel.TransferState.TransferError(e.message!!)
        is ServerError -> ExperienceTransferViewModel.TransferState.UnknownTransferError.INSTANCE
        else -> ExperienceTransferViewModel.TransferState.UnknownError.INSTANCE
    }
}
