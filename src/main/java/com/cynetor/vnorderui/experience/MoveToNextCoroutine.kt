/*
 * Adds the fragment's current experience to the cart and waits for that job to finish. Only then,
 * on the main thread, does it open checkout and dismiss the fragment.
 */
package com.cynetor.vnorderui.experience

import com.cynetor.vnorder.stands.model.Item
import com.cynetor.vnorderui.orders.AddToCartViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun moveToNextCoroutine(fragment: MetadataManagerFragment) {
    val addToCartViewModel: AddToCartViewModel = fragment.addToCartViewModel
    // These reads use !!, so a missing item, collector, count or event throws before anything is
    // added.
    val experience: Item = fragment.item!!
    val variantId: Int = fragment.metadataCollector?.count!!
    val variant = fragment.metadataCollector?.event!!
    val metadataMap = fragment.metadataCollector?.metadataMap

    val deferred: Deferred<Unit> = addToCartViewModel.addItemToCart(
        experience,
        variantId,
        variant,
        metadataMap,
        fragment.standsViewModel.isPendingChanges,
        fragment.standsViewModel.isDeliveryEnabled
    )

    // If the add fails, await rethrows the failure, so neither checkout nor dismiss runs.
    deferred.await()

    withContext(Dispatchers.Main) {
        fragment.experienceDetailDelegate?.navigateToCheckout()
        fragment.dismiss()
    }
}
