package com.cynetor.vnorderui.myorders

import app.cart.model.Order
import com.cynetor.vncore.BindingMarker
import com.cynetor.vncore.CyneTor

/** The names the My Orders rows read an order by, over [Order]'s stored fields. */
val Order.title: String get() = orderName ?: (itemNames ?: lineItems?.mapNotNull { it.name })?.joinToString(", ") ?: ""
val Order.itemName: String? get() = (itemNames ?: lineItems?.mapNotNull { it.name })?.firstOrNull() ?: orderName
val Order.standIds: List<String>? get() = standName?.let { listOf(it) }
val Order.experienceTitle: String? get() = itemNames?.firstOrNull()
val Order.pickupTime: String? get() = fulfillmentSlot
val Order.purchaseDate: String? get() = createdAt
val Order.count: Int? get() = itemCount
val Order.orderUuid: String? get() = uuid

/** The adapter's rows replaced by the section headers and order items (on the main thread, FilterOrderTypeCoroutine). */
internal suspend fun OrdersAdapter.filterOrderType(items: List<Any>) = FilterOrderTypeCoroutine(this, ArrayList(items))()

/** The view models that follow order changes while a My Orders page is resumed. */
internal val orderChangedSubscribers = mutableSetOf<BindingMarker>()

fun CyneTor.subscribeOrderChanged(listener: BindingMarker) { orderChangedSubscribers.add(listener) }

fun CyneTor.unsubscribeOrderChanged(listener: BindingMarker) { orderChangedSubscribers.remove(listener) }
