package com.cynetor.vnorderui.myorders

import android.content.Context
import app.cart.OrderDataSource
import app.cart.OrderRepository
import app.cart.model.Order
import seats.model.Seat
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal val MyOrdersViewModel.orderRepository: OrderRepository
    get() = MyOrdersViewModel.accessOrderRepository(this)

internal val MyOrdersViewModel.dataSource: OrderDataSource
    get() = MyOrdersViewModel.accessDataSource(this)

internal val MyOrdersViewModel.context: Context
    get() = MyOrdersViewModel.accessContext(this)

/** The job of MyOrdersViewModel.loadOrdersFromNetwork: the user's orders fetched, counted and stored. */
internal class LoadOrdersFromNetworkTask(
    private val viewModel: MyOrdersViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<in List<@JvmSuppressWildcards Order>?>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<in List<@JvmSuppressWildcards Order>?>): Any? =
        suspend { fetchOrdersCoroutine(viewModel) }.startCoroutineUninterceptedOrReturn(completion)
}

/** The job of MyOrdersViewModel.loadOrdersFromDatabase: the orders stored before. */
internal class LoadOrdersFromDatabaseTask(
    private val viewModel: MyOrdersViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<in List<@JvmSuppressWildcards Order>>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<in List<@JvmSuppressWildcards Order>>): Any? =
        suspend { viewModel.orderRepository.getAllOrders() }.startCoroutineUninterceptedOrReturn(completion)
}

/** The job of MyOrdersViewModel.prefetchOrders: the orders written to the order table. */
internal class PrefetchOrdersTask(
    private val viewModel: MyOrdersViewModel,
    private val orders: List<Order>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = InsertOrdersCoroutine(viewModel, orders)()
}

/** The job of MyOrdersViewModel.getOrderNumberFromTransaction: the order's number read back from the server. */
internal class GetOrderNumberFromTransactionTask(
    private val viewModel: MyOrdersViewModel,
    private val orderUuid: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.orderRepository.fetchOrderDetails(orderUuid).await().orderNumber
}

/** A seat's label is its own name (a suite's is the suite-fill title); its number is the seat number. */
internal fun Seat.hasLabel(title: String): Boolean = name == title

internal var Seat.label: String?
    get() = name
    set(value) { name = value }

internal val Seat.number: String? get() = seatNumber

internal val Order.seatName: String? get() = seat?.name
