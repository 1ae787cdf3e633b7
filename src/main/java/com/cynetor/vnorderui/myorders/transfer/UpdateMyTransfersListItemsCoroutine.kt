/*
 * Loads the user's items, builds transfer list items from them and publishes them to the view
 * model's UI state on the main thread; any exception instead ends loading and flags an error.
 */
package com.cynetor.vnorderui.myorders.transfer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateMyTransfersListItemsCoroutine(
    private val viewModel: MyTransfersFragmentViewModel
) {
    suspend fun execute() {
        try {
            val userItems = viewModel.melvoliaRepository.getUserItems()
            val transfersListItems = viewModel.buildListItems(userItems)

            withContext(Dispatchers.Main) {
                // If uiState holds null, the copy is skipped and the value stays null.
                viewModel.uiState.value =
                    viewModel.uiState.value?.copy(items = transfersListItems, isLoading = false)
            }
        } catch (exception: Exception) {
            withContext(Dispatchers.Main) {
                viewModel.uiState.value =
                    viewModel.uiState.value?.copy(isLoading = false, hasError = true)
                viewModel.uiState.value =
                    viewModel.uiState.value?.copy(hasError = false) // reset the error flag right away
            }
        }
    }
}
