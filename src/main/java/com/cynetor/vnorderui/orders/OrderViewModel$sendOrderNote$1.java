package com.cynetor.vnorderui.orders;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OrderViewModel.sendOrderNote's body: the menu view model's item goes into the cart (a cart of the
 * product type is started when there is none).
 */
final class OrderViewModel$sendOrderNote$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final OrderViewModel viewModel;
    private final String productType;

    OrderViewModel$sendOrderNote$1(OrderViewModel viewModel, String productType, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.productType = productType;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return new StartTransferCoroutine(viewModel, productType).run(completion);
    }
}
