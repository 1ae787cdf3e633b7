/*
 * Supplies the stand-menu binding, including two nested bindings for layouts included at the root.
 * mapBindings fills 16 slots: 0 is the root CoordinatorLayout, 1 is the shimmer view, 2 and 3 are
 * the included bindings, and 4 to 15 are the views listed in sViewsWithIds. The parent keeps one
 * dirty-flag long and passes invalidation, pending checks and lifecycle owners on to both
 * children. executeBindings runs each child's bindings after clearing its own flags. onFieldChange
 * turns a full change on a child (fieldId _all) into that child's dirty bit.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StandMenuBindingImpl extends StandMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all 16 slots, though only slot 0 has includes.
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Includes under the root view: the view_cart_bottom_sheet binding goes to slot 3 and
        // not_available_bottom_sheet to slot 2; names, slots and layout ids pair up by array
        // position.
        sIncludes.setIncludes(0,
            new String[] {"view_cart_bottom_sheet", "not_available_bottom_sheet"},
            new int[] {3, 2},
            new int[] {app.resources.LayoutIds.view_cart_bottom_sheet, app.resources.LayoutIds.not_available_bottom_sheet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ResourceIds.appBarLayout, 4);
        sViewsWithIds.put(app.resources.ResourceIds.collapsingToolbar, 5);
        sViewsWithIds.put(app.resources.ResourceIds.header, 6);
        sViewsWithIds.put(app.resources.ResourceIds.toolbar, 7);
        sViewsWithIds.put(app.resources.ResourceIds.standNameTextView, 8);
        sViewsWithIds.put(app.resources.ResourceIds.standImageView, 9);
        sViewsWithIds.put(app.resources.ResourceIds.pickUpTextView, 10);
        sViewsWithIds.put(app.resources.ResourceIds.separatorView, 11);
        sViewsWithIds.put(app.resources.ResourceIds.chipScrollView, 12);
        sViewsWithIds.put(app.resources.ResourceIds.chipGroup, 13);
        sViewsWithIds.put(app.resources.ResourceIds.itemSeparatorView, 14);
        sViewsWithIds.put(app.resources.ResourceIds.menuRecyclerView, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public StandMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must cover the highest slot used, which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private StandMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives ids 0 and 1, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.chip.ChipGroup) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (app.binding.ConfirmButtonBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (app.binding.CheckoutFooterBinding) bindings[2]
            );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // loadingShimmer fills slot 1 without an entry in sViewsWithIds, and its tag is reset to
        // null just like the root's.
        this.loadingShimmer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this class's full-invalidation bit; 0x1 and 0x2 stand for the two
                // children.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so the whole tree is rebound on the next pass.
        notAvailableBottomSheet.invalidateAll();
        viewCartBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; a child with pending work also makes the parent report
        // true.
        if (notAvailableBottomSheet.hasPendingBindings()) {
            return true;
        }
        if (viewCartBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layouts observe the same lifecycle as this one.
        notAvailableBottomSheet.setLifecycleOwner(lifecycleOwner);
        viewCartBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case numbers are the local field ids: 0 is notAvailableBottomSheet and 1 is
            // viewCartBottomSheet.
            case 0 :
                return onChangeNotAvailableBottomSheet((app.binding.CheckoutFooterBinding) object, fieldId);
            case 1 :
                return onChangeViewCartBottomSheet((app.binding.ConfirmButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotAvailableBottomSheet(app.binding.CheckoutFooterBinding ViewModel, int fieldId) {
        // Only a change to all of the child's properties marks it. For example,
        // viewCartBottomSheet reporting _all ORs 0x2 into the flags and returns true, while any
        // other fieldId returns false.
        if (fieldId == app.resources.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCartBottomSheet(app.binding.ConfirmButtonBinding ViewModel, int fieldId) {
        if (fieldId == app.resources.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings, notAvailableBottomSheet before viewCartBottomSheet,
        // whatever the flags copied above hold.
        executeBindingsOn(notAvailableBottomSheet);
        executeBindingsOn(viewCartBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notAvailableBottomSheet
        flag 1 (0x2L): viewCartBottomSheet
        flag 2 (0x4L): null
    flag mapping end*/
}
