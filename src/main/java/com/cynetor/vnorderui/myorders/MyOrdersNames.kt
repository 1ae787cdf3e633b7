package com.cynetor.vnorderui.myorders

import app.cart.model.Order3
import com.cynetor.vncore.BindingMarker
import com.cynetor.vncore.CyneTor

/** The names the My Orders rows read an order by, over [Order3]'s stored fields. */
val Order3.title: String get() = orderName ?: (itemNames ?: lineItems?.mapNotNull { it.name })?.joinToString(", ") ?: ""
val Order3.itemName: String? get() = (itemNames ?: lineItems?.mapNotNull { it.name })?.firstOrNull() ?: orderName
val Order3.standIds: List<String>? get() = standName?.let { listOf(it) }
val Order3.experienceTitle: String? get() = itemNames?.firstOrNull()
val Order3.pickupTime: String? get() = fulfillmentSlot
val Order3.purchaseDate: String? get() = createdAt
val Order3.count: Int? get() = itemCount
val Order3.orderUuid: String? get() = uuid

/** The adapter's rows replaced by the section headers and order items (on the main thread, FilterOrderTypeCoroutine). */
internal suspend fun OrdersAdapter.filterOrderType(items: List<Any>) = FilterOrderTypeCoroutine(this, ArrayList(items))()

/** The view models that follow order changes while a My Orders page is resumed. */
internal val orderChangedSubscribers = mutableSetOf<BindingMarker>()

fun CyneTor.subscribeOrderChanged(listener: BindingMarker) { orderChangedSubscribers.add(listener) }

fun CyneTor.unsubscribeOrderChanged(listener: BindingMarker) { orderChangedSubscribers.remove(listener) }
