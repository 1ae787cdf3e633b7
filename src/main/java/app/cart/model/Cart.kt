/*
 * Holds a cart both as a Room row and as the JSON body of order calls. Room stores only the scalar
 * fields; entries, payments, order context and seat name are ignored by Room and live only in
 * memory or in JSON. The companion object is a hand-written kotlinx serializer: it writes only
 * non-null fields under snake_case keys and reads back the scalar fields and order_items. copy
 * duplicates a cart, optionally with a different order context.
 */
package app.cart.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.cynetor.vnorder.orders.model.Payment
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

/**
 * The cart (row of the cart table), and the body of the order calls: its entries go out as
 * `order_items`, with the payments and the order context.
 */
@Entity(tableName = "cart")
class Cart {
    /**
     * uuid is the row key, so OrderDao.submitCart with a cart whose uuid is already stored
     * replaces that row.
     */
    @PrimaryKey
    var uuid: String? = null
    var email: String? = null
    var paymentMethodNonce: String? = null
    var menuUUID: String? = null
    var orderUUID: String? = null
    var seatLocationUUID: String? = null
    var fulfillmentDate: String? = null
    var fulfillmentSlot: String? = null
    /**
     * Nullable so that an unset value can be told from false; serialize omits it when null.
     */
    var webOrder: Boolean? = null
    var productType: String? = null
    var firstName: String? = null
    var lastName: String? = null

    /**
     * Not a column, so a cart read back from Room has null entries.
     */
    @Ignore
    var entries: MutableList<CartEntry>? = null
    @Ignore
    var payments: List<Payment>? = null
    @Ignore
    var orderContext: OrderContext? = null
    /** The seat the placed order goes to, by name (section, row and seat; sent as the order's `seat`). */
    @Ignore
    var seatName: String? = null

    /** The cart's lines. */
    val items: List<CartEntry>? get() = entries

    /** The cart's product type (Food, Merchandise or Experience). */
    val type: String? get() = productType

    /** A shallow copy (the lists and the context are shared), with the given order context. */
    fun copy(orderContext: OrderContext? = this.orderContext): Cart {
        // Lists and the context object are shared, not cloned: adding to copy.entries also changes
        // this cart's entries. Only the order context can differ from the source cart.
        val copy = Cart()
        copy.uuid = uuid; copy.email = email; copy.paymentMethodNonce = paymentMethodNonce
        copy.menuUUID = menuUUID; copy.orderUUID = orderUUID; copy.seatLocationUUID = seatLocationUUID
        copy.fulfillmentDate = fulfillmentDate; copy.fulfillmentSlot = fulfillmentSlot; copy.webOrder = webOrder
        copy.productType = productType; copy.firstName = firstName; copy.lastName = lastName; copy.seatName = seatName
        copy.entries = entries; copy.payments = payments; copy.orderContext = orderContext
        return copy
    }

    companion object : KSerializer<Cart> {
        /**
         * The descriptor names the class but declares no elements; serialize and deserialize go
         * through the JSON tree directly instead of element by element.
         */
        override val descriptor: SerialDescriptor = SerialClassDescImpl("app.cart.model.Cart")

        /**
         * Lets callers get the serializer through Cart.serializer(), as they would for a generated
         * one.
         */
        fun serializer(): KSerializer<Cart> = this

        override fun serialize(encoder: Encoder, obj: Cart) {
            (encoder as JsonOutput).encodeJson(json {
                // Each field is added only when non-null, so an unset field is left out rather
                // than written as JSON null.
                obj.uuid?.let { "uuid" to it }
                obj.email?.let { "email" to it }
                obj.paymentMethodNonce?.let { "payment_method_nonce" to it }
                obj.menuUUID?.let { "menu_uuid" to it }
                obj.orderUUID?.let { "order_uuid" to it }
                obj.seatLocationUUID?.let { "seat_location_uuid" to it }
                obj.seatName?.let { "seat" to it }
                obj.fulfillmentDate?.let { "fulfillment_date" to it }
                obj.fulfillmentSlot?.let { "fulfillment_slot" to it }
                obj.webOrder?.let { "web_order" to it }
                obj.productType?.let { "product_type" to it }
                obj.firstName?.let { "first_name" to it }
                obj.lastName?.let { "last_name" to it }
                // Each entry names its item by itemUUID, falling back to its menu item's uuid, and
                // its variant by itemID. Example: itemUUID null, menu item uuid m1, itemID v1,
                // quantity 2 gives {menu_item_uuid: m1, variant_uuid: v1, quantity: 2}.
                obj.entries?.let { entries ->
                    "order_items" to jsonArray {
                        entries.forEach { entry ->
                            +json {
                                (entry.itemUUID ?: entry.menuItem?.uuid)?.let { "menu_item_uuid" to it }
                                entry.itemID?.let { "variant_uuid" to it }
                                entry.quantity?.let { "quantity" to it }
                            }
                        }
                    }
                }
                obj.payments?.let { payments ->
                    "payments" to jsonArray {
                        payments.forEach { payment -> +json { "name" to payment.name; "amount" to payment.amount } }
                    }
                }
                // Holds only the context's non-null fields; a context with all four null is
                // written as an empty object.
                obj.orderContext?.let { context ->
                    "order_context" to json { context.hasAccount?.let { "has_account" to it }; context.promoCode?.let { "promo_code" to it }; context.transactionId?.let { "transaction_id" to it }; context.tipInCents?.let { "tip_in_cents" to it } }
                }
            })
        }

        override fun deserialize(decoder: Decoder): Cart {
            // The cast ties this to the Json format; the input must also be a JSON object, or the
            // cast throws.
            val obj = (decoder as JsonInput).decodeJson() as JsonObject
            // A missing key or a JSON null both give null; a number or boolean comes back as its
            // text.
            fun text(key: String) = obj.getPrimitiveOrNull(key)?.contentOrNull
            val cart = Cart()
            cart.uuid = text("uuid"); cart.email = text("email"); cart.paymentMethodNonce = text("payment_method_nonce")
            cart.menuUUID = text("menu_uuid"); cart.orderUUID = text("order_uuid"); cart.seatLocationUUID = text("seat_location_uuid")
            cart.fulfillmentDate = text("fulfillment_date"); cart.fulfillmentSlot = text("fulfillment_slot")
            // A value that is not a JSON boolean gives null, leaving webOrder unset.
            cart.webOrder = obj.getPrimitiveOrNull("web_order")?.booleanOrNull
            cart.productType = text("product_type"); cart.firstName = text("first_name"); cart.lastName = text("last_name")
            // Only three fields of each line are read, so uuid, cartUUID and menuItem stay null.
            // seat, payments and order_context are not read back at all.
            cart.entries = obj.getArrayOrNull("order_items")?.map {
                val line = it.jsonObject
                val entry = CartEntry()
                entry.itemUUID = line.getPrimitiveOrNull("menu_item_uuid")?.contentOrNull
                entry.itemID = line.getPrimitiveOrNull("variant_uuid")?.contentOrNull
                // A non-integer quantity such as 1.5 gives null.
                entry.quantity = line.getPrimitiveOrNull("quantity")?.intOrNull
                entry
            }?.toMutableList()
            return cart
        }
    }
}
