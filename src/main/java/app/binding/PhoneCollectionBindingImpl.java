/*
 * Binds a phone number LiveData from PhoneNumberViewModel into the number input field of the phone
 * collection layout. The constructor maps nine views into slots, clears the binding tags and marks
 * everything dirty. setViewModel sets bit 1, and changes to the observed LiveData set bit 0
 * through onFieldChange. executeBindings takes and clears the bits under the lock, re-registers
 * the observer on the model's current LiveData and writes its value into numberInputEditText.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.*;

public class PhoneCollectionBindingImpl extends PhoneCollectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no include layouts. Slots 2 to 8 hold views that have ids only. Slot 0
        // (the root ConstraintLayout) and slot 1 (numberInputEditText) are found by their binding
        // tags, which matches the two setTag(null) calls in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.guideline, 2);
        sViewsWithIds.put(ResourceIds.countryCodeSpinner, 3);
        sViewsWithIds.put(ResourceIds.numberInputInputLayout, 4);
        sViewsWithIds.put(ResourceIds.submitButton, 5);
        sViewsWithIds.put(ResourceIds.progressBar, 6);
        sViewsWithIds.put(ResourceIds.confirmationTextView, 7);
        sViewsWithIds.put(ResourceIds.dataRatesDisclaimerTextView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PhoneCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one more than the highest index, 8, used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PhoneCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field: id 0 is the phone number LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // The root is kept as mboundView0 only so its tag can be cleared; no values are bound to
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberInputEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is enough to pass the 0x7 test in executeBindings, so the text is
                // rewritten.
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
        // Only the viewModel id is accepted. Other ids return false and change nothing.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.cynetor.vnorderui.ui.phonecollection.PhoneNumberViewModel) variable);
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
                // Local field 0 is the LiveData that getPhoneNumber returned during the last bind.
                return onPhoneNumberChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPhoneNumberChanged(androidx.lifecycle.MutableLiveData<java.lang.String> phoneNumber, int fieldId) {
        // Only an _all notification marks bit 0 and returns true, which makes the base class
        // request a rebind. Other field ids are ignored.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }





    @Override
    public void setViewModel(@Nullable com.cynetor.vnorderui.ui.phonecollection.PhoneNumberViewModel ViewModel) {
        // The model is stored first and bit 1 is set afterwards, so the next bind reads this
        // model. A null model is allowed, and the next bind then writes null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A change that arrives during
        // binding sets new bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneNumber = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneNumber = null;
        com.cynetor.vnorderui.ui.phonecollection.PhoneNumberViewModel viewModel = mViewModel;

        // Any of the three bits triggers this work, so a LiveData value change on its own (bit 0)
        // is enough to refresh the field.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.phoneNumber
                viewModelPhoneNumber = viewModel.getPhoneNumber();
            }
            // This runs even when viewModel is null. Slot 0 is pointed at the current LiveData or
            // at nothing, so a LiveData belonging to an earlier model stops triggering binds.
            updateLiveDataRegistration(0, viewModelPhoneNumber);


            // With no model or no LiveData, phoneNumber stays null. getValue can also return null
            // before the LiveData has received a value.
            if (viewModelPhoneNumber != null) {
                // read viewModel.phoneNumber.getValue()
                phoneNumber = viewModelPhoneNumber.getValue();
            }
        }
        // Text flows one way only: nothing here copies edits made in the field back into the
        // LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberInputEditText, phoneNumber);
        }
    }
    // bit 0: viewModel.phoneNumber, bit 1: viewModel, bit 2: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
