/*
 * Two-argument Kotlin function object that forwards the first index, together with the captured
 * adapter and parent ViewGroup, to ExperienceMenuAdapter.onItemClicked.
 */
package com.cynetor.vnorderui.experience;

import android.view.ViewGroup;

final class ParentIndexCallback extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function2 {
    final ExperienceMenuAdapter adapter;

    final ViewGroup parent;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Generic entry point: both arguments must be Numbers; they are unboxed, the second is
        // ignored, and Unit is returned.
        invoke(((Number) obj).intValue(), ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(int i, int i2) {
        ExperienceMenuAdapter.onItemClicked(adapter, parent, i);
    }

    ParentIndexCallback(ExperienceMenuAdapter experienceMenuAdapter, ViewGroup viewGroup) {
        super(2);

        adapter = experienceMenuAdapter;
        parent = viewGroup;
    }
}
