/*
 * Keeps the quantity text in step with the add-to-cart view model. setViewModel sets dirty bit 1
 * and asks for a rebind. executeBindings then reads the model's quantity LiveData, registers it as
 * local field 0 and writes its value as text. When that LiveData changes, onFieldChange sets bit
 * 0, so the next pass reads the value again. Every read and write of mDirtyFlags happens under the
 * binding's own lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.*;

/**
 * Binds the add-to-cart view model's quantity LiveData into the quantity text.
 */
public class AddToCartBottomSheetBindingImpl extends AddToCartBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 (the root) and slot 1 (the quantity text) are found by their tags; slots 2 to 10
        // by id, for 11 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.closeButton, 2);
        sViewsWithIds.put(ResourceIds.menuItemNameTextView, 3);
        sViewsWithIds.put(ResourceIds.descriptionTextView, 4);
        sViewsWithIds.put(ResourceIds.priceTextView, 5);
        sViewsWithIds.put(ResourceIds.maxAllowedTextView, 6);
        sViewsWithIds.put(ResourceIds.modifierListView, 7);
        sViewsWithIds.put(ResourceIds.minusButton, 8);
        sViewsWithIds.put(ResourceIds.plusButton, 9);
        sViewsWithIds.put(ResourceIds.addToCartButton, 10);
    }

    public AddToCartBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 11-slot array from tags and from sViewsWithIds before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AddToCartBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the view model's quantity LiveData.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.cynetor.vncoreui.ui.BottomSheetListView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            );
        // Removes the binding tags from the two views found by tag, the root and the quantity
        // text. setRootTag then links the root to this binding.
        this.addToCartCoordinatorLayout.setTag(null);
        this.quantityTextView.setTag(null);
        setRootTag(root);
        // Starts with bit 2 set, so the first executeBindings writes the quantity even before a
        // view model is set; in that case it writes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2 alone. The 0x7 mask in executeBindings treats it like any other
                // change.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel id is accepted. A value of another type for that id throws
        // ClassCastException in the cast below.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.cynetor.vnorderui.orders.AddToCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the quantity LiveData, as registered in executeBindings.
                return onQuantityChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onQuantityChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> quantity, int fieldId) {
        // A LiveData change arrives with fieldId _all. Any other id is ignored and returns false,
        // which schedules no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.cynetor.vnorderui.orders.AddToCartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the bindable viewModel property, then schedules executeBindings.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        java.lang.String quantityText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelQuantity = null;
        com.cynetor.vnorderui.orders.AddToCartViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.quantityLiveData
                viewModelQuantity = viewModel.getQuantityLiveData();
            }
            // Registering null drops any earlier LiveData, so swapping or clearing the view model
            // stops updates from the old one.
            updateLiveDataRegistration(0, viewModelQuantity);

            // For example, a quantity of 3 gives the text "3". With no model, no LiveData or a
            // null value, the text stays null and the view shows nothing.
            if (viewModelQuantity != null && viewModelQuantity.getValue() != null) {
                // String.valueOf(viewModel.quantityLiveData.getValue())
                quantityText = java.lang.String.valueOf(viewModelQuantity.getValue());
            }
        }
        // Uses the same mask as above, so the text is written on any flag, including the initial
        // rebind-all.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityTextView, quantityText);
        }
    }
    // bit 0: viewModel.quantityLiveData, bit 1: viewModel, bit 2: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
