/*
 * Builds and parses the credentials body of an access-token request, by hand on the JSON tree. The
 * serializer writes only the keys whose values are set, and the parser accepts any subset of them.
 * So a request carrying only a jwt round-trips with the same single key.
 */
package model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.json.JsonInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonOutput
import kotlinx.serialization.json.json

/** The body of `api/v2/access_tokens.json`: `{"credentials": {"uuid": ...}}` or `{"credentials": {"jwt": ...}}`. */
class AccessTokenRequest {
    var credentials: Credentials? = null

    class Credentials(val uuid: String? = null, val jwt: String? = null)

    companion object : KSerializer<AccessTokenRequest> {
        override val descriptor: SerialDescriptor = SerialClassDescImpl("model.AccessTokenRequest")

        /**
         * Returns the companion itself, so callers can ask AccessTokenRequest.serializer() as they
         * would for a generated serializer.
         */
        fun serializer(): KSerializer<AccessTokenRequest> = this

        override fun deserialize(decoder: Decoder): AccessTokenRequest {
            val obj = (decoder as JsonInput).decodeJson() as JsonObject
            return AccessTokenRequest().apply {
                credentials = obj.getObjectOrNull("credentials")?.let {
                    Credentials(it.getPrimitiveOrNull("uuid")?.contentOrNull, it.getPrimitiveOrNull("jwt")?.contentOrNull)
                }
            }
        }

        override fun serialize(encoder: Encoder, obj: AccessTokenRequest) {
            (encoder as JsonOutput).encodeJson(json {
                // With no credentials the body is `{}`. Credentials(jwt = "abc") gives
                // `{"credentials":{"jwt":"abc"}}`, and when both fields are set both keys are
                // written.
                obj.credentials?.let { c ->
                    "credentials" to json {
                        c.uuid?.let { "uuid" to it }
                        c.jwt?.let { "jwt" to it }
                    }
                }
            })
        }
    }
}
