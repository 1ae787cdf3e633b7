/*
 * Reads and writes this JSON shape by hand, with every level optional.
 */
package com.cynetor.vncore.service

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.json.JsonInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonOutput
import kotlinx.serialization.json.json

/** The ticketing account's answer to a JWT sign-in: its email and preference flag under `other`. */
class ErrorInfo(val other: Other?) {
    class Other(val email: String?, val preferenceValue: Boolean?)

    companion object : KSerializer<ErrorInfo> {
        override val descriptor: SerialDescriptor = SerialClassDescImpl("com.cynetor.vncore.service.ErrorInfo")

        fun serializer(): KSerializer<ErrorInfo> = this

        override fun deserialize(decoder: Decoder): ErrorInfo {
            val obj = (decoder as JsonInput).decodeJson() as JsonObject
            // No "other" object gives other = null; inside it, a missing email or
            // preference_value, or a non-boolean preference, gives null.
            return ErrorInfo(obj.getObjectOrNull("other")?.let {
                Other(it.getPrimitiveOrNull("email")?.contentOrNull, it.getPrimitiveOrNull("preference_value")?.booleanOrNull)
            })
        }

        override fun serialize(encoder: Encoder, obj: ErrorInfo) {
            (encoder as JsonOutput).encodeJson(json {
                // Writes an empty object when other is null; otherwise both keys are written, even
                // when their values are null.
                obj.other?.let { "other" to json { "email" to it.email; "preference_value" to it.preferenceValue } }
            })
        }
    }
}
