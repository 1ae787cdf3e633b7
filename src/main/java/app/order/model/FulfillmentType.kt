package app.order.model

/** How a menu's orders reach the fan, as the ordering server writes a menu's service type. */
enum class FulfillmentType(val value: String) {
    DELIVERY("Delivery"),
    PICKUP("Concessions"),
    DELIVERY_FOR_PICKUP("DeliverForPickup"),
    DELIVERY_FRIEND("FriendDelivery"),
    DELIVERY_FIND("DeliveryFind"),
    KIOSK("Kiosk")
}
