/*
 * Adds a menu item to the cart, waits for the add to finish, then opens the checkout screen. A
 * null item throws before anything is added, and navigation happens only after the add completes.
 */
package com.cynetor.vnorderui.experience

import androidx.navigation.Navigation
import app.menu.model.Event
import app.menu.model.MenuItem
import app.resources.ResourceIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ExperienceDetailFragment.addItemAndNavigate(it: MenuItem?, totalExperiences: Int, event: Event) {
    ExperienceDetailFragment.`access$getAddToCartViewModel$p`(this).addItemToCart(
        it!!, totalExperiences, event, null,
        ExperienceDetailFragment.`access$getStandsViewModel$p`(this).isPendingChanges,
        ExperienceDetailFragment.`access$getStandsViewModel$p`(this).isDeliveryEnabled
    ).await()
    // Navigation touches the fragment's views, so it is switched to the main dispatcher; the add
    // itself runs in the caller's context.
    withContext(Dispatchers.Main) {
        Navigation.findNavController(ExperienceDetailFragment.`access$getBinding$p`(this@addItemAndNavigate).root).navigate(ResourceIds.checkoutFragment)
    }
}
