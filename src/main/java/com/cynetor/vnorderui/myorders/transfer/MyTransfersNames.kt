package com.cynetor.vnorderui.myorders.transfer

import app.cart.model.UserItem
import experience.model.RedeemedExperience

// The Received tab's names for what the held item and stored redeem models hold under other names.

/** A held item's experience as the Received tab reads it: its name and event date (yyyy-MM-dd). */
class HeldExperience(val name: String?, val date: String?) {
    val description: String? get() = null
    val attributes: List<ExperienceAttribute>? get() = null
}

class ExperienceAttribute(val type: String?, val title: String?, val body: String?)

/** The item's redeem countdown; a held item carries none, so the list's default applies. */
class ItemRedemption(val countdownSeconds: Int?)

internal val UserItem.status get() = state
internal val UserItem.itemName get() = name
internal val UserItem.orderUuid get() = orderUUID
internal val UserItem.expirationDate get() = eventDate
internal val UserItem.experience get() = HeldExperience(name, eventDate)
internal val UserItem.redemptionType: String? get() = null
internal val UserItem.redemption: ItemRedemption? get() = null

internal var RedeemedExperience.orderUuid
    get() = experienceOrderUUID
    set(value) { experienceOrderUUID = value }
internal var RedeemedExperience.itemUuid
    get() = experienceUserItemId
    set(value) { experienceUserItemId = value }
internal var RedeemedExperience.startedAt
    get() = startTimeMillis
    set(value) { startTimeMillis = value }
/** The stored redeem's end (epoch ms as a string): the countdown runs until then, and it is when the item was redeemed. */
internal var RedeemedExperience.expiresAt
    get() = endTimeMillis
    set(value) { endTimeMillis = value }
internal val RedeemedExperience.redeemedAt: String? get() = endTimeMillis
internal val MyTransfersListItems.Item.orderUuid: String? get() = orderUUID
