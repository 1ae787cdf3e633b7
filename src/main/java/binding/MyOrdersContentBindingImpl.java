/*
 * Binds a layout whose root FrameLayout holds a RecyclerView and a ShimmerFrameLayout, found by id
 * in one mapBindings pass and passed up to the superclass. The root's tag is cleared, and the root
 * is then tagged with this binding. With no variables, setVariable rejects every id and
 * executeBindings only resets the dirty flag.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of FragmentMyOrdersContentBinding's layout by id under its tagged root; no variables, so nothing to rebind.
 */
public class MyOrdersContentBindingImpl extends app.binding.FragmentMyOrdersContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views take indices 1 and 2 in the bindings array, and index 0 is the root, hence
        // the 3 slots.
        sViewsWithIds.put(com.cynetor.vnorderui.R.id.myOrderRecyclerView, 1);
        sViewsWithIds.put(com.cynetor.vnorderui.R.id.shimmerLayout, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MyOrdersContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyOrdersContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings; until that runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because nothing is observed, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs under the same lock as invalidateAll, so an invalidation from another thread is
            // either cleared here or left pending afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
