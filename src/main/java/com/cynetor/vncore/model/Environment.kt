/*
 * Converts the environment JSON to and from Environment by hand, reading each nested object and
 * field as optional, so absent keys leave null properties.
 */
package com.cynetor.vncore.model

import app.venue.Venue
import com.cynetor.vncore.http.OAuth
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonOutput
import kotlinx.serialization.json.json

/**
 * The SDK's environment: the hosts of its services (from `v1/env`), its organization and venues,
 * and what the config and the device add (user agent, session, cache age, OAuth signer).
 */
class Environment(
    var endpoint: Endpoint? = null,
    var serviceBaseUrls: ServiceBaseUrls? = null,
    var organization: Organization? = null,
    var venues: List<Venue>? = null
) {
    /**
     * Set after decoding, by EnvironmentService and VNConfiguration.resolve; serialize writes none
     * of these four, so they are lost on a round trip.
     */
    var oAuth: OAuth? = null
    var userAgent: String? = null
    var sessionId: String? = null
    /**
     * Cache age copied from the configuration; 0 until resolve runs.
     */
    var maxStale: Int = 0

    class Endpoint(val url: String?)

    class ServiceBaseUrls(val baseUrl: String?)

    class Organization(val id: String?)

    companion object : KSerializer<Environment> {
        override val descriptor: SerialDescriptor = SerialClassDescImpl("com.cynetor.vncore.model.Environment")

        fun serializer(): KSerializer<Environment> = this

        /**
         * Works only with a JSON decoder: the casts to JsonInput and JsonObject throw otherwise.
         */
        override fun deserialize(decoder: Decoder): Environment {
            val input = decoder as JsonInput
            val obj = input.decodeJson() as JsonObject
            // For {"endpoint":{"url":"u"}} this gives Endpoint("u") with the other three null; an
            // endpoint object without url gives Endpoint(null).
            return Environment(
                obj.getObjectOrNull("endpoint")?.let { Endpoint(it.getPrimitiveOrNull("url")?.contentOrNull) },
                obj.getObjectOrNull("service_base_urls")?.let { ServiceBaseUrls(it.getPrimitiveOrNull("base_url")?.contentOrNull) },
                obj.getObjectOrNull("organization")?.let { Organization(it.getPrimitiveOrNull("id")?.contentOrNull) },
                obj.getArrayOrNull("venues")?.map { input.json.fromJson(Venue.VenueSerializer.INSTANCE as KSerializer<Venue>, it) }
            )
        }

        /**
         * Writes a key only when its property is non-null, and writes venues back through the
         * Venue serializer with the encoder's Json instance.
         */
        override fun serialize(encoder: Encoder, obj: Environment) {
            (encoder as JsonOutput).encodeJson(json {
                obj.endpoint?.let { "endpoint" to json { "url" to it.url } }
                obj.serviceBaseUrls?.let { "service_base_urls" to json { "base_url" to it.baseUrl } }
                obj.organization?.let { "organization" to json { "id" to it.id } }
                obj.venues?.let { venues ->
                    "venues" to JsonArray(venues.map { (encoder as JsonOutput).json.toJson(Venue.VenueSerializer.INSTANCE as KSerializer<Venue>, it) })
                }
            })
        }
    }
}
