package app.order.model

/** A stand's product type, as the ordering server and the stand table write it (`Stand.productType`). */
enum class OrderType(val value: String) {
    FOOD("Food"),
    MERCHANDISE("Merchandise"),
    EXPERIENCE("Experience")
}
