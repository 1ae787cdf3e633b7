package com.cynetor.vnpayment.data

/** The server had no payment method to remove. */
class PaymentRemovalFailedException(cause: Exception) : Exception(cause)
