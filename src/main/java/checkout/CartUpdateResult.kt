package checkout

/** A card result that updates the cart: the card stored for the fan (CheckoutPaymentResultCoroutine). */
typealias CartUpdateResult = com.cynetor.vnpayment.model.PaymentMethodResponse
