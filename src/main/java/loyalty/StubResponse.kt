/*
 * Reads and writes the ticketing service's account reply by hand, and only as JSON. Both
 * directions cast the decoder or encoder to its JSON kind, so any other format fails with a
 * ClassCastException.
 */
package loyalty

import com.cynetor.vnticket.model.Stub
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.json.JsonInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonOutput
import kotlinx.serialization.json.json

/** The ticketing service's answer: its account under `data`. */
class StubResponse(val data: Stub.TicketingAccount?) {
    companion object : KSerializer<StubResponse> {
        override val descriptor: SerialDescriptor = SerialClassDescImpl("loyalty.StubResponse")

        override fun deserialize(decoder: Decoder): StubResponse {
            val obj = (decoder as JsonInput).decodeJson() as JsonObject
            // A missing or non-object `data` gives a response with a null account. When `data` is
            // present, external_id and email must be primitives or getPrimitive throws. name and
            // the two display ids fall back to null, and is_sth falls back to false.
            return StubResponse(obj.getObjectOrNull("data")?.let {
                Stub.TicketingAccount(
                    it.getPrimitive("external_id").content,
                    it.getPrimitive("email").content,
                    it.getPrimitiveOrNull("name")?.contentOrNull,
                    it.getPrimitiveOrNull("is_sth")?.booleanOrNull ?: false,
                    it.getPrimitiveOrNull("display_account_id")?.contentOrNull,
                    it.getPrimitiveOrNull("current_display_account_id")?.contentOrNull
                )
            })
        }

        override fun serialize(encoder: Encoder, obj: StubResponse) {
            (encoder as JsonOutput).encodeJson(json {
                // Writes external_id, email, name and is_sth; with no account the output is `{}`.
                obj.data?.let { "data" to json { "external_id" to it.externalId; "email" to it.email; "name" to it.name; "is_sth" to it.isSth } }
            })
        }
    }
}
