/*
 * Ties the fragment_accept_marketplace_transfer layout to its binding base class. A static
 * id-to-slot table lets mapBindings collect eight views. The constructor hands slots 1 to 7 to the
 * base class and keeps the root in its own field. With no variables and no observed fields, the
 * single dirty bit only records that a rebind is pending, and executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynetor.vnorderui.databinding.FragmentAcceptMarketplaceTransferBinding;

/** Binding of the fragment_accept_marketplace_transfer layout: no bound variables, its views found by id. */
public class AcceptTransferBindingImpl extends FragmentAcceptMarketplaceTransferBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 are found by view id and slot 0, the root, by its tag, so the array passed
        // to mapBindings has 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ResourceIds.accept_button, 1);
        sViewsWithIds.put(app.resources.ResourceIds.close_button, 2);
        sViewsWithIds.put(app.resources.ResourceIds.event_date, 3);
        sViewsWithIds.put(app.resources.ResourceIds.event_name, 4);
        sViewsWithIds.put(app.resources.ResourceIds.from_label, 5);
        sViewsWithIds.put(app.resources.ResourceIds.item_name, 6);
        sViewsWithIds.put(app.resources.ResourceIds.progressBar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcceptTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AcceptTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered. The casts must
        // match the view types in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout's binding tag from the root, the one view found by tag. setRootTag
        // then stores this binding on the root, where DataBindingUtil.getBinding looks for it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It stands for a full rebind with nothing to bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are accepted, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
