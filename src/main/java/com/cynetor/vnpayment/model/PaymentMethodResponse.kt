/*
 * The companion is the class's serializer, reading and writing a JSON object by hand with
 * snake_case keys (last_4 for lastFour). It works only with the JSON decoder and encoder, since
 * both directions cast to them.
 */
package com.cynetor.vnpayment.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.json.JsonInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonOutput
import kotlinx.serialization.json.json

/** The user's stored payment method as `api/users/{uuid}/payment_methods.json` gives it. */
class PaymentMethodResponse(
    val id: String?,
    val paymentType: String?,
    val cardType: String?,
    val lastFour: String?,
    val name: String?
) {
    companion object : KSerializer<PaymentMethodResponse> {
        /**
         * Names the class but declares no elements.
         */
        override val descriptor: SerialDescriptor = SerialClassDescImpl("com.cynetor.vnpayment.model.PaymentMethodResponse")

        /**
         * Returns the companion itself.
         */
        val type: KSerializer<PaymentMethodResponse> get() = this

        override fun deserialize(decoder: Decoder): PaymentMethodResponse {
            // A decoder other than JSON, or a body that is not an object, throws on these casts.
            val obj = (decoder as JsonInput).decodeJson() as JsonObject
            // Each field is the value's string content. A missing key, a JSON null or a
            // non-primitive value gives null; for example, {"last_4":"4242"} gives lastFour "4242"
            // and null for all the rest.
            return PaymentMethodResponse(
                obj.getPrimitiveOrNull("id")?.contentOrNull,
                obj.getPrimitiveOrNull("payment_type")?.contentOrNull,
                obj.getPrimitiveOrNull("card_type")?.contentOrNull,
                obj.getPrimitiveOrNull("last_4")?.contentOrNull,
                obj.getPrimitiveOrNull("name")?.contentOrNull
            )
        }

        /**
         * Writes the same five keys that deserialize reads, so a round trip keeps every field.
         */
        override fun serialize(encoder: Encoder, obj: PaymentMethodResponse) {
            (encoder as JsonOutput).encodeJson(json {
                "id" to obj.id
                "payment_type" to obj.paymentType
                "card_type" to obj.cardType
                "last_4" to obj.lastFour
                "name" to obj.name
            })
        }
    }
}
