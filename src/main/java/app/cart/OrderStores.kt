package app.cart

import android.content.Context
import app.cart.model.Cart
import app.cart.model.CartEntry
import app.cart.model.Order
import app.menu.model.Menu
import com.cynetor.vnorder.CyneTorDatabase
import com.cynetor.vnorder.stands.service.MenuService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.util.UUID
import com.cynetor.vnorder.AppState
import com.cynetor.vnorder.orders.service.OrderService

/** The carts of placed orders under the name the cart insert (InsertCartContinuation) takes. */
typealias CartRepository = OrderStores

/**
 * The carts of placed orders: a placed order's cart is kept in the ordering database under the order
 * (insertCartContinuation, OrderDao.submitCart); an order's cart for checkout again is made from its lines.
 */
class OrderStores(private val context: Context) {
    fun getOrderDao() = CyneTorDatabase.getInstance(context).orderDao()

    fun saveCart(cart: Cart): Deferred<Unit> = GlobalScope.async { insertCartContinuation(this@OrderStores, cart) }

    /** The experience cart priced by the server (its tax and charges), as checkout's totals read it (AppState's default venue). */
    fun calculateTaxesAsync(cart: Cart): Deferred<Unit> = GlobalScope.async {
        AppState.INSTANCE.orderTotal = OrderService(context).getExperienceOrderTotal(cart).await()
    }

    /** The order's lines as a new cart of its menu; refetch reads the menu's items for the lines to show. */
    fun fetchCartAsync(order: Order, refetch: Boolean): Deferred<Cart?> = GlobalScope.async {
        val items = if (refetch) MenuService(context).getMenuItems(Menu().also { it.uuid = order.menuUUID }).await()?.items else null
        Cart().also { cart ->
            cart.uuid = UUID.randomUUID().toString()
            cart.menuUUID = order.menuUUID
            cart.productType = order.productType
            cart.email = order.email
            cart.entries = order.lineItems?.filter { it.parentId.isNullOrEmpty() }?.map { line ->
                CartEntry().also {
                    it.uuid = UUID.randomUUID().toString(); it.cartUUID = cart.uuid
                    it.itemUUID = line.itemId; it.itemID = line.variantId; it.quantity = line.quantity
                    it.menuItem = items?.firstOrNull { item -> item.uuid == line.itemId }
                }
            }?.toMutableList()
        }
    }
}
