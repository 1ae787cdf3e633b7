/*
 * Inflates the checkout view binding with the fragment's layout inflater; each invoke inflates a
 * new binding, so any caching has to happen in the caller.
 */
package com.cynetor.vnorderui.orders;

import app.binding.FragmentCheckoutBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CheckoutBindingProvider extends Lambda<FragmentCheckoutBinding> implements Function0<FragmentCheckoutBinding> {
    final CheckoutFragment fragment;

    @Override
    public final FragmentCheckoutBinding invoke() {
        return FragmentCheckoutBinding.inflate(this.fragment.getLayoutInflater());
    }

    CheckoutBindingProvider(CheckoutFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
