/*
 * Runs every transfer request on the IO dispatcher, then sets the success state on the main
 * thread; any exception is logged and becomes an error state on the main thread instead.
 */
package com.cynetor.vnorderui.experience.transfer

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun transferItemsCoroutine(viewModel: ExperienceTransferViewModel, data: ExperienceTransferFragment.Data) {
    try {
        // withContext returns only after every launched child finishes, and rethrows if any child
        // fails, so success is set only when all transfers completed.
        withContext(Dispatchers.IO) {
            transferAllItemsCoroutine(viewModel, data)
        }

        withContext(Dispatchers.Main) {
            transferSuccessCoroutine(viewModel)
        }

    } catch (e: Exception) {
        // Handle errors on the main thread
        Log.e("ExperienceTransferVM", "Transfer failed", e)
        withContext(Dispatchers.Main) {
            transferErrorCoroutine(viewModel, e)
        }
    }
}
