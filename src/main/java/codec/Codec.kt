package codec

import kotlinx.serialization.KSerializer

/** Text and byte encoding of serializable values, as app.json.JsonCodec gives it. */
interface Codec {
    fun <T> encodeToString(data: T, serializer: KSerializer<T>): String
    fun <T> encodeToBytes(data: T, serializer: KSerializer<T>): ByteArray
    fun <T> decodeFromString(data: String, serializer: KSerializer<T>?): T?
}
