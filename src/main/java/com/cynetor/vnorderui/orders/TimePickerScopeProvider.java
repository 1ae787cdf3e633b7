/*
 * Supplies TimePickerFragment with a LifecycleCoroutineScope bound to the fragment's view
 * lifecycle rather than to the fragment's own lifecycle.
 */
package com.cynetor.vnorderui.orders;

import androidx.lifecycle.LifecycleOwner;

import com.cynetor.vncoreui.LifecycleCoroutineScope;

final class TimePickerScopeProvider extends kotlin.jvm.internal.Lambda<LifecycleCoroutineScope> implements kotlin.jvm.functions.Function0<LifecycleCoroutineScope> {
    final TimePickerFragment timePickerFragment;

    @Override
    public final LifecycleCoroutineScope invoke() {
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // invoke must run between view creation and destruction. Each call builds a new scope.
        LifecycleOwner viewLifecycleOwner = timePickerFragment.getViewLifecycleOwner();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        return new LifecycleCoroutineScope(viewLifecycleOwner);
    }

    TimePickerScopeProvider(TimePickerFragment timePickerFragment) {
        super(0);
        this.timePickerFragment = timePickerFragment;
    }
}
