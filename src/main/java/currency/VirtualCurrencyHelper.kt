package currency

import app.cart.model.Cart
import app.order.model.OrderType
import com.cynetor.vncore.CyneTor

/** Whether a cart may be paid (partly) with the host app's virtual currency. */
object VirtualCurrencyHelper {
    /** Only when the host app plugged in a wallet, and not for experiences (bought by card). */
    fun isApplicable(cart: Cart): Boolean =
        CyneTor.walletInterface != null && cart.productType != OrderType.EXPERIENCE.value
}
