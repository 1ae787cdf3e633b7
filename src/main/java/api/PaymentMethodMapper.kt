package api

import com.cynetor.vnpayment.data.PaymentMethod
import com.cynetor.vnpayment.model.PaymentMethodResponse

/** The server's payment method as the row the `vnpayment_db` cache keeps. */
object PaymentMethodMapper {
    fun map(response: PaymentMethodResponse): PaymentMethod =
        PaymentMethod(response.id!!, response.paymentType!!, response.cardType, response.lastFour, response.name)
}
