/*
 * Creates a LifecycleCoroutineScope bound to the fragment's view lifecycle owner, a new scope on
 * each invoke.
 */
package com.cynetor.vnorderui.orders;

import androidx.lifecycle.LifecycleOwner;

import com.cynetor.vncoreui.LifecycleCoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ViewLifecycleScopeProvider extends Lambda<LifecycleCoroutineScope> implements Function0<LifecycleCoroutineScope> {
    final CheckoutFragment fragment;

    @Override
    public final LifecycleCoroutineScope invoke() {
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // invoke is valid only between onCreateView and onDestroyView.
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        return new LifecycleCoroutineScope(viewLifecycleOwner);
    }

    ViewLifecycleScopeProvider(CheckoutFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
