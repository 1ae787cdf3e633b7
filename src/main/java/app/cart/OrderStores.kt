package app.cart

import android.content.Context
import app.cart.model.Cart
import app.cart.model.Order3
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/** The carts of placed orders, kept while the app runs: saved once the order is placed, fetched again by that order. */
class OrderStores(context: Context) {
    fun saveCart(cart: Cart): Deferred<Unit> = GlobalScope.async { synchronized(carts) { carts[cart.orderUUID] = cart } }

    /** The order's cart, or null (no cart was kept with it). */
    fun fetchCartAsync(order: Order3, refetch: Boolean): Deferred<Cart?> = GlobalScope.async { synchronized(carts) { carts[order.uuid] } }

    private companion object {
        val carts = HashMap<String?, Cart>()
    }
}
