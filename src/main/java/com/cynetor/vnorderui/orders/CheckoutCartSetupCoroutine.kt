package com.cynetor.vnorderui.orders

import android.view.View
import cart.Cart
import app.cart.model.OrderBodies
import app.menu.model.MemberAffiliations
import com.cynetor.vnorder.AppState

internal suspend fun CheckoutFragment.setUpCartAndAffiliations(cart: Cart) {
    AppState.cart = AppState.currentOrder
    AppState.cart = cart
    // Affiliations fall back to an empty MemberAffiliations when the stand or its affiliations are
    // missing.
    AppState.cart?.let {
        OrderBodies.mapAffiliations(
            it,
            requireContext(),
            standViewModel.stand?.memberAffiliations ?: MemberAffiliations(),
        )
    }
    checkoutViewBinding.checkoutOptionsSeparatorView.visibility = View.GONE
    setupVcBasedOnLoyaltyAsync()
    completeViewSetup()
}
