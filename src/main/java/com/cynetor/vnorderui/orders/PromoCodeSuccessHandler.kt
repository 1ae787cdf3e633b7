/*
 * When a promo code is accepted, hides the keyboard and has the fragment refresh its title,
 * delivery-button, promo-code, service-charge and order-ahead views, then re-enables the button
 * and dismisses the dialog.
 */
package com.cynetor.vnorderui.orders

internal class PromoCodeSuccessHandler(private val owner: ApplyPromoCodeClickedCoroutine) {
    suspend operator fun invoke() {
        owner.host.fragment.invokeShowKeyboard(false)
        owner.host.fragment.invokeHandleTitleLabels()
        owner.host.fragment.invokeHandleDeliveryUpdateButtonVisibility()
        owner.host.fragment.invokeHandlePromoCodeVisibility()
        owner.host.fragment.invokeHandleServiceChargeVisibility()
        owner.host.fragment.invokeHandleOrderAhead()
        owner.host.button.isEnabled = true
        owner.host.dialog.dismiss()
    }
}
