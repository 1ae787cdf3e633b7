/*
 * Runs a fixed series of view-setup calls on the fragment held by the setup object, then adds UI
 * that depends on the shared cart's type.
 */
package com.cynetor.vnorderui.orders

import com.cynetor.vnorder.AppState
import app.order.model.OrderType as ItemType

class CompleteViewSetupCoroutine(private val setup: CheckoutCompleteViewSetup) {
    fun run() {
        with (setup.fragment) {
            handleTitleLabels()
            handleDeliveryUpdateButtonVisibility()
            handlePromoCodeVisibility()
            handleServiceChargeVisibility()
            handleUIForMenuLoading()
            handleOrderAhead()
            handleVcCheckoutToggleVisibility()
            updateCheckoutViews()

            // A null cart, or a type other than experience or food, matches neither branch, so
            // only the shared setup above applies.
            when (AppState.cart?.type) {
                ItemType.EXPERIENCE.value -> {
                    handleUIForExperienceCart()
                }
                ItemType.FOOD.value -> {
                    setUpTipRecyclerView()
                }
            }
        }
    }
}
