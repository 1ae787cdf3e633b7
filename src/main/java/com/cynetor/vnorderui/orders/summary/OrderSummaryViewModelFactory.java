/*
 * Builds the phone-number handler for the order summary screen each time it is invoked as a
 * no-argument function. It takes the fragment's lifecycle scope, a repository built from the
 * fragment's context, and an order id, and passes all three to the handler's constructor.
 */
package com.cynetor.vnorderui.orders.summary;

import android.content.Context;
import android.os.Bundle;

import com.cynetor.vncoreui.LifecycleCoroutineScope;
import com.cynetor.vnorderui.myorders.OrderPhoneNumberHandler;

import app.cart.OrderRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OrderSummaryViewModelFactory extends Lambda<OrderPhoneNumberHandler> implements Function0<OrderPhoneNumberHandler> {
    final OrderSummaryFragment fragment;

    @Override
    public final OrderPhoneNumberHandler invoke() {
        LifecycleCoroutineScope lifecycleScope = OrderSummaryFragment.getLifecycleScope(this.fragment);
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) requireContext, "requireContext()");
        OrderRepository orderRepository = new OrderRepository(requireContext);
        OrderSummaryState orderSummaryState = this.fragment.getOrderSummaryViewModel().getOrderSummaryState().getValue();
        // The view model's current state wins; if it holds no id, the fragment argument
        // "order_uuid" is tried next.
        String orderId = orderSummaryState != null ? orderSummaryState.getOrderId() : null;
        if (orderId == null) {
            Bundle arguments = this.fragment.getArguments();
            if (arguments != null) {
                orderId = arguments.getString("order_uuid");
            } else {
                orderId = null;
            }
        }
        // With neither source present, the handler gets an empty id rather than null.
        if (orderId == null) {
            orderId = "";
        }
        return new OrderPhoneNumberHandler(lifecycleScope, orderRepository, orderId);
    }

    OrderSummaryViewModelFactory(OrderSummaryFragment orderSummaryFragment) {
        // Arity 0 matches the argument-free invoke above.
        super(0);
        this.fragment = orderSummaryFragment;
    }
}
