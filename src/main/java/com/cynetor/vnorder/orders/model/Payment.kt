package com.cynetor.vnorder.orders.model

/** One payment of an order: its method's name ("credit_card", the virtual currency's) and amount in cents. */
class Payment(var name: String? = null, var amount: Int? = null)
