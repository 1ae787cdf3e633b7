/*
 * When a payment method changes, fetches the subscriber status on the IO dispatcher, reads the
 * preferred card holder role from it, and passes that flag to setState along with the stored
 * variant and season ticket flag.
 */
package com.cynetor.vnorderui.experience.details

import android.util.Log
import com.cynetor.vnpayment.data.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.venue.PaymentCheckResult

internal suspend fun ExperienceDetailViewModel.onPaymentMethodChanged(paymentMethod: PaymentMethod?) {
    // Only look up the preferred card holder status when a payment method was chosen
    val paymentCheckResult: PaymentCheckResult? = if (paymentMethod != null) {
        withContext(Dispatchers.IO) {
            push.loginFlow.checkSubscriberStatus()
        }
    } else {
        null
    }

    val isPreferredCardHolder = paymentCheckResult?.hasPreferredCardHolderRole()

    Log.d("ExperienceDetailVM", "Payment method changed: $paymentMethod")
    // A null payment method or a null role result is passed on as false.
    setState(_currentVariant, isSeasonTicketHolder, isPreferredCardHolder ?: false, true)
}
