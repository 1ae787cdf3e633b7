/*
 * Extension functions that copy an OrderSummaryState into the order summary screen's views. bind
 * splits on product type: non-experience orders get the stand or seat text, the order number
 * placeholder, the QR code, the pickup time and the line-item list, while experience orders get
 * carousel chevrons and the purchased-experience list. The handle functions each set visibility
 * for one further group of views and are called on their own. Several of them write the same
 * views, such as orderNumberInfoLayout, viewDivider and morebtn, so whichever runs last decides
 * what shows. The promo check reads the global AppState.cart rather than the state.
 */
package com.cynetor.vnorderui.orders.summary

import android.view.View
import com.cynetor.vnorder.AppState
import app.binding.FragmentOrderSummaryBinding
import java.util.Locale
import app.order.model.FulfillmentType
import app.order.model.OrderType
import com.cynetor.vnorderui.R.string as StringResources

fun FragmentOrderSummaryBinding.bind(
    state: OrderSummaryState,
    purchasedExperienceDelegate: OrderSummaryActions,
) {
    if (state.productType != OrderType.EXPERIENCE.value) {
        // Stand/seat location
        when (state.serviceType) {
            // Both pickup types share one message: the stand name, upper-cased with the default
            // locale, is inserted into standPickupInfo. Any other service type leaves this view's
            // text and visibility unchanged.
            FulfillmentType.PICKUP.value, FulfillmentType.DELIVERY_FOR_PICKUP.value -> {
                receiptSeatTextView.text = String.format(
                    root.context.getString(StringResources.standPickupInfo),
                    state.standName.uppercase(Locale.getDefault()),
                )
                receiptSeatTextView.visibility = View.VISIBLE
            }
            FulfillmentType.DELIVERY.value -> {
                // The label takes three arguments in this order: stand name, the raw service type
                // value, then the delivery label.
                receiptSeatTextView.text = receiptSeatTextView.resources.getString(
                    StringResources.seat_location_label,
                    state.standName,
                    state.serviceType,
                    state.deliveryLabel,
                )
                receiptSeatTextView.visibility = View.VISIBLE
            }
            else -> Unit
        }

        // Subtotal label
        subtotalLabel.text = state.totalQuantity

        // Order number
        if (state.orderNumber.isEmpty() || state.orderNumber == "# null") {
            // The text "# null" also counts as having no order number, so the "will appear"
            // placeholder shows instead. handleUIForMenuLoading checks only for the empty string.
            orderNumberInfoLayout.visibility = View.GONE
            orderNumberWillAppearTextView.visibility = View.VISIBLE
        } else {
            orderNumberInfoLayout.visibility = View.VISIBLE
            orderNumberWillAppearTextView.visibility = View.GONE
        }

        // QR code
        if (!state.usesQrCode) {
            // When usesQrCode is true, both checks on the next branch already hold inside this
            // block, so that branch acts as a plain else.
            qrCodeImageView.visibility = View.GONE
        } else if (state.productType != OrderType.EXPERIENCE.value && state.usesQrCode) {
            qrCodeImageView.visibility = View.VISIBLE
            qrCodeImageView.setImageBitmap(state.qrCodeBitmap)
        }

        // Order ahead
        if (state.orderAhead) {
            // The label reads as the pickupTime string and the fulfillment slot joined by one
            // space. When orderAhead is false, the view's visibility is left as it was.
            pickupTimeLabelTextView.text = String.format(
                "%s %s",
                pickupTimeLabelTextView.context.getString(StringResources.pickupTime),
                state.fulfillmentSlot,
            )
            pickupTimeLabelTextView.visibility = View.VISIBLE
        }

        // Line items recycler
        setUpRecyclerForLineItems(state)
    } else {
        // Experience order
        toggleCardChevrons(
            state.experienceCarouselPosition,
            maxExperiencePosition = getMaxExperiencePosition(state),
        )
        // The experience branch touches none of the receipt views above.
        setUpRecyclerViewForExperiences(state, purchasedExperienceDelegate)
    }
}

fun FragmentOrderSummaryBinding.setUpRecyclerViewForExperiences(
    state: OrderSummaryState,
    purchasedExperienceDelegate: OrderSummaryActions,
) {
    // The adapter is created only on the first call. Later calls reuse it and only hand it the new
    // items.
    if (rvOrderExperiences?.adapter == null) {
        val context = actionsDivider.context
        val adapter = PurchasedExperienceAdapter(context, purchasedExperienceDelegate)
        rvOrderExperiences?.adapter = adapter
    }
    (rvOrderExperiences?.adapter as PurchasedExperienceAdapter).setData(state.purchasedExperienceItems)
}

fun FragmentOrderSummaryBinding.setUpRecyclerForLineItems(state: OrderSummaryState) {
    if (rvLineItems?.adapter == null) {
        val adapter = SummaryItemAdapter()
        rvLineItems?.adapter = adapter
    }
    (rvLineItems?.adapter as SummaryItemAdapter).setItems(state.orderLineItems)
}

fun FragmentOrderSummaryBinding.toggleCardChevrons(
    position: Int,
    maxExperiencePosition: Int,
) {
    // A maximum of 0 means at most one card, so neither chevron is changed. With a maximum of 2,
    // position 0 shows only next, position 2 shows only previous and position 1 shows both. A
    // position outside 0 to the maximum matches no branch, so both chevrons keep their visibility.
    if (maxExperiencePosition == 0) return

    when {
        position == 0 -> {
            ibPrevious?.visibility = View.GONE
            ibNext?.visibility = View.VISIBLE
        }
        position == maxExperiencePosition -> {
            ibPrevious?.visibility = View.VISIBLE
            ibNext?.visibility = View.GONE
        }
        position in 1..<maxExperiencePosition -> {
            ibPrevious?.visibility = View.VISIBLE
            ibNext?.visibility = View.VISIBLE
        }
    }
}

/**
 * Shows the summary and total views for non-experience orders. The order number rule below applies
 * to every product type.
 */
fun FragmentOrderSummaryBinding.handleUIForMenuLoading(state: OrderSummaryState) {
    if (state.productType != OrderType.EXPERIENCE.value) {
        llTopHeaderDivider?.visibility = View.VISIBLE
        tvOrderSummaryHeader?.visibility = View.VISIBLE
        rvLineItems?.visibility = View.VISIBLE
        morebtn?.visibility = View.VISIBLE
        llBottomHeaderDivider?.visibility = View.VISIBLE
        subtotalLabel?.visibility = View.VISIBLE
        tvWhichFloorOrSeat?.visibility = View.VISIBLE
        ivArrowSign?.visibility = View.VISIBLE
        tvCanadaSales?.visibility = View.VISIBLE
        tvListOrderTotalQuantity?.visibility = View.VISIBLE
        tvEstimatedTax?.visibility = View.VISIBLE
        viewBottomDivider?.visibility = View.VISIBLE
        cvBag.tvTotalPrice?.visibility = View.VISIBLE
        cvBag.tvTotalPriceDiscount?.visibility = View.VISIBLE
        cvBag.tvTotalLabel?.visibility = View.VISIBLE
        cvBag.tvTotalDiscountLabel?.visibility = View.VISIBLE

        handleDiscountAndPromoCodeVisibility(state)
    }

    if (state.orderNumber.isEmpty()) {
        orderNumberInfoLayout?.visibility = View.GONE
        orderNumberWillAppearTextView?.visibility = View.VISIBLE
    } else {
        orderNumberInfoLayout?.visibility = View.VISIBLE
        orderNumberWillAppearTextView?.visibility = View.GONE
    }
}

fun FragmentOrderSummaryBinding.handleDiscountAndPromoCodeVisibility(state: OrderSummaryState) {
    // Only an empty string or exactly "$0.00" means no discount. For example, "0.00" or "$0" would
    // still show the discount rows.
    val hasDiscount = state.discountAmount.isNotEmpty() && state.discountAmount != "$0.00"
    if (hasDiscount) {
        tvDiscount?.visibility = View.VISIBLE
        tvDiscountLabel?.visibility = View.VISIBLE
        // The promo rows depend on the global cart, not on the state. They show only when a cart
        // exists and its promo code has a non-null code.
        val currentOrder = AppState.cart
        val promoCode = currentOrder?.promoCode
        val hasPromo = currentOrder != null && promoCode?.code != null
        val visibility = if (hasPromo) View.VISIBLE else View.GONE
        viewDivider?.visibility = visibility
        tvPromoCode?.visibility = visibility
        tvPromoCodeLabel?.visibility = visibility
        rvPromo?.visibility = visibility
    } else {
        tvDiscount?.visibility = View.GONE
        tvDiscountLabel?.visibility = View.GONE
        viewDivider?.visibility = View.GONE
        tvPromoCode?.visibility = View.GONE
        tvPromoCodeLabel?.visibility = View.GONE
        rvPromo?.visibility = View.GONE
    }
}

fun FragmentOrderSummaryBinding.handleTipVisibility(state: OrderSummaryState) {
    // Uses the same rule as the discount: the tip rows hide only for an empty string or exactly
    // "$0.00".
    val visible = state.tipAmount.isNotEmpty() && state.tipAmount != "$0.00"
    val visibility = if (visible) View.VISIBLE else View.GONE
    tipLabel.visibility = visibility
    tipAmountTextView.visibility = visibility
}

fun FragmentOrderSummaryBinding.handleDeliveryFeeVisibility(state: OrderSummaryState) {
    // An amount that does not parse as a number also counts as non-zero
    val isNotZero = state.serviceChargeAmount.toIntOrNull() != 0
    // Only the text "0" hides the rows. For example, "0.00" and "" both give null from
    // toIntOrNull, which is not 0, so the rows stay visible.
    if (isNotZero) {
        tvServiceChargeLabel?.visibility = View.VISIBLE
        tvServiceCharge?.visibility = View.VISIBLE
    } else {
        tvServiceChargeLabel?.visibility = View.GONE
        tvServiceCharge?.visibility = View.GONE
    }
}

fun FragmentOrderSummaryBinding.handleExperienceOrder(state: OrderSummaryState) {
    val resources = root.context.resources
    // An experience order hides the payment details and tax group, uses the upper-case header, and
    // shows the order's placed-on text in tvReadyForPickupOn.
    if (state.productType == OrderType.EXPERIENCE.value) {
        morebtn?.visibility = View.GONE
        viewDivider?.visibility = View.GONE
        llBottomHeaderDivider?.visibility = View.GONE
        tvOrderSummaryHeader?.text = resources.getString(StringResources.order_details_caps)
        tvReadyForPickupOn?.visibility = View.VISIBLE
        rvOrderExperiences?.visibility = View.VISIBLE
        tvReadyForPickupOn?.text = state.orderPlacedOn
        subtotalLabel?.text = state.totalQuantity

        // The transfer action and its divider are shown or hidden together.
        val transferable = hasTransferableExperiences(state)
        actionsDivider.visibility = if (transferable) View.VISIBLE else View.GONE
        transferAction.visibility = if (transferable) View.VISIBLE else View.GONE
        taxGroup.visibility = View.GONE
        llPaymentDetails?.visibility = View.GONE
    } else {
        // This makes the order number layout and its placeholder both visible. A later bind or
        // handleUIForMenuLoading call hides one of them based on the order number.
        orderNumberInfoLayout?.visibility = View.VISIBLE
        orderNumberWillAppearTextView?.visibility = View.VISIBLE
        llTopHeaderDivider?.visibility = View.VISIBLE
        morebtn?.visibility = View.VISIBLE
        llBottomHeaderDivider?.visibility = View.VISIBLE
        llPaymentDetails?.visibility = View.VISIBLE
        tvOrderSummaryHeader?.text = resources.getString(StringResources.order_details)
        tvReadyForPickupOn?.visibility = View.GONE
        rvOrderExperiences?.visibility = View.GONE
    }
}
