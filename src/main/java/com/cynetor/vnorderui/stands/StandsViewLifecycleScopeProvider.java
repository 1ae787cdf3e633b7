/*
 * Builds a new coroutine scope on each invoke. The scope is bound to the stands fragment's view
 * lifecycle, so work started in it follows the view rather than the fragment instance.
 */
package com.cynetor.vnorderui.stands;

import androidx.lifecycle.LifecycleOwner;

import com.cynetor.vncoreui.LifecycleCoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StandsViewLifecycleScopeProvider extends Lambda<LifecycleCoroutineScope> implements Function0<LifecycleCoroutineScope> {
    @Override
    public final LifecycleCoroutineScope invoke() {
        // getViewLifecycleOwner throws before the view is created and after it is destroyed, so
        // invoke is only valid between those points.
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        return new LifecycleCoroutineScope(viewLifecycleOwner);
    }

    StandsViewLifecycleScopeProvider(StandsFragment standsFragment) {
        super(0);
        this.fragment = standsFragment;
    }

    final StandsFragment fragment;
}
