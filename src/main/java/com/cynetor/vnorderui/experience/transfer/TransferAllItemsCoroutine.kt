/*
 * Starts one concurrent child coroutine per id in the transfer data, each sending one transfer
 * request.
 */
package com.cynetor.vnorderui.experience.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.transferAllItemsCoroutine(viewModel: ExperienceTransferViewModel, data: ExperienceTransferFragment.Data) {
    data.ids.forEach { id ->
        launch {
            transferEmailSendJob(id, data, viewModel)
        }
    }
}
