/*
 * Makes the full VC checkout section visible on the loyalty coroutine's fragment.
 */
package com.cynetor.vnorderui.orders

class ShowFullVcCheckoutCoroutine(private val loyalty: CheckoutFragmentLoyaltyCoroutine) {

    fun run() {
        loyalty.fragment.handleFullVcCheckoutVisibility(true)
        loyalty.fragment.standsViewModel3
    }

}
