package com.cynetor.vnorderui.orders.summary

import experience.model.RedeemedExperience
import java.util.Date

/** One purchased experience of an order, as the receipt's carousel shows it (OrderSummaryViewModel.buildPurchasedItems). */
data class PurchasedExperienceItem(
    val itemName: String,
    val state: String,
    val eventDate: String,
    val expirationDate: Date,
    val placedOnDate: String,
    val description: String,
    val isCurrent: Boolean,
    val redemptionType: String,
    val redemptionStartsAt: String,
    val expiresAt: String,
    val uuid: String,
    val itemStatus: ItemStatus,
    val countdownSeconds: Int,
    val usedAt: String?,
    val imageUrl: String?,
    val redeemedExperience: RedeemedExperience?,
    val transferable: Boolean,
    val orderNumber: String?,
    val orderUUID: String? = null,
    val redeemColorIsShowing: Boolean = false
)

/** Where a purchased experience stands: being transferred (with the transfer's id), transferred, unused or used. */
sealed class ItemStatus {
    data class Transferring(val transferId: String) : ItemStatus()
    object TransferComplete : ItemStatus()
    object Unredeemed : ItemStatus()
    object Redeemed : ItemStatus()
}

/** One line of the receipt: "quantity name", the line's price text and its modifiers. */
data class OrderLineItem(val name: String, val price: String, val modifiersText: String)

/** The one-shot error the receipt state carries. */
sealed class OrderSummaryErrors {
    object NoError : OrderSummaryErrors() {
        @JvmField
        val instance = this
    }
    object RedeemError : OrderSummaryErrors()
    object OrderSummaryLoadError : OrderSummaryErrors()
}
