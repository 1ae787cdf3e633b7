/*
 * Reads and writes the client-token reply as a JSON object with one key, client_token, through a
 * serializer written out in the companion.
 */
package com.cynetor.vnpayment.service

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.json.JsonInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonOutput
import kotlinx.serialization.json.json

/** The card processor's client token for the user (`braintree_customer_token.json`). */
class BraintreeTokenResponse(val clientToken: String?) {
    companion object : KSerializer<BraintreeTokenResponse> {
        override val descriptor: SerialDescriptor = SerialClassDescImpl("com.cynetor.vnpayment.service.BraintreeTokenResponse")

        /**
         * Hands back the companion itself, for calls that want the serializer by name.
         */
        val type: KSerializer<BraintreeTokenResponse> get() = this

        override fun deserialize(decoder: Decoder): BraintreeTokenResponse {
            // Only a JSON decoder works here; any other decoder fails the cast with a
            // ClassCastException.
            val obj = (decoder as JsonInput).decodeJson() as JsonObject
            // A missing client_token, a non-primitive one or a JSON null all give a null token
            // rather than an error.
            return BraintreeTokenResponse(obj.getPrimitiveOrNull("client_token")?.contentOrNull)
        }

        override fun serialize(encoder: Encoder, obj: BraintreeTokenResponse) {
            (encoder as JsonOutput).encodeJson(json { "client_token" to obj.clientToken })
        }
    }
}
