/*
 * Coroutine body that produces a Boolean for the order's modifier check by calling
 * validateModifiers with the captured view model.
 */
package com.cynetor.vnorderui.orders;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OrderViewModel.validateOrder's body: the chosen modifiers fit each group's minimum and maximum.
 */
final class OrderViewModel$validateOrder$1 implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    private final OrderViewModel viewModel;

    OrderViewModel$validateOrder$1(OrderViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        // No continuation is passed and the value is returned directly, so this body completes
        // without suspending.
        return ValidateModifiersCoroutineKt.validateModifiers(viewModel);
    }
}
