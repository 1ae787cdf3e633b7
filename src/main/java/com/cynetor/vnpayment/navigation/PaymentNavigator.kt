package com.cynetor.vnpayment.navigation

/** Puts the screens back as they were before the payment flow, once its result is handled. */
interface PaymentNavigator {
    fun rebuildNavStack()
}
