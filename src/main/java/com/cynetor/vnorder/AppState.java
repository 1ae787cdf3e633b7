/*
 * Keeps session values (selected, current and next orders, an order total, the cart, a venues
 * list, the locale, tutorial, online and offline flags, and an auth token) in static fields,
 * reached through getters and setters on INSTANCE. The accessors are instance methods that touch
 * only static fields, so every caller shares one set of values, including code that reads or
 * assigns the public fields directly. Object fields start null and flags false until a setter
 * runs.
 */
package com.cynetor.vnorder;

import androidx.annotation.Nullable;

import app.cart.model.Cart;
import app.cart.model.Order;

import java.util.List;

/**
 *  Manages the state of the application for the current user's session.
 */
public final class AppState {

    /**
     * Private, so INSTANCE is the only object callers get; the accessors need an instance even
     * though they use only statics.
     */
    private AppState() {

    }

    @Nullable
    public static Order selectedOrder;

    @Nullable
    public static Cart cart;

    @Nullable
    public static Order currentOrder;

    @Nullable
    public static Order nextOrder;

    @Nullable
    public static Order orderTotal;

    @Nullable
    private static List<? extends Order> venues;

    @Nullable
    public static String locale;

    private static boolean tutorialSeen;

    public static boolean online;

    /**
     * Kept apart from online: setOfflineMode and setOnline each change only their own flag.
     */
    private static boolean offlineMode;

    public static String authToken;

    public void setSelectedOrder(@Nullable Order selectedOrder) {
        AppState.selectedOrder = selectedOrder;
    }

    public @Nullable Order getSelectedOrder() {
        return selectedOrder;
    }

    public @Nullable Order getOrderTotal() {
        return orderTotal;
    }

    public void setCurrentOrder(@Nullable Order currentOrder) {
        AppState.currentOrder = currentOrder;
    }

    public @Nullable Order getNextOrder() {
        return nextOrder;
    }

    @Nullable
    public String getLocale() {
        return locale;
    }

    public @Nullable Order getCurrentOrder() {
        return currentOrder;
    }

    public boolean isOnline() {
        return online;
    }

    @Nullable
    public Cart getCart() {
        return cart;
    }

    public void setOrderTotal(@Nullable Order orderTotal) {
        AppState.orderTotal = orderTotal;
    }

    public void setOfflineMode(boolean isOffline) {
        offlineMode = isOffline;
    }

    public boolean isTutorialSeen() {
        return tutorialSeen;
    }

    public void setCart(@Nullable Cart cart) {
        AppState.cart = cart;
    }

    public void setLocale(@Nullable String locale) {
        AppState.locale = locale;
    }

    public void setNextOrder(@Nullable Order nextOrder) {
        AppState.nextOrder = nextOrder;
    }

    public void setAuthToken(@Nullable String authToken) {
        AppState.authToken = authToken;
    }

    public void setTutorialSeen(boolean tutorialSeen) {
        AppState.tutorialSeen = tutorialSeen;
    }

    public void setVenues(@Nullable List<? extends Order> venues) {
        AppState.venues = venues;
    }

    public void setOnline(boolean online) {
        AppState.online = online;
    }

    public static final AppState INSTANCE = new AppState();
}
