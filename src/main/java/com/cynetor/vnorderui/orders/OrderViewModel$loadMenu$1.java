/*
 * Coroutine body for loading a menu. It keeps the view model, menu and product type. Each invoke
 * builds an ExperienceTransferViewModel from them and runs it with the given continuation, and
 * that run yields a Cart.
 */
package com.cynetor.vnorderui.orders;

import app.cart.model.Cart;
import app.menu.model.Menu;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OrderViewModel.loadMenu's body: a new empty cart for the menu and the product type, stored.
 */
final class OrderViewModel$loadMenu$1 implements Function2<CoroutineScope, Continuation<? super Cart>, Object> {
    private final OrderViewModel viewModel;
    private final Menu menu;
    private final String productType;

    OrderViewModel$loadMenu$1(OrderViewModel viewModel, Menu menu, String productType, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.menu = menu;
        this.productType = productType;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Cart> completion) {
        // A new instance is built on every invoke, so no ExperienceTransferViewModel object is
        // reused across runs.
        return new ExperienceTransferViewModel(viewModel, menu, productType).run(completion);
    }
}
