/*
 * Coroutine body for the quantity check. It captures the view model and the requested quantity,
 * then returns isAlcoholLimitReached's Boolean for them.
 */
package com.cynetor.vnorderui.orders;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OrderViewModel.validateQuantity's body: true when the quantity would take the cart past the
 * menu's alcohol limit.
 */
final class OrderViewModel$validateQuantity$1 implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    private final OrderViewModel viewModel;
    /**
     * This is a boxed Integer, so it can be null. It is passed on unchanged, and
     * isAlcoholLimitReached decides how null is handled.
     */
    private final Integer quantity;

    OrderViewModel$validateQuantity$1(OrderViewModel viewModel, Integer quantity, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.quantity = quantity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        return AlcoholLimitReachedCoroutineKt.isAlcoholLimitReached(viewModel, quantity);
    }
}
