/*
 * Builds the purchased-experience card binding: mapBindings places each tagged or listed view into
 * a 19-slot array, and the constructor casts the slots one by one into the base constructor. One
 * dirty flag is the only state. invalidateAll sets it and asks for a rebind, hasPendingBindings
 * reports it, and executeBindings clears it. setVariable and onFieldChange both return false, so
 * no data can reach the views through them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds views by reference only: no variables, and executeBindings writes no view.
 */
public class PurchasedExperienceBindingImpl extends PurchasedExperienceBinding {

    /**
     * Null because the card includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root,
        // which mapBindings finds by its layout tag rather than an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ResourceIds.card_background_backup, 1);
        sViewsWithIds.put(app.resources.ResourceIds.card_redeem_button, 2);
        sViewsWithIds.put(app.resources.ResourceIds.dark_overlay, 3);
        sViewsWithIds.put(app.resources.ResourceIds.event_date, 4);
        sViewsWithIds.put(app.resources.ResourceIds.event_info_textview, 5);
        sViewsWithIds.put(app.resources.ResourceIds.experience_name, 6);
        sViewsWithIds.put(app.resources.ResourceIds.expiration_textview, 7);
        // Example: main_layout maps to 8, so bindings[8] is cast to ViewGroup and becomes
        // mainLayout. Each number here must match the index used in the constructor's arguments.
        sViewsWithIds.put(app.resources.ResourceIds.main_layout, 8);
        sViewsWithIds.put(app.resources.ResourceIds.metadata_info_button, 9);
        sViewsWithIds.put(app.resources.ResourceIds.non_redeem_order_number_text_view, 10);
        sViewsWithIds.put(app.resources.ResourceIds.non_redeem_order_title_textview, 11);
        sViewsWithIds.put(app.resources.ResourceIds.redeem_active_countdown_textview, 12);
        sViewsWithIds.put(app.resources.ResourceIds.redeem_active_imageview, 13);
        sViewsWithIds.put(app.resources.ResourceIds.redeem_active_layout, 14);
        sViewsWithIds.put(app.resources.ResourceIds.redemption_instructions_textview, 15);
        sViewsWithIds.put(app.resources.ResourceIds.redemption_title_textview, 16);
        sViewsWithIds.put(app.resources.ResourceIds.tapped_view, 17);
        sViewsWithIds.put(app.resources.ResourceIds.title_textview, 18);
    }

    public PurchasedExperienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the card (the root) at 0 and each view by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PurchasedExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above; a view whose real class differs from its cast
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.ViewGroup) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.view.ViewGroup) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tag that mapBindings read from the card root, then setRootTag records this
        // binding on the root so it can be found from the view.
        this.card.setTag(null);
        setRootTag(root);
        // mDirtyFlags already has all bits set by its initializer, which runs once super returns.
        // invalidateAll narrows it to the one flag and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this binding's only flag, as the flag map at the end of the class
                // records.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; the next invalidateAll sets it again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
