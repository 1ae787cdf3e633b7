/*
 * Maps view_cart_bottom_sheet's four views into fields once, at construction. mapBindings finds
 * the root by its tag and the other three through the id table filled in the static block. The
 * binding keeps no data of its own. Its only state is the dirty flag, which invalidateAll sets to
 * bit 0 and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

/**
 * Binding of view_cart_bottom_sheet, the menu's view-cart sheet: its root layout (slot 0), the
 * button (slot 1), the total and the quantity. No variables, no observed fields.
 */
public class ConfirmButtonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the indexes the constructor reads: 1 is the button, 2 the total
        // and 3 the quantity, which with the root makes 4 slots.
        sViewsWithIds.put(ResourceIds.viewCartButton, 1);
        sViewsWithIds.put(ResourceIds.totalTextView, 2);
        sViewsWithIds.put(ResourceIds.quantityTextView, 3);
    }

    @NonNull
    public final ConstraintLayout outerLayoutViewCart;
    @NonNull
    public final View viewCartButton;
    @NonNull
    public final TextView totalTextView;
    @NonNull
    public final TextView quantityTextView;

    private long mDirtyFlags = -1L;

    public ConfirmButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slot 0, the root, and slots 1 to 3 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConfirmButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.outerLayoutViewCart = (ConstraintLayout) bindings[0];
        // Kept as a plain View, so any view type carrying that id fits the cast.
        this.viewCartButton = (View) bindings[1];
        this.totalTextView = (TextView) bindings[2];
        this.quantityTextView = (TextView) bindings[3];
        // Only the root's binding tag is removed, since the other three views were found by id
        // rather than by tag.
        this.outerLayoutViewCart.setTag(null);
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
        // Clears the flag and writes no view, since there are no variables to apply.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
