/*
 * Turns off the Vc setting and refreshes the complete-order button text.
 */
package com.cynetor.vnorderui.orders

fun CheckoutFragment.hideCheckoutLoading() {
                setVcEnabled(false)
                setCompleteOrderButtonText()
            }
