package com.cynetor.vnorderui.orders;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cart.model.Cart;
import app.cart.model.CartEntry;
import app.menu.model.MenuItem2;

import com.cynetor.vnorder.AppState;
import com.cynetor.vnorderui.stands.MenuViewModel;

/**
 * The add-to-cart sheet's state (the twin OrderViewModel's quantity rules, for the MenuViewModel):
 * the quantity (starts at 1), the item's limit counting what the cart already holds of it, and the
 * item taken from the menu view model.
 */
public class AddToCartViewModel extends AndroidViewModel {
    private MenuViewModel menuViewModel;
    private final MutableLiveData<Integer> quantityLiveData = new MutableLiveData<>(1);
    private boolean enabled;
    private int readyCount;

    public AddToCartViewModel(Application application) {
        super(application);
    }

    public void setMenuViewModel(MenuViewModel menuViewModel) {
        this.menuViewModel = menuViewModel;
    }

    public MutableLiveData<Integer> getQuantityLiveData() {
        return quantityLiveData;
    }

    public MenuViewModel getMenuViewModel() {
        return menuViewModel;
    }

    /** The menu view model's tapped item, ready to add: null while its modifier choices are outside a group's minimum or maximum. */
    public LiveData<MenuItem2> getMenuItem() {
        return new MutableLiveData<>(ValidateModifiersCoroutineKt.validateModifiers(this) ? menuViewModel.getCategory() : null);
    }

    public void incrementQuantity() {
        quantityLiveData.setValue(quantityLiveData.getValue() + 1);
    }

    public void decrementQuantity() {
        quantityLiveData.setValue(quantityLiveData.getValue() - 1);
    }

    /** True once the chosen quantity plus the cart's units of this item reach its maximum (none or 0: no limit). */
    public boolean isLimitReached() {
        MenuItem2 item = menuViewModel.getCategory();
        Integer max = item == null ? null : item.getOrderMaxCount();
        if (max == null || max == 0) {
            return false;
        }
        int inCart = 0;
        Cart cart = AppState.INSTANCE.getCart();
        if (cart != null && cart.getEntries() != null) {
            for (CartEntry entry : cart.getEntries()) {
                if (entry.getItemUUID() != null && entry.getItemUUID().equals(item.getUuid())) {
                    inCart += entry.getQuantity();
                }
            }
        }
        return quantityLiveData.getValue() + inCart >= max;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getReadyCount() {
        return readyCount;
    }

    public void setReadyCount(int readyCount) {
        this.readyCount = readyCount;
    }

    /** Counts the alcohol units the cart already holds, for the menu's alcohol limit (isAlcoholLimitReached). */
    public void updateReadyCount() {
        readyCount = 0;
        Cart cart = AppState.INSTANCE.getCart();
        if (cart != null && cart.getEntries() != null) {
            for (CartEntry entry : cart.getEntries()) {
                if (entry.getMenuItem() != null && Boolean.TRUE.equals(entry.getMenuItem().isAlcohol())) {
                    readyCount += entry.getQuantity();
                }
            }
        }
    }

    /**
     * Puts an experience in the cart (a new cart for its menu when there is none or it is another
     * menu's): one line of the given count, for the item's variant sold for the event, with the
     * metadata collected for it. Season-ticket and preferred-card flags do not change the line.
     */
    public kotlinx.coroutines.Deferred<kotlin.Unit> addItemToCart(MenuItem2 item, int quantity, app.menu.model.Event2 event,
            java.util.Map<String, String> metadata, boolean seasonTicketHolder, boolean preferredCardHolder) {
        Cart cart = AppState.INSTANCE.getCart();
        if (cart == null || cart.getMenuUUID() == null || !cart.getMenuUUID().equals(item.getMenuUUID())) {
            cart = new Cart();
            cart.setUuid(java.util.UUID.randomUUID().toString());
            cart.setMenuUUID(item.getMenuUUID());
            // checkout places an experience cart as an experience order
            cart.setProductType(app.order.model.OrderType.EXPERIENCE.getValue());
            cart.setEntries(new java.util.ArrayList<>());
            AppState.INSTANCE.setCart(cart);
        }
        cart.add(item, true);
        CartEntry line = cart.getEntries().get(cart.getEntries().size() - 1);
        line.setQuantity(quantity);
        app.menu.model.Variant variant = event == null ? null : item.findVariant(event.getUuid());
        if (variant != null) {
            line.setItemID(variant.getUuid());
        }
        line.setMetadata(metadata);
        return kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(kotlin.Unit.INSTANCE);
    }
}
