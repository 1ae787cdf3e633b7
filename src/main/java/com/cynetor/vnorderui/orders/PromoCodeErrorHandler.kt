/*
 * When a promo code is rejected, shows the invalid-code message on the host's text field, clears
 * the order context of any AppState cart and re-enables the button so the code can be retried.
 */
package com.cynetor.vnorderui.orders

import com.cynetor.vnorderui.R.string as StringResources
import com.cynetor.vnorder.AppState

internal class PromoCodeErrorHandler(private val owner: ApplyPromoCodeClickedCoroutine) {
    suspend operator fun invoke() {
        owner.host.editText.error =
            owner.host.fragment.getString(StringResources.invalid_promo_code)
        AppState.INSTANCE.getCart()?.orderContext = null
        owner.host.button.isEnabled = true
    }
}
