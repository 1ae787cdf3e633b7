/*
 * Decodes the menu answer by hand. The companion is the KSerializer: it reads the whole JSON tree
 * and builds MenuItem, Variant, ItemModifier, ModifierGroup and Category objects field by field.
 * The menu object goes through StandServiceEvent.menu, so both answers share one menu mapping.
 * deserialize never reads events; they arrive only through setEvents. Serializing writes just the
 * item count, so a decoded response cannot be written back out.
 */
package com.cynetor.vnorder.stands.service

import com.cynetor.vnorder.experience.types.Restriction
import com.cynetor.vnorder.stands.model.VariantSale
import app.menu.model.Category
import app.menu.model.Event
import app.menu.model.Occurrence
import app.menu.model.ItemGroup
import app.menu.model.ItemModifier
import app.menu.model.Menu
import app.menu.model.MenuItem
import app.menu.model.ModifierGroup
import app.menu.model.Variant
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.json.JsonInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonOutput
import kotlinx.serialization.json.json

/**
 * The answer of `api/v2/menu/{uuid}`: the menu, its items with their variants and metadata asked, its
 * events, its categories and its promotions (the modifier categories).
 */
class MenuResponse(var items: List<MenuItem>?, var menu: Menu? = null) {
    private var eventList: List<Event>? = null
    val events get() = eventList
    var categories: List<Category>? = null
    var promotions: List<Category>? = null

    fun setEvents(events: List<Event>?) {
        eventList = events
    }

    companion object : KSerializer<MenuResponse> {
        override val descriptor: SerialDescriptor = SerialClassDescImpl("com.cynetor.vnorder.stands.service.MenuResponse")

        fun parser(): KSerializer<MenuResponse> = this

        override fun deserialize(decoder: Decoder): MenuResponse {
            // This works only with kotlinx JSON input. Any other decoder, or a top-level value
            // that is not an object, fails the cast with an exception.
            val obj = (decoder as JsonInput).decodeJson() as JsonObject
            // A missing array gives a null list rather than an empty one. For example, an answer
            // without "items" gives items == null.
            return MenuResponse(obj.getArrayOrNull("items")?.map { item(it as JsonObject) },
                obj.getObjectOrNull("menu")?.let { StandServiceEvent.menu(it) }).also { response ->
                response.categories = obj.getArrayOrNull("categories")?.map { category(it as JsonObject) }
                response.promotions = obj.getArrayOrNull("promotions")?.map { category(it as JsonObject) }
            }
        }

        /**
         * Category is built positionally, with null in its second argument. A "modifier" that is
         * missing or not a boolean gives null.
         */
        private fun category(obj: JsonObject) = Category(obj.text("uuid"), null, obj.text("name"),
            obj.text("category_type"), obj.getPrimitiveOrNull("modifier")?.booleanOrNull)

        /**
         * Writes only {"items": n}, where n is null when items is null.
         */
        override fun serialize(encoder: Encoder, obj: MenuResponse) {
            (encoder as JsonOutput).encodeJson(json { "items" to obj.items?.size })
        }

        private fun JsonObject.text(key: String) = getPrimitiveOrNull(key)?.contentOrNull

        /**
         * Numbers that are missing or not integers become null; for example, "price_in_cents": 4.5
         * gives null. Only is_alcohol falls back to a value, false.
         */
        private fun item(obj: JsonObject): MenuItem = MenuItem().apply {
            uuid = obj.text("uuid")
            setMenuUuid(obj.text("menu_uuid"))
            name = obj.text("name")
            description = obj.text("description")
            shortDescription = obj.text("short_description")
            category = obj.text("category")
            priceInCents = obj.getPrimitiveOrNull("price_in_cents")?.intOrNull
            orderMaxCount = obj.getPrimitiveOrNull("order_max_count")?.intOrNull
            setIsAlcohol(obj.getPrimitiveOrNull("is_alcohol")?.booleanOrNull ?: false)
            variants = obj.getArrayOrNull("variants")?.map {
                val variant = it as JsonObject
                Variant().apply {
                    uuid = variant.text("uuid")
                    // Each variant, modifier and group stores the uuid read from its parent item
                    // object, which ties it back to that item.
                    itemUUID = obj.text("uuid")
                    name = variant.text("name")
                    priceInCents = variant.getPrimitiveOrNull("price_in_cents")?.intOrNull
                    eventUUID = variant.text("event_uuid")
                    onHandQuantity = variant.getPrimitiveOrNull("on_hand_quantity")?.intOrNull
                    purchaseLimit = variant.getPrimitiveOrNull("purchase_limit")?.intOrNull
                    availableAt = variant.text("available_at")
                    expiresAt = variant.text("expires_at")
                    // valueOf needs an exact constant name after upper-casing; for example,
                    // "season_ticket_holder" gives SEASON_TICKET_HOLDER. A value with no matching
                    // constant throws IllegalArgumentException, which aborts the whole menu
                    // decode.
                    restriction = variant.text("restriction")?.let { Restriction.valueOf(it.toUpperCase()) }
                    occurrences = variant.getArrayOrNull("occurrences")?.map { o ->
                        (o as JsonObject).let { Occurrence(it.text("starts_at"), it.text("ends_at"), it.text("category")) }
                    }
                    // Only the nested sale.location object is read. Once it is present, latitude,
                    // longitude and radius_in_meters must all be present as numbers, or
                    // getPrimitive or double throws.
                    sale = variant.getObjectOrNull("sale")?.getObjectOrNull("location")?.let {
                        VariantSale(VariantSale.Location(it.getPrimitive("latitude").double,
                            it.getPrimitive("longitude").double, it.getPrimitive("radius_in_meters").double))
                    }
                }
            }
            modifiers = obj.getArrayOrNull("modifiers")?.map {
                val modifier = it as JsonObject
                ItemModifier().apply {
                    uuid = modifier.text("uuid")
                    itemUUID = obj.text("uuid")
                    name = modifier.text("name")
                    key = modifier.text("key")
                    value = modifier.text("value")
                    // Age bounds that are missing or not integers stay null, and so does the
                    // option itself when there is no "option" object.
                    option = modifier.getObjectOrNull("option")?.let { o ->
                        model.Option(o.text("value"), o.getPrimitiveOrNull("min_age")?.intOrNull,
                            o.getPrimitiveOrNull("max_age")?.intOrNull, o.text("comparison"))
                    }
                }
            }
            modifierGroups = obj.getArrayOrNull("modifier_groups")?.map {
                val group = it as JsonObject
                ModifierGroup().apply {
                    uuid = group.text("uuid")
                    itemUUID = obj.text("uuid")
                    min = group.getPrimitiveOrNull("min")?.intOrNull
                    max = group.getPrimitiveOrNull("max")?.intOrNull
                    itemGroup = ItemGroup().apply {
                        // The item group reuses the modifier group's uuid as both its own id and
                        // its link, so each modifier group has exactly one item group.
                        uuid = group.text("uuid"); modifierGroupUUID = group.text("uuid")
                        // This recurses: each group item goes back through item, so nested
                        // variants, modifiers and deeper groups decode by the same rules.
                        items = group.getArrayOrNull("items")?.map { item(it as JsonObject) }
                    }
                }
            }
        }
    }
}
