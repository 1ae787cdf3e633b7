package app.cart.model

import android.os.Bundle
import androidx.core.os.bundleOf
import app.cart.OrderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation
import tracking.AnalyticsKey

/** The purchase tracker under the name its order handler (handleOrderUuidContinuation) takes it by. */
typealias PurchaseAnalyticsOrderChangedListener = PostPurchaseAnalytics

internal val PostPurchaseAnalytics.orderRepository: OrderRepository get() = PostPurchaseAnalytics.getOrderRepository(this)
internal fun PostPurchaseAnalytics.trackOrderFrom(order: Order) = PostPurchaseAnalytics.trackOrderFrom(this, order)

/** The order kept on the device (throws when there is none), the order from the server, the order kept. */
internal fun OrderRepository.findLocalOrder(orderUuid: String): Deferred<Order> =
    GlobalScope.async { orderDao.getAll().first { it.uuid == orderUuid } }
internal fun OrderRepository.fetchOrder(orderUuid: String): Deferred<Order?> = fetchFoodOrder(orderUuid)
internal fun OrderRepository.saveOrder(order: Order): Deferred<Unit> = insertOrder(order)

/** The tracking of one order that PostPurchaseAnalytics launches in its scope. */
class HandleOrderUuidContinuation(
    private val analytics: PostPurchaseAnalytics, private val orderUuid: String, completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handleOrderUuidContinuation(analytics, orderUuid)
}

/** A line of an order as analytics records it. */
object AnalyticsBundleMapper {
    @JvmStatic fun toAnalyticsBundle(lineItem: LineItem, currency: String): Bundle = bundleOf(
        AnalyticsKey.ITEM_ID.toString() to (lineItem.itemId ?: lineItem.id),
        AnalyticsKey.ITEM_NAME.toString() to (lineItem.name ?: ""),
        AnalyticsKey.ITEM_PRICE.toString() to (lineItem.price ?: 0.0),
        AnalyticsKey.CURRENCY.toString() to currency,
        AnalyticsKey.QUANTITY.toString() to (lineItem.quantity ?: 0),
    )
}
