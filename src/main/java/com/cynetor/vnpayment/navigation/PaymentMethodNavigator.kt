package com.cynetor.vnpayment.navigation

import androidx.fragment.app.FragmentManager
import com.cynetor.vnpayment.PaymentState
import com.cynetor.vnpayment.protocol.PaymentSelectionResultListener

/**
 * Opens the payment-method flow of the screen that processes payments ([PaymentState]'s
 * processable fragment) for a listener, and pops back to the calling screen once it is handled.
 */
class PaymentMethodNavigator(private val fragmentManager: FragmentManager?) : PaymentNavigator {

    fun addPaymentMethod(listener: PaymentSelectionResultListener) {
        val fragment = PaymentState.INSTANCE.paymentProcessableFragment ?: return
        // the flow opens its card form from the fragment: it joins this screen first, on the back stack that
        // rebuildNavStack pops
        if (!fragment.isAdded) {
            fragmentManager?.beginTransaction()?.add(fragment, "PaymentFragment")
                ?.addToBackStack("CyneTor.PaymentProcessableFragment")?.commit()
            fragmentManager?.executePendingTransactions()
        }
        fragment.processPayment(listener)
    }

    override fun rebuildNavStack() {
        fragmentManager?.popBackStack()
    }
}
