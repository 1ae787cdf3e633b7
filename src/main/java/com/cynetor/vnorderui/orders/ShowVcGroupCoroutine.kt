/*
 * Makes the VC group visible on the loyalty coroutine's fragment.
 */
package com.cynetor.vnorderui.orders

class ShowVcGroupCoroutine(private val loyalty: CheckoutFragmentLoyaltyCoroutine) {

    fun run() {
        loyalty.fragment.setVcGroupVisibility(true)
    }

}
