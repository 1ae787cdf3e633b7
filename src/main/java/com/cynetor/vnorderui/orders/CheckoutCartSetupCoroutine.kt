/*
 * Installs a loaded cart as the shared AppState cart, maps member affiliations onto it, then ends
 * the loading state and completes the checkout view setup.
 */
package com.cynetor.vnorderui.orders

import android.view.View
import app.cart.model.Cart
import app.cart.model.OrderBodies
import app.menu.model.MemberAffiliations
import com.cynetor.vnorder.AppState

internal suspend fun CheckoutFragment.setUpCartAndAffiliations(cart: Cart) {
    AppState.cart = cart
    AppState.cart?.let {
        // With no selected stand, an empty MemberAffiliations is mapped instead.
        OrderBodies.mapAffiliations(
            it,
            requireContext(),
            standsViewModel.selectedStand?.memberAffiliations ?: MemberAffiliations(),
        )
    }
    checkoutViewBinding.checkoutOptionsSeparatorView.visibility = View.GONE
    // the reordered cart is here: the lines hidden while it loaded show
    checkoutViewBinding.setLoading(false)
    setupVcBasedOnLoyaltyAsync()
    completeViewSetup()
}
