/*
 * Holds the state of one item being ordered: a quantity counter that starts at 1, the selected
 * event, and the StandViewModel that supplies the current item. The quantity and the shared
 * AppState cart feed isLimitReached and updateReadyCount. The Deferred-returning methods start
 * coroutine bodies on GlobalScope, and those bodies reach the private repositories,
 * buildCartEntries and applyPricing through the static access$ methods. setMenuViewModel must run
 * before getMenuViewModel or isLimitReached, which otherwise throw.
 */
package com.cynetor.vnorderui.orders;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.cart.CartEntryModifierRepository;
import app.cart.CartEntryRepository;
import app.cart.OrderStores;
import app.cart.model.Cart;
import app.cart.model.CartDateModifier;
import app.cart.model.CartEntry;
import app.cart.model.CartModifier;
import app.cart.model.CartSeatModifier;
import app.menu.MenuItemRepository;
import app.menu.ModifierGroupRepository;
import app.menu.ModifierPropertyRepository;
import app.menu.VariantRepository;
import app.menu.model.Event;
import app.menu.model.ItemModifier;
import app.menu.model.Menu;
import app.menu.model.MenuItem;
import app.menu.model.Variant;

import com.cynetor.vnorder.AppState;
import com.cynetor.vnorderui.stands.StandViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import metadata.MetadataCollector;
import pricing.VariantPricing;

public class OrderViewModel extends AndroidViewModel {
    /**
     * Must be set through setMenuViewModel before use. Its getCategory supplies the item that
     * isLimitReached checks.
     */
    public StandViewModel menuViewModel;
    private final VariantRepository cartRepository;
    private final ModifierPropertyRepository discountRepository;
    private boolean enabled;
    private final CartEntryModifierRepository fareRepository;
    private final CartEntryRepository priceRepository;
    /**
     * Holds the chosen quantity, starting at 1. Observers such as MinusButtonObserver react to its
     * changes.
     */
    private MutableLiveData<Integer> quantityLiveData;
    /**
     * Holds the result cached by updateReadyCount. It goes stale whenever the cart changes, until
     * that method runs again.
     */
    private int readyCount;
    private Event selectedEvent;
    private final OrderStores taxRepository;
    private final MenuItemRepository orderRepository;
    private final ModifierGroupRepository feeRepository;

    /**
     * Prices each entry for the given event. The entry's menu item supplies the variant for the
     * event id, and VariantPricing.resolvePricing turns that variant and the two flags into a
     * (price, itemId) pair, both of which go onto the entry. A missing item or variant, or a null
     * pair, sets both to null. The pricing group is set to str in every case. A null list does
     * nothing, and event2 must not be null.
     */
    private final void applyPricing(ArrayList<CartEntry> arrayList, String str, boolean z, boolean z2, Event event2) {
        if (arrayList != null) {
            for (CartEntry cartEntry : arrayList) {
                Variant variant;
                MenuItem menuItem = cartEntry.getMenuItem();
                if (menuItem != null) {
                    variant = menuItem.findVariant(event2.getId());
                } else {
                    variant = null;
                }
                Pair pair;
                // Falling back to a pair of nulls clears any earlier price and item id rather than
                // keeping stale values.
                if (variant == null || (pair = VariantPricing.resolvePricing(variant, z, z2)) == null) {
                    pair = new Pair<>(null, null);
                }
                String price = (String) pair.component1();
                String itemId = (String) pair.component2();
                cartEntry.setPrice(price);
                cartEntry.setItemId(itemId);
                cartEntry.setPricingGroup(str);
            }
        }
    }

    /**
     * No lower bound is kept here; MinusButtonObserver disables the minus button below 2. A null
     * value stays null.
     */
    public final void decrementQuantity() {
        MutableLiveData<Integer> mutableLiveData = this.quantityLiveData;
        Integer value = mutableLiveData.getValue();
        mutableLiveData.setValue(value != null ? Integer.valueOf(value.intValue() - 1) : null);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final Event getSelectedEvent() {
        return this.selectedEvent;
    }

    public final MutableLiveData<Integer> getQuantityLiveData() {
        return this.quantityLiveData;
    }

    /**
     * Throws UninitializedPropertyAccessException when setMenuViewModel has not been called yet.
     */
    public final StandViewModel getMenuViewModel() {
        StandViewModel standViewModel = this.menuViewModel;
        if (standViewModel != null) {
            return standViewModel;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuViewModel");
        throw null;
    }

    // True when the chosen quantity plus what the cart already holds of this item reaches its maximum.
    public final boolean isLimitReached() {
        Integer num;
        StandViewModel standViewModel = this.menuViewModel;
        if (standViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuViewModel");
            throw null;
        }
        MenuItem category = standViewModel.getCategory();
        Cart cart = AppState.INSTANCE.getCart();
        int i = 0;
        Iterable<CartEntry> entries;
        // Sums the quantities of the cart entries whose item id equals the current item's ID. A
        // missing cart or entry list counts as 0, and a matching entry with a null quantity
        // throws.
        if (cart != null && (entries = cart.getEntries()) != null) {
            ArrayList<CartEntry> arrayList = new ArrayList<>();
            for (CartEntry next : entries) {
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) next.getItemId(), category != null ? (Object) category.getID() : null)) {
                    arrayList.add(next);
                }
            }
            for (CartEntry entry : arrayList) {
                Integer quantity = entry.getQuantity();
                if (quantity == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                i += quantity.intValue();
            }
        }
        if (category != null) {
            num = category.getMaxQuantity();
        } else {
            num = null;
        }
        Object value = this.quantityLiveData.getValue();
        if (value == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // Example: with a maximum of 5, a cart already holding 3 of the item and a chosen quantity
        // of 2, the total is 5, and 5 >= 5 reports the limit as reached. With a chosen quantity of
        // 1 the total is 4, so it does not.
        int total = ((Number) value).intValue() + i;
        // A null or zero maximum means no limit, so the result is false.
        return num != null && num.intValue() != 0 && kotlin.jvm.internal.Intrinsics.compare(total, num.intValue()) >= 0;
    }

    /**
     * As with decrementQuantity, no bound is kept here; isLimitReached is the check against the
     * item's maximum.
     */
    public final void incrementQuantity() {
        MutableLiveData<Integer> mutableLiveData = this.quantityLiveData;
        Integer value = mutableLiveData.getValue();
        mutableLiveData.setValue(value != null ? Integer.valueOf(value.intValue() + 1) : null);
    }

    public final int getReadyCount() {
        return this.readyCount;
    }

    /**
     * Recomputes readyCount, the alcohol units the current cart holds. A missing cart or entry list
     * gives 0.
     */
    public final void updateReadyCount() {
        Iterable<CartEntry> iterable;
        Cart cart = AppState.INSTANCE.getCart();
        int i = 0;
        if (cart != null && (iterable = cart.getEntries()) != null) {
            ArrayList<CartEntry> arrayList = new ArrayList<>();
            for (CartEntry cartEntry : iterable) {
                MenuItem menuItem = cartEntry.getMenuItem();
                // Only entries whose menu item has isAlcohol exactly true are counted. A null flag
                // or a missing menu item is skipped.
                if (kotlin.jvm.internal.Intrinsics.areEqual(menuItem != null ? menuItem.isAlcohol() : null, Boolean.valueOf(true))) {
                    arrayList.add(cartEntry);
                }
            }
            for (CartEntry entry : arrayList) {
                // Auto-unboxing makes an entry with a null quantity throw a NullPointerException.
                i += entry.getQuantity();
            }
        }
        this.readyCount = i;
    }

    /**
     * As with the other Deferred-returning methods here, the coroutine starts at once on
     * GlobalScope, so it is not tied to the view model's lifetime. Callers read the result by
     * awaiting the Deferred.
     */
    public final Deferred<Boolean> validateOrder() {
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderViewModel$validateOrder$1(this, null));
    }

    /**
     * str goes to the coroutine body as given. No check is made here, so null is accepted.
     */
    public final Deferred<Unit> sendOrderNote(String str) {
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderViewModel$sendOrderNote$1(this, str, null));
    }

    /**
     * Rejects null, so once this is set the property stays initialised.
     */
    public final void setMenuViewModel(StandViewModel standViewModel) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(standViewModel, "<set-?>");
        this.menuViewModel = standViewModel;
    }

    public final void setReadyCount(int i) {
        this.readyCount = i;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final void setSelectedEvent(Event event2) {
        this.selectedEvent = event2;
    }

    /**
     * Each repository is built from the application. The quantity starts at 1, so a fresh view
     * model reports a quantity of 1 and isLimitReached has a value to read.
     */
    public OrderViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(application, "application");
        this.cartRepository = new VariantRepository(application);
        this.orderRepository = new MenuItemRepository(application);
        this.priceRepository = new CartEntryRepository(application);
        this.fareRepository = new CartEntryModifierRepository(application);
        this.taxRepository = new OrderStores(application);
        this.feeRepository = new ModifierGroupRepository(application);
        this.discountRepository = new ModifierPropertyRepository(application);
        this.quantityLiveData = new MutableLiveData<>();
        this.quantityLiveData.setValue(1);
    }

    /**
     * These static access$ methods let the coroutine bodies of the async methods reach this
     * class's private members; they add no logic of their own.
     */
    public static final ArrayList access$buildCartEntries(OrderViewModel viewModel, MenuItem menuItem2, int i, Event event2, ArrayList arrayList) {
        return viewModel.buildCartEntries(menuItem2, i, event2, arrayList);
    }

    public static final CartEntryModifierRepository access$getFareRepository$p(OrderViewModel viewModel) {
        return viewModel.fareRepository;
    }

    public static final CartEntryRepository access$getPriceRepository$p(OrderViewModel viewModel) {
        return viewModel.priceRepository;
    }

    public static final OrderStores access$getTaxRepository$p(OrderViewModel viewModel) {
        return viewModel.taxRepository;
    }

    public static final void access$applyPricing(OrderViewModel viewModel, ArrayList arrayList, String str, boolean z, boolean z2, Event event2) {
        viewModel.applyPricing(arrayList, str, z, z2, event2);
    }

    // Builds one cart entry per unit of quantity, attaching the data collected for that unit as modifiers.
    private final ArrayList<CartEntry> buildCartEntries(MenuItem menuItem2, int i, Event event2, ArrayList<MetadataCollector.CollectedData> arrayList) {
        // A quantity below 1 returns an empty list. Example: i = 3 yields three entries, each with
        // quantity 1 and its own random UUID, and the collected data at index 0, 1 and 2 goes to
        // the first, second and third entry.
        ArrayList<CartEntry> arrayList2 = new ArrayList<>();
        if (1 <= i) {
            int i2 = 1;
            while (true) {
                ArrayList modifiers = new ArrayList<>();
                int index = i2 - 1;
                Iterable<Variant> iterable5 = menuItem2.getVariants();
                String seatValue = null;
                if (iterable5 != null) {
                    for (Variant variant : iterable5) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) variant.getEventId(), (Object) event2.getId())) {
                            break;
                        }
                    }
                }
                CartEntry cartEntry = new CartEntry();
                String uuid = UUID.randomUUID().toString();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) uuid, "UUID.randomUUID().toString()");
                cartEntry.setId(uuid);
                cartEntry.setMenuItem(menuItem2);
                cartEntry.setQuantity(1);
                cartEntry.setItemId(menuItem2.getID());
                // Modifiers are set only when collected data is present; a null or empty list
                // leaves the entry without a modifier list. A non-empty list must hold at least i
                // items, because get(index) runs for every unit.
                if (!(arrayList == null || arrayList.isEmpty())) {
                    Object obj = arrayList.get(index);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obj, "allCollectedData[index]");
                    MetadataCollector.CollectedData data = (MetadataCollector.CollectedData) obj;
                    String stringValue = data.getStringValue();
                    if (stringValue != null) {
                        ItemModifier itemModifier2 = null;
                        // Text data goes under the item's first option of type "string". If the
                        // item has no such option, or that option's name is null, a
                        // NullPointerException is thrown.
                        Iterable<ItemModifier> iterable6 = menuItem2.getOptions();
                        if (iterable6 != null) {
                            for (ItemModifier modifier : iterable6) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) modifier.getType(), (Object) "string")) {
                                    itemModifier2 = modifier;
                                    break;
                                }
                            }
                        }
                        CartModifier cartModifier = new CartModifier();
                        String name = itemModifier2 != null ? itemModifier2.getName() : null;
                        if (name == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                        cartModifier.setName(name);
                        cartModifier.setId(UUID.randomUUID().toString());
                        cartModifier.setValue(itemModifier2.getValue());
                        cartModifier.setData(stringValue);
                        modifiers.add(cartModifier);
                    }
                    Date date = data.getDate();
                    if (date != null) {
                        CartDateModifier cartModifier2 = new CartDateModifier();
                        // The date is written as year-month-day using the device's default locale.
                        // The age value comes from the first "age" option, or is null when there
                        // is none.
                        cartModifier2.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
                        ItemModifier itemModifier3 = null;
                        Iterable<ItemModifier> iterable7 = menuItem2.getOptions();
                        if (iterable7 != null) {
                            for (ItemModifier modifier : iterable7) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) modifier.getType(), (Object) "age")) {
                                    itemModifier3 = modifier;
                                    break;
                                }
                            }
                        }
                        cartModifier2.setAge(itemModifier3 != null ? itemModifier3.getValue() : null);
                        modifiers.add(cartModifier2);
                    }
                    String seatId = data.getSeatId();
                    if (seatId != null) {
                        CartSeatModifier cartModifier3 = new CartSeatModifier();
                        ItemModifier itemModifier4 = null;
                        // Seat data uses the value of the first "seat_picker" option, or null if
                        // there is none. The first and last names are set on the seat only when
                        // they were collected.
                        Iterable<ItemModifier> iterable8 = menuItem2.getOptions();
                        if (iterable8 != null) {
                            for (ItemModifier modifier : iterable8) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) modifier.getType(), (Object) "seat_picker")) {
                                    itemModifier4 = modifier;
                                    break;
                                }
                            }
                        }
                        if (itemModifier4 != null) {
                            seatValue = itemModifier4.getValue();
                        }
                        cartModifier3.setValue(seatValue);
                        CartSeatModifier.Seat seat = new CartSeatModifier.Seat();
                        seat.setSeatId(seatId);
                        String firstName = data.getFirstName();
                        if (firstName != null) {
                            seat.setFirstName(firstName);
                        }
                        String lastName = data.getLastName();
                        if (lastName != null) {
                            seat.setLastName(lastName);
                        }
                        cartModifier3.setSeat(seat);
                        modifiers.add(cartModifier3);
                    }
                    // The list may be empty when this unit's data carried no string, date or seat.
                    cartEntry.setModifiers(modifiers);
                }
                arrayList2.add(cartEntry);
                if (i2 == i) {
                    break;
                }
                i2++;
            }
        }
        return arrayList2;
    }

    /**
     * menu must not be null; str is passed to the coroutine body as given.
     */
    public final Deferred<Cart> loadMenu(Menu menu2, String str) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menu2, "menu");
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderViewModel$loadMenu$1(this, menu2, str, null));
    }

    /**
     * A null num is accepted and passed to the coroutine body as given.
     */
    public final Deferred<Boolean> validateQuantity(Integer num) {
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderViewModel$validateQuantity$1(this, num, null));
    }

    /**
     * item and selectedEvent must not be null. The quantity, the collected data and both flags go
     * to the coroutine body, which can reach buildCartEntries and applyPricing through the access$
     * methods.
     */
    public final Deferred<Unit> addItemToCart(MenuItem menuItem2, int i, Event event2, ArrayList<MetadataCollector.CollectedData> arrayList, boolean z, boolean z2) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuItem2, "item");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(event2, "selectedEvent");
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderViewModel$addItemToCart$1(this, event2, menuItem2, i, arrayList, z, z2, null));
    }
}
