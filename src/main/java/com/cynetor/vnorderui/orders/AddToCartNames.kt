package com.cynetor.vnorderui.orders

import android.app.Application
import app.cart.CartDao
import app.cart.CartEntryModifierRepository
import app.cart.CartEntryRepository
import app.cart.model.Cart
import app.cart.model.CartEntry
import app.cart.model.CartEntryModifier
import app.menu.model.Event
import app.menu.model.Menu
import app.menu.model.MenuItem
import app.menu.model.Stand
import com.cynetor.vnorder.CyneTorDatabase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import metadata.MetadataCollector

// The names the add-to-cart pieces (AddToCartTappedCoroutine, StartTransferCoroutine,
// ExperienceTransferViewModel, AddToCartExperienceCartCoroutine) use for the sheet, its view model
// (OrderViewModel) and the cart.

/** The sheet's view model, and the stand it adds from (the stands' selected one). */
internal val AddToCartFragment.orderViewModel: OrderViewModel get() = viewModel
internal val AddToCartFragment.addToCartViewModel: AddToCartFragment get() = this
internal val AddToCartFragment.stand: Stand? get() = standsViewModel.selectedStand
internal val AddToCartFragment.snackbar get() = errorSnackbar

internal fun AddToCartFragment.showLimitReachedMessage() = showMaxItemCountError()

internal fun AddToCartFragment.showAddToCartError(stand: Stand?) = addToCartError(stand)

/** The item isn't ready to add (a modifier group's choice is missing): the list shows it, with the error. */
internal fun AddToCartFragment.notifyAdapter() {
    notifyDataSetChanged()
    pushErrorSnackbar()
}

internal val OrderViewModel.itemCount get() = quantityLiveData

internal fun OrderViewModel.buildCartFor(menu: Menu, productType: String?): Deferred<Cart> = loadMenu(menu, productType)

internal val OrderViewModel.modifierRepository: CartEntryModifierRepository get() = OrderViewModel.`access$getFareRepository$p`(this)
internal val OrderViewModel.entryRepository: CartEntryRepository get() = OrderViewModel.`access$getPriceRepository$p`(this)
internal val OrderViewModel.taxRepository get() = OrderViewModel.`access$getTaxRepository$p`(this)

/** The cart table. */
internal val OrderViewModel.cartRepository: CartDao get() = CyneTorDatabase.getInstance(getApplication<Application>()).cartDao()

@Suppress("UNCHECKED_CAST")
internal fun OrderViewModel.buildCartEntries(item: MenuItem, count: Int, event: Event,
    collectedData: ArrayList<MetadataCollector.CollectedData>?): ArrayList<CartEntry> =
    OrderViewModel.`access$buildCartEntries`(this, item, count, event, collectedData) as ArrayList<CartEntry>

internal fun OrderViewModel.applyMemberPricing(entries: List<CartEntry>?, pricingGroup: String?, isSeasonTicketHolder: Boolean,
    isPreferredCardHolder: Boolean, event: Event) =
    OrderViewModel.`access$applyPricing`(this, entries?.let { ArrayList(it) }, pricingGroup, isSeasonTicketHolder, isPreferredCardHolder, event)

internal fun CartEntryModifierRepository.addModifier(modifier: CartEntryModifier) = insertCartEntryModifier(modifier)

internal fun CartEntryRepository.addEntry(entry: CartEntry) = insertCartEntry(entry)

/** The cart into the cart table (which holds a last name: empty while the fan has given none). */
internal fun CartDao.addCart(cart: Cart): Deferred<Unit> = GlobalScope.async { insert(cart.copy().also { it.lastName = it.lastName ?: "" }) }

internal var Cart.id: String?
    get() = uuid
    set(value) { uuid = value }

/** The cart's menu. */
internal var Cart.location: String?
    get() = menuUUID
    set(value) { menuUUID = value }
internal var Cart.menuId: String?
    get() = menuUUID
    set(value) { menuUUID = value }
internal val Cart.locationId: String? get() = menuUUID

internal var Cart.lineItems: MutableList<CartEntry>?
    get() = entries
    set(value) { entries = value }

/** A cart is submitted once it has its order. */
internal var Cart.isSubmitted: Boolean
    get() = orderUUID != null
    set(value) { if (!value) orderUUID = null }
