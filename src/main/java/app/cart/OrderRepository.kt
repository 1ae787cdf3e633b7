/*
 * Wraps a local order database and a remote order service behind calls that mostly return a
 * Deferred launched on GlobalScope, so callers must await them to see results or errors. Local
 * reads and writes go through three DAOs taken once from the shared database instance, while
 * network calls go through an OrderService. Before a cart is priced or placed, getOrderTotal and
 * placeOrder set its order context's hasAccount from whether the ticketing account repository
 * currently returns an account. updateAndInsertOrderData adds a locally summed line-item total to
 * the stored total, then saves the order locally and pushes it through OrderDataSource.
 */
package app.cart

import android.content.Context
import app.cart.model.Cart
import app.cart.model.Order
import app.cart.model.OrderContext
import app.ticketing.TicketingAccountRepository
import com.cynetor.vnorder.CyneTorDatabase
import com.cynetor.vnorder.orders.service.OrderService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class OrderRepository(private var context: Context) {

    private val database = CyneTorDatabase.getInstance(context)
    val orderDao = database.orderDao()
    val orderItemDao = database.experienceItemDao()
    val orderModifierDao = database.experienceUserItemDao()
    val orderUpdateService = context.let { OrderDataSource(context = it) }
    /**
     * The getter builds a new OrderService on every access, so each call below works with its own
     * instance.
     */
    val orderService: OrderService
        get() = context.let { OrderService(it) }
    val sessionManager = TicketingAccountRepository.getInstance()

    /**
     * Errors are printed and rethrown, so they surface to whoever awaits the result.
     */
    fun insertOrders(orders: List<Order>): Deferred<Unit> = GlobalScope.async {
        try {
            orderDao.insertAll(orders)
        } catch (e: Throwable) {
            println(e)
            throw e
        }
    }

    /**
     * Child items are inserted before the order row, and awaiting insertOrder means this Deferred
     * completes only after that row is written.
     */
    fun insertExperienceOrder(order: Order) = GlobalScope.async {
        order.experienceItems?.let {
            orderItemDao.insertAll(it)
        }
        order.userItems?.let {
            orderModifierDao.insertAll(it)
        }
        insertOrder(order).also { it.await() }
    }

    fun insertOrder(order: Order): Deferred<Unit> = GlobalScope.async {
        orderDao.insert(order)
    }

    fun fetchOrderByUuid(orderUUID: String): Deferred<Order> = GlobalScope.async {
        orderService.getOrder(orderUUID).await()
    }

    /**
     * Unlike fetchOrderByUuid, this returns the service's Deferred directly without starting
     * another coroutine.
     */
    fun fetchFoodOrder(orderUUID: String): Deferred<Order?> = orderService.getOrder(orderUUID)

    fun fetchExperienceOrder(orderUUID: String): Deferred<Order?> = orderService.getExperienceOrder(orderUUID)

    fun getOrdersAsync(): Deferred<List<Order>> = GlobalScope.async {
        getAllOrders()
    }

    /**
     * Runs the DAO query on the calling thread; fetchAllOrders is the suspending variant that
     * moves it to the IO dispatcher.
     */
    fun getAllOrders(): List<Order> {
        return orderDao.getAll()
    }

    fun fetchOrderDetails(orderUUID: String): Deferred<Order> = GlobalScope.async {
        orderService.getOrder(orderUUID).await()
    }

    fun getOrderTotal(cart: Cart) = GlobalScope.async {
        // update if current cart has customer account and leave other facts as is
        val hasCustomerAccount = (sessionManager.fetchTicketingAccount() != null)
        var cartToBeProcessed = if (cart.orderContext == null) {
            cart.copy(orderContext = OrderContext(hasAccount = hasCustomerAccount))
        } else {
            val orderContext = cart.orderContext
            // An existing context is changed in place, and copy keeps the same context object, so
            // the caller's cart also sees the new hasAccount value.
            orderContext?.hasAccount = hasCustomerAccount
            cart.copy(orderContext = orderContext)
        }
        val order = orderService.getOrderTotal(cartToBeProcessed).await()
        return@async order
    }

    fun submitCart(cart: Cart): Deferred<Order> = GlobalScope.async {
        orderService.placeOrder(cart).await()
    }

    fun placeExperienceOrder(cart: Cart) = GlobalScope.async {
        orderService.placeExperienceOrder(cart).await()
    }

    fun placeOrder(cart: Cart) = GlobalScope.async {
        // update if current cart has customer account and leave other facts as is
        val hasCustomerAccount = (sessionManager.fetchTicketingAccount() != null)
        // Same account stamping as getOrderTotal, applied before the cart is placed.
        var cartToBeProcessed = if (cart.orderContext == null) {
            cart.copy(orderContext = OrderContext(hasAccount = hasCustomerAccount))
        } else {
            val orderContext = cart.orderContext
            orderContext?.hasAccount = hasCustomerAccount
            cart.copy(orderContext = orderContext)
        }
        orderService.placeOrder(cartToBeProcessed).await()
    }

    /**
     * If order total exists, add previous order + new order as our new total
     */
    fun updateAndInsertOrderData(order: Order?) = GlobalScope.async {
        // A null order is skipped and the Deferred completes with Unit.
        if (order is Order) {
            var updatedTotal: Double? = null
            // If total is null, updatedTotal stays null and order.total is set to null; a total of
            // 10.0 with line items summing to 5 becomes 15.0.
            order.total?.let { orderTotal ->
                updatedTotal = (orderTotal + calculateOrderTotal(order = order)!!)
            }
            order.total = updatedTotal
            // insertOrder is not awaited, so the local write may still be running while the remote
            // update proceeds.
            insertOrder(order)
            orderUpdateService.updateOrder(order).await()
        }
    }

    suspend fun updateOrderPhoneNumberAsync(orderUUID: String?,
                                            phoneNumber: String?): Deferred<Order> = GlobalScope.async {
        try {
            // A null uuid or phone number throws a NullPointerException inside the coroutine,
            // which surfaces at await.
            orderService.updateOrderPhoneNumberAsync(orderUUID!!, phoneNumber!!).await()
        } catch (e: OrderService.OrdersException) {
            throw e
        }
    }

    suspend fun fetchAllOrders(): List<Order> {
        return withContext(Dispatchers.IO) {
            orderDao.getAll()
        }
    }

    fun calculateOrderTotal(order: Order?): Int? {
        /**
         * exclude discounts as well as tax
         */
        var total = 0
        // A null order or null lineItems yields 0, never null; amounts 5 (food), 2 (tax) and -1
        // (discount) give 5.
        order?.lineItems?.let { lineItems ->
            for (lineItem in lineItems) {
                if (lineItem.type != null && (lineItem.type == "tax" || lineItem.type == "discount")) {
                    continue
                }
                // A null amount on any counted line item throws here.
                total += lineItem.amount!!
            }
        }
        return total
    }
}
