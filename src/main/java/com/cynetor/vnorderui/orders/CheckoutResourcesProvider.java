/*
 * Builds a PostPurchaseAnalytics for the checkout fragment from its resources, a lifecycle
 * coroutine scope obtained through CheckoutFragment, and a new OrderRepository over the fragment's
 * context. Each invoke constructs a fresh repository and a fresh analytics object.
 */
package com.cynetor.vnorderui.orders;

import android.content.Context;
import android.content.res.Resources;

import app.cart.OrderRepository;
import app.cart.model.PostPurchaseAnalytics;

import com.cynetor.vncoreui.LifecycleCoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CheckoutResourcesProvider extends Lambda<PostPurchaseAnalytics> implements Function0<PostPurchaseAnalytics> {
    final CheckoutFragment fragment;

    @Override
    public final PostPurchaseAnalytics invoke() {
        Resources resources = this.fragment.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        LifecycleCoroutineScope scope = CheckoutFragment.invokeGetLifecycleScope(this.fragment);
        // requireContext throws IllegalStateException when the fragment is not attached, so invoke
        // must run only while attached.
        Context context = this.fragment.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        OrderRepository repository = new OrderRepository(context);
        return new PostPurchaseAnalytics(resources, scope, repository);
    }

    CheckoutResourcesProvider(CheckoutFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
