/*
 * Forwards a payment result to the repository's savePayment.
 */
package com.cynetor.vnorderui.experience.details

import kc.PaymentResult

internal suspend fun ExperienceDetailViewModel.savePaymentMethod(payment: PaymentResult) =
    paymentRepository().savePayment(payment)
