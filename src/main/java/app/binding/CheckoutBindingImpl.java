/*
 * Binds the checkout/order-details layout by finding its views and passing them to the superclass
 * constructor. It declares no bindable variables and no binding expressions. During construction,
 * mapBindings walks the root and fills a 42-slot array: slot 0 is the root FrameLayout, and slots
 * 1 to 41 come from sViewsWithIds. Each slot is then cast to its widget type. A single dirty-flag
 * long, guarded by this object's lock, drives the rebind cycle: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings reads and clears it.
 * Since nothing is bound, setVariable and onFieldChange always return false.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Supplies view lookup and rebind bookkeeping for OrderDetailsFragmentBinding; the private
 * constructor is the only place the view slots are read.
 */
public class CheckoutBindingImpl extends OrderDetailsFragmentBinding {

    /**
     * Null because this layout includes no nested layouts, so mapBindings creates no child
     * bindings here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the array returned by mapBindings; slot 0 is
     * kept for the root, so numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot value must be unique and below the 42 passed to mapBindings, and each needs a
        // matching cast in the private constructor; adding a view means changing all three
        // together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ResourceIds.loading, 1);
        sViewsWithIds.put(app.resources.ResourceIds.loadingTextView, 2);
        sViewsWithIds.put(app.resources.ResourceIds.mainView, 3);
        sViewsWithIds.put(app.resources.ResourceIds.appBarLayout, 4);
        sViewsWithIds.put(app.resources.ResourceIds.collapsingToolbar, 5);
        sViewsWithIds.put(app.resources.ResourceIds.pickupLabelTextView, 6);
        sViewsWithIds.put(app.resources.ResourceIds.standNameTextView, 7);
        sViewsWithIds.put(app.resources.ResourceIds.standNameSeparator, 8);
        sViewsWithIds.put(app.resources.ResourceIds.checkoutLayout, 9);
        sViewsWithIds.put(app.resources.ResourceIds.lineItems, 10);
        sViewsWithIds.put(app.resources.ResourceIds.checkoutPromoCodeTextView, 11);
        sViewsWithIds.put(app.resources.ResourceIds.checkoutPromoCodeAcceptedImageView, 12);
        sViewsWithIds.put(app.resources.ResourceIds.checkoutApplyCodeButton, 13);
        sViewsWithIds.put(app.resources.ResourceIds.checkoutPromoCodeLabel, 14);
        sViewsWithIds.put(app.resources.ResourceIds.enterPromoCode, 15);
        sViewsWithIds.put(app.resources.ResourceIds.hasPromoCode, 16);
        sViewsWithIds.put(app.resources.ResourceIds.checkoutPromoSeparatorView, 17);
        sViewsWithIds.put(app.resources.ResourceIds.tip_recycler_view, 18);
        sViewsWithIds.put(app.resources.ResourceIds.totalQuantityTextView, 19);
        sViewsWithIds.put(app.resources.ResourceIds.subtotalAmountTextView, 20);
        sViewsWithIds.put(app.resources.ResourceIds.taxGroup, 21);
        sViewsWithIds.put(app.resources.ResourceIds.taxTitleTextView, 22);
        sViewsWithIds.put(app.resources.ResourceIds.taxAmountTextView, 23);
        sViewsWithIds.put(app.resources.ResourceIds.serviceChargeTitleTextView, 24);
        sViewsWithIds.put(app.resources.ResourceIds.serviceChargeTextView, 25);
        sViewsWithIds.put(app.resources.ResourceIds.discountTitleTextView, 26);
        sViewsWithIds.put(app.resources.ResourceIds.discountAmountTextView, 27);
        sViewsWithIds.put(app.resources.ResourceIds.discountGrouop, 28);
        sViewsWithIds.put(app.resources.ResourceIds.tipTitleTextView, 29);
        sViewsWithIds.put(app.resources.ResourceIds.tipAmountTextView, 30);
        sViewsWithIds.put(app.resources.ResourceIds.totalTitleTextView, 31);
        sViewsWithIds.put(app.resources.ResourceIds.totalAmountTextView, 32);
        sViewsWithIds.put(app.resources.ResourceIds.checkoutVirtualCurrencyTopSeparator, 33);
        sViewsWithIds.put(app.resources.ResourceIds.checkoutVirtualCurrencyNameTextView, 34);
        sViewsWithIds.put(app.resources.ResourceIds.checkoutUseVirtualCurrencySwitch, 35);
        sViewsWithIds.put(app.resources.ResourceIds.checkoutVirtualCurrencyBalanceTextView, 36);
        sViewsWithIds.put(app.resources.ResourceIds.checkoutVirtualCurrencyPurchaseRemainingBalanceTextView, 37);
        sViewsWithIds.put(app.resources.ResourceIds.checkoutVirtualCurrencyBottomSeparator, 38);
        sViewsWithIds.put(app.resources.ResourceIds.completeOrderButton, 39);
        sViewsWithIds.put(app.resources.ResourceIds.checkoutProgressIndicator, 40);
        sViewsWithIds.put(app.resources.ResourceIds.checkoutVcGroup, 41);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout root;

    /**
     * Public entry point: mapBindings walks the view tree under root and returns the filled
     * 42-slot array, which the private constructor then unpacks.
     */
    public CheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order; for example the second
     * argument is slot 13, the view registered under checkoutApplyCodeButton. A cast throws
     * ClassCastException if the layout holds a different widget type for that id.
     */
    private CheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[33]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            );
        // Slot 0 always holds the layout's root view, here a FrameLayout.
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        // Stores this binding on the root view so it can be found from the view later; this runs
        // after the tag reset on the previous line.
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass before the constructor returns.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x1, the full-invalidation bit, rather than OR-ing into them, then
     * asks for a rebind that will call executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so a flag set here
        // cannot be lost between their read and clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending; right after construction that is 0x1 until
        // executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Returning false tells the caller that no observed field change needs a rebind; with zero
     * local fields no case can match.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step; with no expressions there are no views
        // to update afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
