/*
 * Holds the stand menu screen's state: its repositories, the loaded lists, and the current item
 * and event selection, which several alias properties read and write. Menu load, sync and checkout
 * work starts on GlobalScope and returns a Deferred for the caller to await. The work itself runs
 * in continuation and coroutine classes that receive this view model. buildEventList turns the
 * events into a flat list of month headers and day rows for an adapter. findMatchingOption and
 * filterAvailableItems pick each item's variant for the selected event, or for the first event in
 * comparator order, and keep the items whose variant has an occurrence open now.
 */
package com.cynetor.vnorderui.stands

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.menu.ModifierGroupRepository
import app.cart.model.Cart
import cartmodel.Order
import com.cynetor.vnorder.stands.service.MenuResponse
import com.cynetor.vnorderui.experience.EventDayItem
import com.cynetor.vnorderui.experience.MonthItem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import app.menu.CategoryRepository
import app.menu.EventRepository
import app.menu.MenuItemRepository
import menu.MenuRepository
import app.menu.MetadataRepository
import app.menu.ModifierPropertyRepository
import app.cart.OrderRepository
import app.menu.StandRepository
import app.menu.VariantRepository
import app.menu.model.Category
import menumodel.Event
import menumodel.Menu
import menumodel.MenuItem
import app.menu.model.Variant
import com.cynetor.vnorder.experience.types.Restriction as TicketCategory
import util.DateFormatter
import pricing.VariantRules
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class StandViewModel(application: Application) : AndroidViewModel(application) {
    // Each store is the one the menu load's pieces call through it (stands/*Continuation, *Coroutine).
    internal val variantRepository = VariantRepository(application)
    internal val menuItemRepository = MenuItemRepository(application)
    internal val modifierGroupRepository = ModifierGroupRepository(application)
    internal val menuRepository = MenuRepository(application)
    internal val modifierPropertyRepository = ModifierPropertyRepository(application)
    internal val orderRepository = OrderRepository(application)
    internal val categoryRepository = CategoryRepository(application)
    internal val metadataRepository = MetadataRepository(application)
    internal val modifierRepository = ModifierGroupRepository(application)
    internal val eventRepository = EventRepository(application)

    var sections: List<Category>? = null
    var promotions: List<Category>? = null
    /**
     * Source list for buildEventList and findMatchingOption. While it is null, the first returns
     * an empty list and the second returns null when no event is selected.
     */
    var events: List<Event>? = null
    var menuItems: List<MenuItem>? = null
    var menu: Menu? = null
    /**
     * Backing field for selectedMenu.
     */
    var menuUuid: String? = null
    /**
     * Backing field for the selected item. selectedItem, menuItem, item and setMenuItem all go
     * through it, so a change made under one name is seen under every other.
     */
    var category: MenuItem? = null
    /**
     * Backing field for selectedEvent. When it is set, findMatchingOption and filterAvailableItems
     * match variants to this event only.
     */
    var event: Event? = null
    var anchorItems: List<MenuItem>? = null

    /** The experience the detail shows (the tapped item) and the event it is ordered for (the picked one). */
    var selectedItem: MenuItem?
        get() = category
        set(value) { category = value }
    var selectedEvent: Event?
        get() = event
        set(value) { event = value }

    /** The item's variant sold for the selected event, else its first variant. */
    fun getVariant(item: MenuItem?): Variant? = item?.findVariant(selectedEvent?.uuid) ?: item?.variants?.firstOrNull()

    /* The names the add to cart, checkout and the experience link read it by. */
    val menuItem: MenuItem? get() = category
    val item: MenuItem? get() = category
    var selectedMenu: String?
        get() = menuUuid
        set(value) { menuUuid = value }

    /**
     * Does the same as assigning selectedItem.
     */
    fun setMenuItem(item: MenuItem?) {
        category = item
    }

    /** A link's menu, loaded by its uuid (refreshMenu). */
    fun reloadMenu(menu: Menu): Deferred<Unit> = refreshMenu(menu)

    /**
     * Returns a mix of MonthItem, EventDayItem and bare Event entries. For events on the 3rd, 3rd
     * and 10th of one month and the 2nd of the next, the result is: header, day row, bare event,
     * day row, header, day row.
     */
    fun buildEventList() : ArrayList<Any> {
        var items = ArrayList<Any>()
        var selectedEvents = events
        // The grouping below compares each event only with the one before it. It therefore relies
        // on this sort placing same-day and same-month events next to each other.
        selectedEvents = selectedEvents?.sortedWith(ItemLabelComparatorAlt())

        // With an item selected, only events that one of its variants names by eventUuid are kept.
        // With no item selected, every event stays.
        if (category != null) {
            selectedEvents = selectedEvents?.filter { candidate ->
                category?.variants?.firstOrNull { it.eventUuid == candidate.uuid } != null
            }
        }

        selectedEvents?.let {
            for ((index, event) in it.withIndex()) {
                val calendar: Calendar = Calendar.getInstance()
                // Each event.date must parse as yyyy-MM-dd; a null parse result throws here.
                calendar.time = DateFormatter.parseDate(event.date, "yyyy-MM-dd")!!

                val yearContent = calendar.get(Calendar.YEAR).toString()
                // The month name and short day name use the default locale, and the day name is
                // uppercased.
                val monthContent = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                val dayContent = calendar.get(Calendar.DAY_OF_MONTH).toString()
                val dayNameContent = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()).uppercase(Locale.getDefault())

                // The first event always opens a month header.
                if (index == 0) {
                    items.add(MonthItem(String.format("%s %s", monthContent, yearContent)))
                    items.add(EventDayItem(dayContent, dayNameContent, event))
                } else {
                    // Both dates are parsed again so the year, month and day can be compared with
                    // the previous event.
                    val previousEvent = it[index - 1]
                    val previousCalendar: Calendar = Calendar.getInstance()
                    previousCalendar.time = DateFormatter.parseDate(previousEvent.date, "yyyy-MM-dd")!!

                    val currentCalendar: Calendar = Calendar.getInstance()
                    currentCalendar.time = DateFormatter.parseDate(event.date, "yyyy-MM-dd")!!

                    if (
                        previousCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                        previousCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)
                    ) {
                        // Within the same month, a different DAY_OF_YEAR starts a new day row. An
                        // event on the same day is added bare, under the earlier event's day row.
                        if (previousCalendar.get(Calendar.DAY_OF_YEAR) != currentCalendar.get(Calendar.DAY_OF_YEAR)) {
                            items.add(EventDayItem(dayContent, dayNameContent, event))
                        } else {
                            items.add(event)
                        }
                    } else {
                        // A change of month or year opens a new header before the day row.
                        items.add(MonthItem(String.format("%s %s", monthContent, yearContent)))
                        items.add(EventDayItem(dayContent, dayNameContent, event))
                    }
                }
            }
        }

        return items
    }

    /**
     * Each launcher below starts its work on GlobalScope, so it is not cancelled when the view
     * model is cleared. An exception is kept in the Deferred and is thrown at await. Here the
     * Deferred yields the Order from GetOrderTotalContinuation.
     */
    fun checkoutCart(cart: Cart): Deferred<Order> =
        GlobalScope.async {
            com.cynetor.vnorderui.stands.GetOrderTotalContinuation(this@StandViewModel, cart)()
        }

    /**
     * Runs SyncModifierCategoriesCoroutine with the response and menu.
     */
    fun submitMenu(menu: Menu, response: MenuResponse?): Deferred<Unit> =
        GlobalScope.async {
            com.cynetor.vnorderui.stands.SyncModifierCategoriesCoroutine(this@StandViewModel, response, menu).run()
        }

    /**
     * Runs syncCategories for the response and menu.
     */
    fun syncMenu(menu: Menu, response: MenuResponse?): Deferred<Unit> =
        GlobalScope.async {
            syncCategories(response, menu)
        }

    /**
     * Runs syncEvents for the response and menu.
     */
    fun pollMenuUpdates(menu: Menu, response: MenuResponse?): Deferred<Unit> =
        GlobalScope.async {
            syncEvents(response, menu)
        }

    /**
     * Runs syncItems for the response and menu. The one-argument reloadMenu goes to refreshMenu
     * instead.
     */
    fun reloadMenu(menu: Menu, response: MenuResponse?): Deferred<Unit> =
        GlobalScope.async {
            syncItems(response, menu)
        }

    /**
     * Runs ReloadMenuItemsContinuation for the menu.
     */
    fun refreshMenu(menu: Menu): Deferred<Unit> =
        GlobalScope.async {
            com.cynetor.vnorderui.stands.ReloadMenuItemsContinuation(this@StandViewModel, menu)()
        }

    /**
     * Runs UpdateMenuCoroutine with the response and menu.
     */
    fun loadStandMenu(menu: Menu, response: MenuResponse?): Deferred<Unit> =
        GlobalScope.async {
            com.cynetor.vnorderui.stands.UpdateMenuCoroutine(this@StandViewModel, response, menu).run()
        }

    /**
     * The Deferred yields the items that GetItemsContinuation returns for the menu uuid.
     */
    fun fetchMenuItems(menuUUID: String): Deferred<List<MenuItem>> =
        GlobalScope.async {
            com.cynetor.vnorderui.stands.GetItemsContinuation(this@StandViewModel, menuUUID)()
        }

    /**
     * With an event selected, returns the item's first variant for that event, or null. Otherwise
     * the events are sorted with ItemLabelComparator and the variant for the first event the item
     * has one for is returned. For example, with events A then B and a variant only for B, B's
     * variant is returned.
     */
    fun findMatchingOption(menuItem: MenuItem?): Variant? {
        if (event != null) {
            val eventUuid = event?.uuid
            return menuItem?.variants?.firstOrNull { it.eventUuid == eventUuid}
        }
        return events?.sortedWith(ItemLabelComparator())?.firstNotNullOfOrNull {
            menuItem?.variants?.firstOrNull { option -> option.eventUuid == it.uuid }
        }
    }

    fun filterAvailableItems(items: List<MenuItem>): List<MenuItem> {
        val availableItems = ArrayList<MenuItem>()

        for (item in items) {
            // With an event selected, the variant comes from variantForEvent instead of the
            // fallback search.
            var matchingOption = if (event == null) findMatchingOption(item) else item.variantForEvent(event?.uuid)

            // An item is available while the current time lies within one of its variant's occurrences
            if (matchingOption == null || matchingOption.occurrences?.size != 0) {
                val occurrenceCount = matchingOption?.occurrences?.size ?: 0
                for (index in 0 until occurrenceCount) {
                    val occurrence = matchingOption?.occurrences!![index]
                    // The trailing Z is removed so the string fits the pattern, which has no zone
                    // field.
                    var startRange = DateFormatter.parseDate(occurrence.startsAt?.let { it1 ->
                        it1.removeSuffix(
                            "Z"
                        )
                    }, "yyyy-MM-dd'T'HH:mm:ss.SSS")
                    var endRange = DateFormatter.parseDate(occurrence.endsAt?.let { it1 ->
                        it1.removeSuffix(
                            "Z"
                        )
                    }, "yyyy-MM-dd'T'HH:mm:ss.SSS")

                    var currentTime = Calendar.getInstance().time

                    // Both bounds are exclusive: an item whose occurrence starts exactly now is
                    // not yet counted.
                    if (currentTime.after(startRange) && currentTime.before(endRange)) {
                        // The category is read from the variant's first occurrence whichever
                        // occurrence matched. An UNKNOWN category keeps the loop going.
                        if (VariantRules.categoryOf(matchingOption?.occurrences!!.first()) !=
                            TicketCategory.UNKNOWN
                        ) {
                            availableItems.add(item)
                            // Stopping at the first match adds each item at most once.
                            break
                        }
                    }
                }
            }
        }

        // The kept items stay in their input order.
        return availableItems
    }
}
