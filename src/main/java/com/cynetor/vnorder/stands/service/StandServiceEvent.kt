/*
 * Decodes the stands answer by hand. The companion is its KSerializer: it reads the JSON tree and
 * maps the "stands" array to Stand objects and the "menus" array to Menu objects. menu is
 * internal, and MenuResponse reuses it for its single menu object. Serializing keeps only the two
 * array sizes.
 */
package com.cynetor.vnorder.stands.service

import app.menu.model.Menu
import app.menu.model.Stand
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.json.JsonInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonOutput
import kotlinx.serialization.json.json

/** The answer of `api/v2/stands.json`: the venue's stands (`items`) and their menus (`categories`). */
class StandServiceEvent(var items: List<Stand>?, var categories: List<Menu>?) {

    companion object : KSerializer<StandServiceEvent> {
        override val descriptor: SerialDescriptor = SerialClassDescImpl("com.cynetor.vnorder.stands.service.StandServiceEvent")

        fun parser(): KSerializer<StandServiceEvent> = this

        override fun deserialize(decoder: Decoder): StandServiceEvent {
            // The input must be kotlinx JSON with an object at the top, or the casts throw. A
            // missing array gives a null list, not an empty one.
            val obj = (decoder as JsonInput).decodeJson() as JsonObject
            return StandServiceEvent(
                obj.getArrayOrNull("stands")?.map { stand(it as JsonObject) },
                obj.getArrayOrNull("menus")?.map { menu(it as JsonObject) }
            )
        }

        override fun serialize(encoder: Encoder, obj: StandServiceEvent) {
            (encoder as JsonOutput).encodeJson(json {
                "stands" to obj.items?.size
                "menus" to obj.categories?.size
            })
        }

        private fun JsonObject.text(key: String) = getPrimitiveOrNull(key)?.contentOrNull

        /**
         * Every stand field is a string; a missing key or a JSON null leaves the field null.
         */
        private fun stand(obj: JsonObject) = Stand().apply {
            uuid = obj.text("uuid")
            name = obj.text("name")
            section = obj.text("section")
            productType = obj.text("product_type")
            alcoholLimitMessage = obj.text("alcohol_limit_message")
        }

        internal fun menu(obj: JsonObject) = Menu().apply {
            uuid = obj.text("uuid")
            setStandUUID(obj.text("stand_uuid"))
            name = obj.text("name")
            description = obj.text("description")
            serviceType = obj.text("service_type")
            serviceTypeDisplayName = obj.text("service_type_display_name")
            taxRate = obj.getPrimitiveOrNull("tax_rate")?.doubleOrNull
            // Flags that are missing or not booleans stay null rather than defaulting to false,
            // unlike is_alcohol in MenuResponse's item decoding.
            setIsAvailable(obj.getPrimitiveOrNull("is_available")?.booleanOrNull)
            orderAhead = obj.getPrimitiveOrNull("order_ahead")?.booleanOrNull
            hasAlcohol = obj.getPrimitiveOrNull("has_alcohol")?.booleanOrNull
            alcoholLimit = obj.getPrimitiveOrNull("alcohol_limit")?.intOrNull
            alcoholLimitMessage = obj.text("alcohol_limit_message")
            setIsSoldOut(obj.getPrimitiveOrNull("is_sold_out")?.booleanOrNull)
            setIsHidden(obj.getPrimitiveOrNull("is_hidden")?.booleanOrNull)
        }
    }
}
