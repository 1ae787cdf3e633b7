/*
 * Binds the experience detail screen, which includes the not-available sheet as a nested binding.
 * mapBindings fills 21 slots: the root by its tag, the sheet through sIncludes and the rest
 * through sViewsWithIds. The constructor then passes slots 1 to 20 to the base class.
 * Invalidating, checking for pending work, setting the lifecycle owner and executing bindings are
 * each forwarded to the nested binding, which keeps the sheet in step with the screen. Bit 1 is
 * the rebind-all flag and bit 0 marks a change in the sheet.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import databinding.FragmentExperienceDetailBinding;

/**
 * Binding of the fragment_experience_detail layout: no bound variables, its views found by id and
 * the included not-available sheet's binding (slot 12).
 */
public class ExperienceDetailFragmentBindingImpl extends FragmentExperienceDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the slot count. setIncludes on index 0 puts the include directly under the root
        // view, and its binding goes into slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"not_available_bottom_sheet"},
            new int[] {12},
            new int[] {app.resources.LayoutIds.not_available_bottom_sheet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ResourceIds.availability_error_msg, 1);
        sViewsWithIds.put(app.resources.ResourceIds.experience_detail_description_text_view, 2);
        sViewsWithIds.put(app.resources.ResourceIds.exclusivity_action_button, 3);
        sViewsWithIds.put(app.resources.ResourceIds.exclusivity_banner_background_view, 4);
        sViewsWithIds.put(app.resources.ResourceIds.exclusivity_banner_title, 5);
        sViewsWithIds.put(app.resources.ResourceIds.experience_detail_event_date_time_textview, 6);
        sViewsWithIds.put(app.resources.ResourceIds.experience_detail_event_name_textview, 7);
        sViewsWithIds.put(app.resources.ResourceIds.experience_detail_imageview, 8);
        sViewsWithIds.put(app.resources.ResourceIds.experience_detail_item_count_textview, 9);
        sViewsWithIds.put(app.resources.ResourceIds.experience_detail_minus_button, 10);
        sViewsWithIds.put(app.resources.ResourceIds.experience_detail_no_event_error_text, 11);
        // Slot 12 is skipped here because the include fills it, so the ids jump from 11 to 13.
        sViewsWithIds.put(app.resources.ResourceIds.experience_detail_order_now_button, 13);
        sViewsWithIds.put(app.resources.ResourceIds.experience_detail_plus_button, 14);
        sViewsWithIds.put(app.resources.ResourceIds.experience_detail_price_textview, 15);
        sViewsWithIds.put(app.resources.ResourceIds.progressBar, 16);
        sViewsWithIds.put(app.resources.ResourceIds.experience_detail_remaining_textview, 17);
        sViewsWithIds.put(app.resources.ResourceIds.experience_detail_title_textview, 18);
        sViewsWithIds.put(app.resources.ResourceIds.toolbar, 19);
        sViewsWithIds.put(app.resources.ResourceIds.experience_detail_update_button, 20);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public ExperienceDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // While mapping, mapBindings also builds the nested sheet binding, so slot 12 holds a
        // CheckoutFooterBinding rather than a view, as the cast below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ExperienceDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included sheet's binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (app.binding.CheckoutFooterBinding) bindings[12]
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.Button) bindings[20]
            );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Removes the root's binding tag. setRootTag then links the root to this binding.
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the rebind-all bit, then invalidates the sheet too, so both are
                // redrawn on the next pass.
                mDirtyFlags = 0x2L;
        }
        notAvailableBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the sheet counts as pending for this screen, even when this binding's
        // own flags are clear.
        return notAvailableBottomSheet.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the sheet the same lifecycle owner, so any LiveData it observes follows this
        // screen's lifecycle.
        notAvailableBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (_all) on local field 0 sets bit 0. Any other field id
        // returns false and schedules nothing.
        if (localFieldId == 0 && fieldId == app.resources.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the sheet's pending bindings within this pass, after this
        // binding's own flags are cleared.
        executeBindingsOn(notAvailableBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notAvailableBottomSheet
        flag 1 (0x2L): null
    flag mapping end*/
}
