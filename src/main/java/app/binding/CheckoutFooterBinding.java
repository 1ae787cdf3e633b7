/*
 * Binds the not-available sheet without a static id table. mapBindings gets a single slot and no
 * include or id tables, so only the root, found by its tag, is collected. mDirtyFlags starts at
 * -1, every bit set, and invalidateAll in the constructor narrows it to bit 0. executeBindings
 * clears it and writes nothing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of not_available_bottom_sheet, the sheet saying the menu takes no orders now: only its
 * root layout (slot 0). No variables, no observed fields.
 */
public class CheckoutFooterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout outerLayoutNotAvailable;

    private long mDirtyFlags = -1L;

    public CheckoutFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both tables are null, so nothing but the tagged root is mapped into the one-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CheckoutFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.outerLayoutNotAvailable = (ConstraintLayout) bindings[0];
        // Removes the layout's binding tag from the root; setRootTag then stores this binding on
        // it.
        this.outerLayoutNotAvailable.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings write
            // under, so a pending rebind is never missed halfway.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
