package com.cynetor.vnorderui.orders

import app.cart.model.OrderContext
import com.cynetor.vnorder.AppState
import kotlinx.coroutines.CoroutineScope

/**
 * Applies a promo code to the cart: it goes in the cart's order context and an order total checks it (a code
 * the server takes comes back as a negative discount). A taken code becomes the app's promo and the totals are
 * shown anew with it; a code not taken leaves the cart and is reported in promoCodeError.
 */
internal class ApplyPromoCodeCoroutine(private val viewModel: CheckoutViewModel, private val promoCode: String?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cart = AppState.INSTANCE.cart ?: return
        cart.orderContext = (cart.orderContext ?: OrderContext()).also { it.promoCode = promoCode }
        val order = viewModel.orderRepository.getOrderTotal(cart).await()
        if ((order.discountInCents ?: 0) < 0) {
            AppState.INSTANCE.locale = promoCode
            viewModel.updateTotalSummaryAsync(cart, true)
        } else {
            cart.orderContext?.promoCode = null
            viewModel.promoCodeError.postValue(promoCode)
        }
    }
}
