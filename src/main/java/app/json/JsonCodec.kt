/*
 * Turns values into JSON text or UTF-8 bytes and parses JSON text back, using one shared Json
 * instance and the serializer each caller supplies.
 */
package app.json

import codec.Codec
import java.nio.charset.StandardCharsets
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

object JsonCodec : Codec {

    private val json = Json(
        JsonConfiguration(
            false,
            false
        )
    )

    override fun <T> encodeToString(
        data: T,
        serializer: KSerializer<T>
    ): String {
        return json.stringify(serializer, data)
    }

    override fun <T> encodeToBytes(
        data: T,
        serializer: KSerializer<T>
    ): ByteArray {
        // Gives the UTF-8 bytes of the same text that encodeToString returns.
        return json.stringify(serializer, data).toByteArray(StandardCharsets.UTF_8)
    }

    override fun <T> decodeFromString(
        data: String,
        serializer: KSerializer<T>?
    ): T? {
        // A missing serializer gives null instead of an error.
        if (serializer == null) {
            return null
        }
        // Plain strings are handed back unchanged instead of being parsed as JSON.
        if (serializer::class.qualifiedName == "kotlinx.serialization.internal.StringSerializer") {
            // Example: data abc comes back as abc, whereas parsing it would need the quoted JSON
            // form "abc".
            return data as T
        }
        return json.parse(serializer, data)
    }

}
