package codec

import kotlinx.serialization.KSerializer

/** Encodes and decodes values with their serializers. */
interface Codec {
    fun <T> encodeToString(data: T, serializer: KSerializer<T>): String

    fun <T> encodeToBytes(data: T, serializer: KSerializer<T>): ByteArray

    fun <T> decodeFromString(data: String, serializer: KSerializer<T>?): T?
}
