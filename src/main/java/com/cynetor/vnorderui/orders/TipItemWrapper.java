/*
 * A null item is rejected at construction by Intrinsics; both fields are final, so changing the
 * selection state means creating a new wrapper.
 */
package com.cynetor.vnorderui.orders;

import kotlin.jvm.internal.Intrinsics;

import app.menu.model.MenuItem;

/**
 * Pairs an item with its selection state.
 */
public final class TipItemWrapper {
    private final MenuItem item;
    private final boolean selected;

    public TipItemWrapper(MenuItem item, boolean selected) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.item = item;
        this.selected = selected;
    }

    public final MenuItem getItem() {
        return this.item;
    }

    public final boolean isSelected() {
        return this.selected;
    }
}
