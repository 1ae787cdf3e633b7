/*
 * Maps a transfer between its JSON object and its fields by hand. id, created_at and updated_at
 * are required, while the recipient and the accepted and canceled times may be absent or null.
 */
package response

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.json.JsonInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonOutput
import kotlinx.serialization.json.json

/** A marketplace transfer as the transfer API answers it. */
class TransferResponse(
    val id: String,
    val recipientEmail: String?,
    val createdAt: String,
    val updatedAt: String,
    val acceptedAt: String?,
    val canceledAt: String?
) {
    companion object : KSerializer<TransferResponse> {
        override val descriptor: SerialDescriptor = SerialClassDescImpl("response.TransferResponse")

        fun serializer(): KSerializer<TransferResponse> = this

        override fun deserialize(decoder: Decoder): TransferResponse {
            val obj = (decoder as JsonInput).decodeJson() as JsonObject
            // Gives a key's text, or null when the key is missing or holds JSON null.
            fun text(key: String) = obj.getPrimitiveOrNull(key)?.contentOrNull
            // The !! make a missing or null id, created_at or updated_at throw a
            // NullPointerException instead of building a partial transfer.
            return TransferResponse(text("id")!!, text("recipient_email"), text("created_at")!!, text("updated_at")!!,
                text("accepted_at"), text("canceled_at"))
        }

        /**
         * Always writes all six keys, with null values written as JSON null.
         */
        override fun serialize(encoder: Encoder, obj: TransferResponse) {
            (encoder as JsonOutput).encodeJson(json {
                "id" to obj.id; "recipient_email" to obj.recipientEmail; "created_at" to obj.createdAt
                "updated_at" to obj.updatedAt; "accepted_at" to obj.acceptedAt; "canceled_at" to obj.canceledAt
            })
        }
    }
}
