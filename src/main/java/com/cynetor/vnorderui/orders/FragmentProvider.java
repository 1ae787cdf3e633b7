/*
 * Wraps a fragment as a no-argument Kotlin function that returns that same fragment, for APIs
 * taking an owner producer rather than the owner itself.
 */
package com.cynetor.vnorderui.orders;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
