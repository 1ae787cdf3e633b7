package com.cynetor.vnpayment.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.cynetor.vnpayment.service.PaymentMethodException
import com.cynetor.vnpayment.service.PaymentService

/** Gets the user's client token for the card processor from the ordering server. */
class BraintreeViewModel(application: Application) : AndroidViewModel(application) {
    suspend fun fetchClientToken(): String =
        PaymentService(getApplication()).fetchPaymentMethodsAsync().await()?.clientToken
            ?: throw PaymentMethodException("No client token")
}
