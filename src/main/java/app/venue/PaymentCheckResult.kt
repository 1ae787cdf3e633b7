package app.venue

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.json.JsonInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonOutput
import kotlinx.serialization.json.json
import kotlinx.serialization.json.jsonArray

/** The ordering server's user record (`api/users/{uuid}`) as far as its roles go. */
class PaymentCheckResult(val roles: List<String>) {

    /** The user holds a preferred card (the server grants the role for the card the user stored). */
    fun hasPreferredCardHolderRole(): Boolean = "preferred_card_holder" in roles

    companion object {
        val parser: KSerializer<PaymentCheckResult> = object : KSerializer<PaymentCheckResult> {
            override val descriptor: SerialDescriptor = SerialClassDescImpl("app.venue.PaymentCheckResult")

            override fun deserialize(decoder: Decoder): PaymentCheckResult {
                val obj = (decoder as JsonInput).decodeJson() as JsonObject
                return PaymentCheckResult(obj.getArrayOrNull("roles")?.mapNotNull { it.primitive.contentOrNull } ?: emptyList())
            }

            override fun serialize(encoder: Encoder, obj: PaymentCheckResult) {
                (encoder as JsonOutput).encodeJson(json { "roles" to jsonArray { obj.roles.forEach { +it } } })
            }
        }
    }
}
