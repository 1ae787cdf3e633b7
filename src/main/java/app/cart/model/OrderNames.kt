package app.cart.model

/** The tax in dollars. */
val Order.taxAmount: Double? get() = taxAmountInCents?.div(100.0)

/** The revenue centre the order was placed at: its stand. */
val Order.rvcName: String? get() = standName

/** Where the order goes: the seat's section, for a delivered order. */
val Order.locationName: String? get() = seat?.sectionName
