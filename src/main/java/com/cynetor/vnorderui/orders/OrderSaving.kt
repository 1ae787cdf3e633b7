package com.cynetor.vnorderui.orders

import app.cart.model.Order
import com.cynetor.vnorder.CyneTorDatabase
import com.cynetor.vnorder.orders.service.OrderService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/** Keeps a placed order in the app's order table, where the orders list reads it. */
internal fun OrderService.saveOrder(order: Order): Deferred<Unit> =
    GlobalScope.async { CyneTorDatabase.getInstance(context).orderDao().insert(order) }
