package com.cynetor.vnorderui.orders;

import kotlin.jvm.internal.Intrinsics;

import app.menu.model.MenuItem2;

/**
 * Pairs an item with its selection state.
 */
public final class TipItemWrapper {
    private final MenuItem2 item;
    private final boolean selected;

    /**
     * item must not be null. selected is fixed at construction, so a change of state needs a new
     * wrapper.
     */
    public TipItemWrapper(MenuItem2 item, boolean selected) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.item = item;
        this.selected = selected;
    }

    public final MenuItem2 getItem() {
        return this.item;
    }

    public final boolean isSelected() {
        return this.selected;
    }
}
