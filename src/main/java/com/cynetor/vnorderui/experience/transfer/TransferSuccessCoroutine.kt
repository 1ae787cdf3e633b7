/*
 * Publishes the success state once every transfer has finished without an exception.
 */
package com.cynetor.vnorderui.experience.transfer

internal suspend fun transferSuccessCoroutine(viewModel: ExperienceTransferViewModel) {
    viewModel.transferStateMutable.value = ExperienceTransferViewModel.TransferState.Success.INSTANCE
}
