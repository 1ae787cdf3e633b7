package app.cart.model

/** The order under the name the analytics helpers (OrderAnalytics.kt) use; the same entity as [Order3]. */
typealias Order = Order3

/** The tax in dollars. */
val Order3.taxAmount: Double? get() = taxAmountInCents?.div(100.0)

/** The revenue centre the order was placed at: its stand. */
val Order3.rvcName: String? get() = standName

/** Where the order goes: the seat's section, for a delivered order. */
val Order3.locationName: String? get() = seat?.sectionName
