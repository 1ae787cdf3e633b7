/*
 * Picks one of four string resources for the checkout button, testing the cases in a fixed order.
 */
package checkout

import android.content.res.Resources
import app.order.model.OrderType
import com.cynetor.vnorderui.R

/** The checkout button's label for the way the order is paid. */
object CheckoutButtonText {
    /**
     * Cases are tested top down, so a zero-dollar order paid only from the wallet still reads as
     * placing the order. A null wallet name is formatted as "".
     */
    fun build(isZeroDollar: Boolean, isVcOnly: Boolean, resources: Resources, orderType: String?, walletName: String?): String =
        when {
            isZeroDollar -> resources.getString(R.string.checkoutPlaceOrder)
            isVcOnly -> resources.getString(R.string.checkoutPayWith, walletName ?: "")
            orderType == OrderType.EXPERIENCE.value -> resources.getString(R.string.checkoutPurchase)
            else -> resources.getString(R.string.checkoutPayNow)
        }
}
