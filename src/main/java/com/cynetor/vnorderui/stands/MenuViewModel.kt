package com.cynetor.vnorderui.stands

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.cart.model.Cart
import com.cynetor.vnorder.AppState
import java.util.UUID
import app.cart.model.Order3
import app.cart.model.OrderSummary
import app.menu.model.Category
import app.menu.model.Event2
import app.menu.model.Menu2
import app.menu.model.MenuItem2
import app.menu.model.Variant
import com.cynetor.vnorder.orders.service.OrderService
import com.cynetor.vnorder.stands.service.MenuService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.content.Context
import app.menu.model.Stand
import app.menu.MenuRepository
import app.menu.StandRepository2
import com.cynetor.vnorderui.experience.EventDayItem
import com.cynetor.vnorderui.experience.MenuData
import com.cynetor.vnorderui.experience.MonthItem
import com.cynetor.vnorderui.experience.Result
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The shown stand menu (activity-scoped): the menu, its items and the categories they fall in (in
 * the items' order), the tapped item (`category`), and the order-total call of the view-cart sheet.
 */
class MenuViewModel(application: Application) : AndroidViewModel(application) {
    private val menuService = MenuService(application)
    private val orderService = OrderService(application)

    var selectedMenu: String? = null
    var menu: Menu2? = null
    var menuItems: List<MenuItem2>? = null
    var anchorItems: List<MenuItem2>? = null
    var sections: List<Category>? = null
    /** The menu item tapped last (the add-to-cart sheet's item). */
    var category: MenuItem2? = null
    /** The tapped item, as the add-to-cart rules read it. */
    val menuItem: MenuItem2? get() = category

    /** The experience the detail shows (the tapped item) and the event it is ordered for (the picked one). */
    var selectedItem: MenuItem2?
        get() = category
        set(value) { category = value }
    var selectedEvent: Event2?
        get() = event
        set(value) { event = value }

    /** The item's variant sold for the selected event, else its first variant. */
    fun getVariant(item: MenuItem2?): Variant? = item?.findVariant(selectedEvent?.uuid) ?: item?.variants?.firstOrNull()

    fun getCategories(): List<Category>? = sections

    /** The shown stand menu's categories and items, as the menu screen's refresh reads them. */
    val categoriesForStand: List<Category>? get() = sections
    val itemsForStand: List<MenuItem2>? get() = menuItems

    fun getItems(): List<MenuItem2>? = menuItems

    fun selectMenu(uuid: String?) {
        selectedMenu = uuid
    }

    /** Selects the menu; a cart for another menu (or none) gives way to a new empty cart for this one. */
    fun loadMenu(menu: Menu2): Deferred<Unit> = GlobalScope.async {
        this@MenuViewModel.menu = menu
        selectedMenu = menu.uuid
        if (AppState.INSTANCE.cart?.menuUUID != menu.uuid) {
            val cart = Cart().also {
                it.uuid = UUID.randomUUID().toString(); it.menuUUID = menu.uuid; it.entries = mutableListOf()
            }
            AppState.INSTANCE.cart = cart
            // the cart carries its stand's product type (Food or Merchandise), as checkout reads it
            // (from the stored stands, or the server's while the stands list is still storing them)
            val stands = StandRepository2(getApplication())
            cart.productType = (stands.standDao.getAllStands().firstOrNull { it.uuid == menu.standUuid }
                ?: stands.fetchStands().await()?.items?.firstOrNull { it.uuid == menu.standUuid })?.productType
        }
    }

    /** A placed order's menu, for its checkout again: the stored menu of that uuid (the stands' load keeps them), selected, with its items. */
    fun loadMenuAsync(menu: Menu2): Deferred<Unit> = GlobalScope.async(Dispatchers.IO) {
        val stored = MenuRepository(getApplication()).getMenus().await().firstOrNull { it.uuid == menu.uuid } ?: menu
        this@MenuViewModel.menu = stored
        selectedMenu = stored.uuid
        loadMenuItems(stored, null).await()
    }

    /** The menu's items from the server; each distinct item category becomes a section. */
    fun loadMenuItems(menu: Menu2, event: Event2?): Deferred<Unit> = GlobalScope.async(Dispatchers.IO) {
        val items = menuService.getMenuItems(menu).await()?.items ?: emptyList()
        sections = items.mapNotNull { it.category }.distinct().map { Category(it, menu.uuid, it, "menu", false) }
        menuItems = items
    }

    fun fetchMenuItems(menuUuid: String): Deferred<List<MenuItem2>?> = GlobalScope.async(Dispatchers.IO) {
        menuService.getMenuItems(Menu2().also { it.uuid = menuUuid }).await()?.items
    }

    /** The cart priced by the server (subtotal, tax, total, item count). */
    fun checkoutCart(cart: Cart): Deferred<Order3> = orderService.getOrderTotal(cart)

    /** The view-cart sheet's total and item count, from the priced cart. */
    fun fetchOrderSummary(cart: Cart): Deferred<OrderSummary> = GlobalScope.async {
        checkoutCart(cart).await().let { OrderSummary(it.total ?: 0.0, it.itemCount ?: 0) }
    }

    /* The experience menu: the menu's events, the one picked (null: all events) and the items sold for it. */

    private var eventList: List<Event2>? = null
    val events: List<Event2>? get() = eventList
    var event: Event2? = null

    fun setEvents(events: List<Event2>?) {
        eventList = events
    }

    /**
     * Loads the experience menu of the stand whose categoryId (its uuid) is given, as the stored
     * menus name it, with its items; then hands its events over on the main thread.
     */
    fun getEvents(categoryId: String, onEvents: (List<Event2>) -> Unit) {
        viewModelScope.launch {
            val stored = MenuRepository(getApplication()).getMenus().await()
            val experienceMenu = stored.firstOrNull { it.standUuid == categoryId && it.serviceType == "Experience" } ?: menu
            val response = experienceMenu?.let { menuService.getMenuItems(it).await() }
            menu = experienceMenu
            selectedMenu = experienceMenu?.uuid
            menuItems = response?.items
            onEvents(response?.events ?: emptyList())
        }
    }

    /** Loads the menu with the uuid (a link's menu) and reports it with its stand, or the failure. */
    suspend fun getMenuData(context: Context?, menuUuid: String?, onResult: (Result<MenuData>) -> Unit) {
        onResult(Result.Loading)
        try {
            val response = menuService.getMenuItems(Menu2().also { it.uuid = menuUuid }).await()
            menu = response?.menu
            menuItems = response?.items
            val stand = Stand().also { it.uuid = menu?.standUuid }
            onResult(Result.Success(MenuData(menu, stand)))
        } catch (e: Exception) {
            onResult(Result.Failure(e))
        }
    }

    /* An experience link's menu: its uuid, the menu loaded anew, the linked item. */

    var menuUuid: String?
        get() = selectedMenu
        set(value) { selectedMenu = value }
    /** This API sends no promotions: an empty list once a link's menu is loaded. */
    var promotions: List<Category>? = null

    /** Loads the menu (by its uuid) from the server with its items, their categories and its events. */
    fun reloadMenu(menu: Menu2): Deferred<Unit> = GlobalScope.async(Dispatchers.IO) {
        val response = menuService.getMenuItems(menu).await()
        this@MenuViewModel.menu = response?.menu
        menuItems = response?.items
        setEvents(response?.events)
        sections = response?.items?.mapNotNull { it.category }?.distinct()?.map { Category(it, menu.uuid, it, "menu", false) }
        promotions = response?.menu?.let { emptyList() }
    }

    fun setMenuItem(item: MenuItem2?) {
        selectedItem = item
    }

    fun getDeliveryStatus(): Boolean = menu?.isDeliveryEnabled ?: false

    fun getTakeoutStatus(): Boolean? = menu?.isPickupEnabled

    /**
     * The item's variant for the picked event; with none picked, the variant of the earliest event
     * that has one. A null item gives null.
     */
    fun findMatchingOption(item: MenuItem2?): Variant? {
        event?.let { picked -> return item?.variants?.firstOrNull { it.eventId == picked.eventId } }
        return events?.sortedWith(ItemLabelComparator())?.firstNotNullOfOrNull { event ->
            item?.variants?.firstOrNull { it.eventId == event.eventId }
        }
    }

    /** The items whose matching variant is on sale now: after its availableAt and before its expiresAt (each if set). */
    fun filterAvailableItems(items: List<MenuItem2>): List<MenuItem2> {
        val now = Date()
        return items.filter { item ->
            val variant = findMatchingOption(item)
            variant != null && parseTime(variant.availableAt)?.after(now) != true && parseTime(variant.expiresAt)?.before(now) != true
        }
    }

    private fun parseTime(text: String?): Date? =
        text?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).parse(it.removeSuffix("Z")) }

    /**
     * The event date sheet's rows: events in date order (only the picked item's events when one is
     * tapped), a MonthItem before each new month, an EventDayItem for the first event of a day and
     * the bare event for another on the same day.
     */
    fun buildEventList(): ArrayList<Any> {
        val rows = ArrayList<Any>()
        var list = events?.sortedWith(ItemLabelComparatorAlt())
        category?.let { item -> list = list?.filter { event -> item.variants?.any { it.eventId == event.eventId } == true } }
        var previous: Calendar? = null
        list?.forEach { event ->
            val day = Calendar.getInstance().apply { time = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(event.date) }
            val sameMonth = previous?.let { it.get(Calendar.YEAR) == day.get(Calendar.YEAR) && it.get(Calendar.MONTH) == day.get(Calendar.MONTH) } == true
            if (!sameMonth) {
                val month = day.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                rows.add(MonthItem(String.format("%s %s", month, day.get(Calendar.YEAR))))
            }
            if (sameMonth && previous?.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                rows.add(event)
            } else {
                val dayName = day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
                rows.add(EventDayItem(day.get(Calendar.DAY_OF_MONTH).toString(), dayName.uppercase(Locale.getDefault()), event))
            }
            previous = day
        }
        return rows
    }
}
