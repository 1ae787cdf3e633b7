package com.cynetor.vnpayment.converter

import com.braintreepayments.api.dropin.DropInResult
import com.braintreepayments.api.models.CardNonce
import com.cynetor.vnpayment.protocol.PaymentResult

/**
 * The card processor's drop-in result as the PaymentResult that is posted to the user's payment
 * methods: the card's nonce, type, last four digits and cardholder name. A result that holds no
 * card nonce gives null.
 */
object BraintreeDropInConverter {
    fun convert(result: DropInResult): PaymentResult? {
        val card = result.paymentMethodNonce as? CardNonce ?: return null
        return PaymentResult(card.nonce, card.cardType, card.lastFour, result.cardholderName)
    }
}
