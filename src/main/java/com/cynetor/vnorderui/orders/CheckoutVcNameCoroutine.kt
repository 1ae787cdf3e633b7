/*
 * Shows the Vc group, fills its name label from the wallet interface, then refreshes the
 * complete-order button text.
 */
package com.cynetor.vnorderui.orders

import android.widget.TextView
import com.cynetor.vncore.CyneTor
import resources.R

fun CheckoutFragment.updateCheckoutVcName() {
    setVcGroupVisibility(true)
    // The label is set only while the fragment's view exists.
    view?.findViewById<TextView>(R.id.checkoutVirtualCurrencyNameTextView)?.let { checkoutVcName ->
        checkoutVcName.text =
            String.format(
                getString(R.string.checkoutVcName),
                CyneTor.instance.walletInterface?.name
            )
    }
    this.setCompleteOrderButtonText()
}
