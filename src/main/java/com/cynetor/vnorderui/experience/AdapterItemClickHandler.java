/*
 * Adapts a two-argument click callback of (position, view type), the shape ViewHolderClickListener
 * passes, into a call to ExperienceMenuAdapter.onItemClicked with the captured adapter and parent
 * ViewGroup.
 */
package com.cynetor.vnorderui.experience;

import android.view.ViewGroup;

import kotlin.Unit;

final class AdapterItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    final ExperienceMenuAdapter adapter;
    final ViewGroup parent;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object position, Object viewType) {
        // The generic Function2 entry unboxes both Number arguments and returns Unit, the value
        // Kotlin callers expect.
        invoke(((Number) position).intValue(), ((Number) viewType).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int position, int viewType) {
        ExperienceMenuAdapter.onItemClicked(this.adapter, this.parent, position);
    }

    AdapterItemClickHandler(ExperienceMenuAdapter experienceMenuAdapter, ViewGroup viewGroup) {
        super(2);
        this.adapter = experienceMenuAdapter;
        this.parent = viewGroup;
    }
}
