/*
 * Reads and writes the configuration JSON by hand and fills the device- and config-dependent parts
 * of an Environment.
 */
package com.cynetor.vncore.model

import android.content.Context
import android.os.Build
import com.cynetor.vncore.CyneTor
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
import java.util.UUID

/**
 * The host app's configuration JSON given to [CyneTor.initialize]: the environment host (a URL,
 * which may hold `%1$s` environment, `%2$s` region and `%3$s` version), the sections shown, and
 * the cache age of responses.
 */
class VNConfiguration(
    val environment: String? = null,
    val section: Section? = null,
    val maxStale: Int = 0
) {
    class Section(val items: List<String>?)

    /** Completes the environment from the network with this config and the device. */
    fun resolve(environment: Environment, context: Context): Environment {
        /**
         * For package a.b on Android 13 this gives "a.b (Android 13)".
         */
        environment.userAgent = "${context.packageName} (Android ${Build.VERSION.RELEASE})"
        /**
         * Each call makes a new random session id, which is sent as VNSession-Id.
         */
        environment.sessionId = UUID.randomUUID().toString()
        environment.maxStale = maxStale
        /**
         * Changes and returns the same instance that was passed in.
         */
        return environment
    }

    companion object : KSerializer<VNConfiguration> {
        override val descriptor: SerialDescriptor = SerialClassDescImpl("com.cynetor.vncore.model.VNConfiguration")

        fun serializer(): KSerializer<VNConfiguration> = this

        /**
         * A missing or non-integer max_stale becomes 0; each section item must be a JSON
         * primitive, or the primitive access throws.
         */
        override fun deserialize(decoder: Decoder): VNConfiguration {
            val obj = (decoder as JsonInput).decodeJson() as JsonObject
            return VNConfiguration(
                obj.getPrimitiveOrNull("environment")?.contentOrNull,
                obj.getObjectOrNull("section")?.let { s -> Section(s.getArrayOrNull("items")?.map { it.primitive.content }) },
                obj.getPrimitiveOrNull("max_stale")?.intOrNull ?: 0
            )
        }

        /**
         * The environment and max_stale keys are always written; section is written only when both
         * it and its items exist, so a section with null items is dropped.
         */
        override fun serialize(encoder: Encoder, obj: VNConfiguration) {
            (encoder as JsonOutput).encodeJson(json {
                "environment" to obj.environment
                obj.section?.items?.let { items -> "section" to json { "items" to jsonArray { items.forEach { +it } } } }
                "max_stale" to obj.maxStale
            })
        }
    }
}
