/*
 * Handles the done tap in the promo code dialog. It disables the button and stores a new order
 * context with the trimmed code on the shared cart. A background coroutine then requests the order
 * total, and a negative discount counts as a valid code. On success it re-saves the cart or
 * re-prepares the experience order, then runs the success handler on the main thread. Otherwise it
 * runs the error handler, and if anything throws, the exception handler re-enables the button.
 */
package com.cynetor.vnorderui.orders

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.cart.model.OrderContext
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.cynetor.vnorder.AppState
import com.cynetor.vnorder.orders.service.OrderService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.order.model.OrderType as ItemType
import prefs.IvPreferenceStore
import java.util.UUID

class PromoCodeClickListener(
    private val fragment: CheckoutFragment,
    private val doneButton: MaterialButton,
    private val editText: TextInputEditText,
    private val dialog: AlertDialog
    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        // In this class the button is only turned back on by the coroutine's exception handler.
        doneButton.isEnabled = false;
        val promoCodeText = editText.text.toString().trim()
        // Without a context the order context is not replaced, and requireContext below then
        // throws inside the coroutine, which re-enables the button.
        fragment.context?.let {
            // Each tap creates a fresh UUID, and the VC flag is read from stored preferences.
            AppState.cart?.orderContext = (
                OrderContext(
                    UUID.randomUUID().toString(), promoCode = promoCodeText.toString(),
                    isVcEnabled = IvPreferenceStore.hasVcPreference(it)
                )
            )
        }

        // The handler re-enables the button through post so the change runs on the view's thread.
        GlobalScope.launch(CoroutineExceptionHandler { _, _ -> doneButton.post { doneButton.isEnabled = true } }) {
            // Get the order total to verify the promo code
            var getOrderValid = false
            var promoCodeError = false

            val service = OrderService(fragment.requireContext())
            val response = service.getOrderTotal(AppState.cart!!).await()

            // A missing response or discount counts as 0, which is not below zero and so is
            // reported as an error. For example, a discount of -500 is valid, while 0 is an error.
            if ((response?.discount ?: 0) < 0) {
                getOrderValid = true
            } else {
                promoCodeError = true
            }

            if (getOrderValid) {
                AppState.locale = promoCodeText.toString()

                // Experience carts are re-prepared with venue details and the stand's
                // pending-change and delivery flags; every other cart type is saved with the flag
                // true.
                if (AppState.cart?.type == ItemType.EXPERIENCE.value) {
                    fragment.checkoutViewModel.prepareExperienceOrder(
                        AppState.cart,
                        fragment.addToCartViewModel.venueDetails,
                        fragment.standsViewModel.isPendingChanges(),
                        fragment.standsViewModel.isDeliveryEnabled()
                    ).await()
                } else {
                    fragment.checkoutViewModel.saveCartAsync(AppState.cart, true).await()
                }
            }

            // Exactly one of the two flags is true here, so exactly one handler runs.
            withContext(Dispatchers.Main) {
                when {
                    promoCodeError -> {
                        PromoCodeErrorHandler(ApplyPromoCodeClickedCoroutine(fragment, doneButton, editText, dialog))()
                    }
                    getOrderValid -> {
                        PromoCodeSuccessHandler(ApplyPromoCodeClickedCoroutine(fragment, doneButton, editText, dialog))()
                    }
                }
            }
        }
    }
}
