/*
 * Shows a single string on the seat metadata screen. setSeatMetadata stores it in the inherited
 * seatMetadata field, sets dirty bit 0 and asks for a rebind, and executeBindings copies it into
 * the text view in slot 1. The other views are only handed to the base class's constructor, and
 * none of them is written here. The string goes by the binding id prePopulateErrorText, whether it
 * arrives through setVariable or through setSeatMetadata directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the seat metadata (the pre-fill error text) into the untagged text view below the seat
 * fields of fragment_delivery_seat_metadata.
 */
public class DeliveryMetadataBindingImpl extends FragmentDeliverySeatMetadataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (the container) and slot 1 the bound error text, found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ResourceIds.delivery_metadata_back_imageview, 2);
        sViewsWithIds.put(app.resources.ResourceIds.delivery_metadata_title_textview, 3);
        sViewsWithIds.put(app.resources.ResourceIds.delivery_metadata_seat_section_text_input_layout, 4);
        sViewsWithIds.put(app.resources.ResourceIds.delivery_metadata_seat_section_text_input_edit_text, 5);
        sViewsWithIds.put(app.resources.ResourceIds.delivery_metadata_seat_row_text_input_layout, 6);
        sViewsWithIds.put(app.resources.ResourceIds.delivery_metadata_seat_row_text_input_edit_text, 7);
        sViewsWithIds.put(app.resources.ResourceIds.delivery_metadata_seat_seat_text_input_layout, 8);
        sViewsWithIds.put(app.resources.ResourceIds.delivery_metadata_seat_seat_text_input_edit_text, 9);
        sViewsWithIds.put(app.resources.ResourceIds.delivery_metadata_seat_continue_button, 10);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public DeliveryMetadataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DeliveryMetadataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the back image (slot 2)
        // comes first, the root (slot 0) second and the continue button (slot 10) third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // container is the base's field for slot 0. The binding tags are removed from it and from
        // the error text, the two views found by tag.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the rebind-all bit. The 0x3 mask in executeBindings makes it rewrite
                // the text.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // A non-String value for this id throws ClassCastException. Null is allowed and empties
        // the text.
        if (app.resources.BindingVariables.prePopulateErrorText == variableId) {
            setSeatMetadata((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeatMetadata(@Nullable java.lang.String SeatMetadata) {
        this.seatMetadata = SeatMetadata;
        synchronized(this) {
            // Bit 0 marks seatMetadata as changed. Bits are only ORed in here, so a pending
            // rebind-all stays set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.BindingVariables.prePopulateErrorText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field after clearing the flags. A later setSeatMetadata sets bit 0 again and
        // gets its own pass.
        java.lang.String seatMetadata = this.seatMetadata;
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText writes the string to the error text; a null string
            // leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, seatMetadata);
        }
    }
    // bit 0: seatMetadata, bit 1: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
