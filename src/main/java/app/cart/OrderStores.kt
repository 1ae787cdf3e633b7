package app.cart

import android.content.Context
import app.cart.model.Cart
import app.cart.model.Order3
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import com.cynetor.vnorder.AppState
import com.cynetor.vnorder.orders.service.OrderService

/** The carts of placed orders, kept while the app runs: saved once the order is placed, fetched again by that order. */
class OrderStores(private val context: Context) {
    fun saveCart(cart: Cart): Deferred<Unit> = GlobalScope.async { synchronized(carts) { carts[cart.orderUUID] = cart } }

    /** The experience cart priced by the server (its tax and charges), as checkout's totals read it (AppState's default venue). */
    fun calculateTaxesAsync(cart: Cart): Deferred<Unit> = GlobalScope.async {
        AppState.INSTANCE.defaultVenue = OrderService(context).getExperienceOrderTotal(cart).await()
    }

    /** The order's cart, or null (no cart was kept with it). */
    fun fetchCartAsync(order: Order3, refetch: Boolean): Deferred<Cart?> = GlobalScope.async { synchronized(carts) { carts[order.uuid] } }

    private companion object {
        val carts = HashMap<String?, Cart>()
    }
}
