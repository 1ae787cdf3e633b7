/*
 * Fetches the user's items on the IO dispatcher into the caller's ObjectRef, then looks for the
 * item whose UUID equals experienceUuid and shows its transfer item, or an experience-not-found
 * error when no item matches.
 */
package com.cynetor.vnorderui.orders

import android.util.Log
import app.cart.model.UserItem
import app.resources.StringResources
import com.cynetor.vnorder.melvolia.service.ServerError
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a transferred experience item from Melvolia.
 */
internal suspend fun TransferredAwardedExperiencesFragment.loadTransferredExperience(
    userItems: Ref.ObjectRef<List<UserItem>?>,
) {
    // Any failure other than cancellation falls through to resetUserItems and still reaches the
    // lookup below.
    try {
        withContext(Dispatchers.IO) {
            userItems.element = setUpStateUserItems()
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of being logged as a server
        // failure.
        if (e is CancellationException) {
            throw e
        } else {
            if (e is ServerError) {
                Log.e("TransferAwardExpFrag", "Received 404 when getting user items from Melvolia", e)
            } else {
                Log.e("TransferAwardExpFrag", "Error response from Melvolia", e)
            }
        }
        resetUserItems()
    }
    // If the ref is still null after loading, nothing is shown, neither an item nor an error.
    userItems.element?.let { items ->
        selectedItem = items.firstOrNull { it.getUuid() == experienceUuid }
        // An empty list also lands here, since firstOrNull returns null.
        if (selectedItem == null) {
            showError(getString(StringResources.experience_not_found))
        }
        selectedItem?.let {
            val transferItem = transfersViewModel.findTransferItem(items, experienceUuid!!)
            showTransferItem(transferItem)
        }
    }
}
