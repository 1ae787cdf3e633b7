package com.cynetor.vnpayment.service

/** The user has no stored payment method (404). */
class PaymentNotFoundException : Exception()
