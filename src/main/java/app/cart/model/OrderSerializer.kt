/*
 * Converts an Order to and from a JSON object with snake-case keys by working on whole JSON trees
 * rather than element by element. Reading copies each key's primitive into the matching Order
 * property, builds adjustments, line items and line-item errors itself, and hands experience
 * items, user items and the seat to their own serializers through the same Json instance. Writing
 * gathers the same keys in a map that element() turns into a tree, dropping nulls.
 */
package app.cart.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonInput
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonOutput
import kotlinx.serialization.json.JsonPrimitive

/**
 * [Order.serializer]: an order of the order calls, its keys in snake case (`uuid`, `state`,
 * `stand_uuid`, `total_amount_in_cents`, ...). Instructions are read apart, by the order service.
 */
object OrderSerializer : KSerializer<Order> {
    /**
     * No elements are declared, since neither direction walks the descriptor; only the serial name
     * is used.
     */
    override val descriptor: SerialDescriptor = SerialClassDescImpl("app.cart.model.Order")

    override fun deserialize(decoder: Decoder): Order {
        // Only the Json format with a top-level object works here; any other decoder, or a
        // top-level array, fails these casts with ClassCastException.
        val obj = (decoder as JsonInput).decodeJson() as JsonObject
        // A missing key, a JSON array or object under the key, or content that does not parse all
        // read as null; text also keeps a number as its text, so 42 reads as "42".
        fun text(key: String) = obj.getPrimitiveOrNull(key)?.contentOrNull
        fun int(key: String) = obj.getPrimitiveOrNull(key)?.intOrNull
        fun double(key: String) = obj.getPrimitiveOrNull(key)?.doubleOrNull
        // Each array element must be a primitive and is taken as text, so [1, 2] reads as ["1",
        // "2"].
        fun texts(key: String) = obj.getArrayOrNull(key)?.map { it.primitive.content }
        // Every assignment overwrites Order's default value, with null when the key is absent.
        return Order().apply {
            uuid = text("uuid"); id = text("id"); userUUID = text("user_uuid"); createdAt = text("created_at")
            canceledAt = text("canceled_at"); completedAt = text("completed_at"); refundedAt = text("refunded_at")
            userRefundable = text("user_refundable"); lastFour = text("last_four"); creditCardType = text("credit_card_type")
            itemCount = int("item_count"); productType = text("product_type"); qrCodeData = text("qr_code_data")
            serviceType = text("service_type"); menuUUID = text("menu_uuid"); standUUID = text("stand_uuid")
            standName = text("stand_name"); state = text("state"); stateDescription = text("state_description")
            stateDisplayName = text("state_display_name"); stateImage = texts("state_image")
            stateInstructions = text("state_instructions"); subtotal = double("subtotal"); taxRate = double("tax_rate")
            tip = double("tip"); total = double("total"); totalAmountInCents = int("total_amount_in_cents")
            taxAmountInCents = int("tax_amount_in_cents"); userName = text("user_name"); userEmail = text("user_email")
            usesQrCode = obj.getPrimitiveOrNull("uses_qr_code")?.booleanOrNull; fulfillmentDate = text("fulfillment_date")
            fulfillmentSlot = text("fulfillment_slot"); itemNames = texts("item_names"); orderName = text("order_name")
            quantity = int("quantity"); orderNumber = text("order_number"); firstName = text("first_name")
            lastName = text("last_name"); email = text("email")
            tipInCents = int("tip_in_cents"); serviceFeeInCents = int("service_fee_in_cents")
            discountInCents = int("discount_in_cents"); deliveryFeeInCents = int("delivery_fee_in_cents")
            // Each adjustment must be a JSON object, or jsonObject throws; its five keys fill
            // OrderItem's parameters in order.
            adjustments = obj.getArrayOrNull("adjustments")?.map {
                val adjustment = it.jsonObject
                OrderItem(adjustment.getPrimitiveOrNull("amount_in_cents")?.intOrNull, adjustment.getPrimitiveOrNull("display_text")?.contentOrNull,
                    adjustment.getPrimitiveOrNull("is_selected")?.booleanOrNull, adjustment.getPrimitiveOrNull("is_custom")?.booleanOrNull,
                    adjustment.getPrimitiveOrNull("applied")?.booleanOrNull)
            }
            // Cents arrive per unit, and the line gets the cents, the cents over 100.0 and the
            // cents times the quantity: price_in_cents 250 with quantity 3 gives 250, 2.5 and 750.
            lineItems = obj.getArrayOrNull("order_items")?.map {
                val line = it.jsonObject
                val cents = line.getPrimitiveOrNull("price_in_cents")?.intOrNull
                // A missing quantity counts as 1, so the cents times the quantity then equals the
                // unit price.
                val count = line.getPrimitiveOrNull("quantity")?.intOrNull ?: 1
                // The id is menu_item_uuid when that key is present, else variant_uuid; both raw
                // ids are kept as well, and they are what serialize writes back.
                LineItem((line.getPrimitiveOrNull("menu_item_uuid") ?: line.getPrimitiveOrNull("variant_uuid"))?.contentOrNull, line.getPrimitiveOrNull("name")?.contentOrNull,
                    count, cents, cents?.div(100.0), cents?.times(count),
                    itemId = line.getPrimitiveOrNull("menu_item_uuid")?.contentOrNull, variantId = line.getPrimitiveOrNull("variant_uuid")?.contentOrNull)
            }
            // These nested values use their own serializers on the decoder's Json instance, so
            // their keys follow those serializers rather than snake case; UserItem's expects names
            // such as orderUUID.
            experienceItems = obj.getArrayOrNull("experience_items")?.map { decoder.json.fromJson(experience.model.ExperienceItem.serializer(), it) }
            userItems = obj.getArrayOrNull("user_items")?.map { decoder.json.fromJson(UserItem.serializer(), it) }
            seat = obj.getObjectOrNull("seat")?.let { decoder.json.fromJson(seats.model.Seat.serializer(), it) }
            // Name and message are joined with a space, skipping an absent one: "Fries" and "sold
            // out" give "Fries sold out", and neither gives an empty string.
            lineItemErrors = obj.getArrayOrNull("line_item_errors")?.map {
                val error = it.jsonObject
                LineItemError(listOfNotNull(error.getPrimitiveOrNull("name")?.contentOrNull, error.getPrimitiveOrNull("message")?.contentOrNull).joinToString(" "))
            }
        }
    }

    /**
     * Writes the keys deserialize reads, but not the derived values: line items keep only their
     * ids, name, quantity and price in cents, and errors only their message, which reads back as
     * the whole text since name is then absent.
     */
    override fun serialize(encoder: Encoder, obj: Order) {
        val output = encoder as JsonOutput
        // The linked map keeps this key order in the output; values must be strings, numbers,
        // booleans, maps, lists or JsonElements, because element() drops anything else.
        val fields = linkedMapOf<String, Any?>(
            "uuid" to obj.uuid, "id" to obj.id, "user_uuid" to obj.userUUID, "created_at" to obj.createdAt,
            "canceled_at" to obj.canceledAt, "completed_at" to obj.completedAt, "refunded_at" to obj.refundedAt,
            "user_refundable" to obj.userRefundable, "last_four" to obj.lastFour, "credit_card_type" to obj.creditCardType,
            "item_count" to obj.itemCount, "product_type" to obj.productType, "qr_code_data" to obj.qrCodeData,
            "service_type" to obj.serviceType, "menu_uuid" to obj.menuUUID, "stand_uuid" to obj.standUUID,
            "stand_name" to obj.standName, "state" to obj.state, "state_description" to obj.stateDescription,
            "state_display_name" to obj.stateDisplayName, "state_image" to obj.stateImage,
            "state_instructions" to obj.stateInstructions, "subtotal" to obj.subtotal, "tax_rate" to obj.taxRate,
            "tip" to obj.tip, "total" to obj.total, "total_amount_in_cents" to obj.totalAmountInCents,
            "tax_amount_in_cents" to obj.taxAmountInCents, "user_name" to obj.userName, "user_email" to obj.userEmail,
            "uses_qr_code" to obj.usesQrCode, "fulfillment_date" to obj.fulfillmentDate,
            "fulfillment_slot" to obj.fulfillmentSlot, "item_names" to obj.itemNames, "order_name" to obj.orderName,
            "quantity" to obj.quantity, "order_number" to obj.orderNumber, "first_name" to obj.firstName,
            "last_name" to obj.lastName, "email" to obj.email, "tip_in_cents" to obj.tipInCents,
            "service_fee_in_cents" to obj.serviceFeeInCents, "discount_in_cents" to obj.discountInCents,
            "delivery_fee_in_cents" to obj.deliveryFeeInCents,
            "adjustments" to obj.adjustments?.map { mapOf("amount_in_cents" to it.amountInCents, "display_text" to it.displayText,
                "is_selected" to it.isSelected, "is_custom" to it.isCustom, "applied" to it.applied) },
            "order_items" to obj.lineItems?.map { mapOf("menu_item_uuid" to it.itemId, "variant_uuid" to it.variantId,
                "name" to it.name, "quantity" to it.quantity, "price_in_cents" to it.priceCents) },
            "experience_items" to obj.experienceItems?.map { output.json.toJson(experience.model.ExperienceItem.serializer(), it) },
            "user_items" to obj.userItems?.map { output.json.toJson(UserItem.serializer(), it) },
            "seat" to obj.seat?.let { output.json.toJson(seats.model.Seat.serializer(), it) },
            "line_item_errors" to obj.lineItemErrors?.map { mapOf("message" to it.message) }
        )
        // A map always yields a JsonObject, so the assertion holds; null properties are left out
        // rather than written as null, and read back as null all the same.
        output.encodeJson(element(fields)!!)
    }

    /** A field's JSON (objects and lists nested); a null field, or a null in an object, is left out. */
    private fun element(value: Any?): JsonElement? = when (value) {
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is JsonElement -> value
        is Map<*, *> -> JsonObject(value.entries.mapNotNull { (key, field) -> element(field)?.let { key as String to it } }.toMap())
        is List<*> -> JsonArray(value.mapNotNull { element(it) })
        else -> null
    }
}
