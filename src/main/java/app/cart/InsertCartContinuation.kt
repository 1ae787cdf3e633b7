/*
 * Hands the whole cart to the order DAO's submitCart and does nothing else.
 */
package app.cart

import app.cart.model.Cart

internal fun insertCartContinuation(orderStores: CartRepository, cart: Cart) {
    orderStores.getOrderDao().submitCart(cart)
}
