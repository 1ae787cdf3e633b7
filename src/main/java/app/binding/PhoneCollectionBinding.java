/*
 * Declares the view references and the view model slot for the phone number collection layout,
 * plus static helpers that inflate it through the data binding library. A subclass implements
 * setViewModel and the binding logic.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cynetor.vnorderui.ui.phonecollection.PhoneNumberViewModel;

public abstract class PhoneCollectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmationTextView;
    @NonNull
    public final Spinner countryCodeSpinner;
    @NonNull
    public final TextView dataRatesDisclaimerTextView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextInputEditText numberInputEditText;
    @NonNull
    public final TextInputLayout numberInputInputLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton submitButton;
    /**
     * The field is marked Bindable so that changes to it can be reported to property listeners.
     * Only subclasses assign it, through setViewModel.
     */
    @Bindable
    protected PhoneNumberViewModel mViewModel;
    protected PhoneCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView confirmationTextView, Spinner countryCodeSpinner, TextView dataRatesDisclaimerTextView,
                                     Guideline guideline, TextInputEditText numberInputEditText, TextInputLayout numberInputInputLayout,
                                     ProgressBar progressBar, MaterialButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmationTextView = confirmationTextView;
        this.countryCodeSpinner = countryCodeSpinner;
        this.dataRatesDisclaimerTextView = dataRatesDisclaimerTextView;
        this.guideline = guideline;
        this.numberInputEditText = numberInputEditText;
        this.numberInputInputLayout = numberInputInputLayout;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
    }
    public abstract void setViewModel(@Nullable PhoneNumberViewModel viewModel);
    @NonNull
    public static PhoneCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, then delegates to
        // the deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PhoneCollectionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates fragment_phonecollection with a null parent and attachToParent set to false.
        // The returned binding's root is therefore detached, and the caller must add it to a
        // container. The generic call casts the result to PhoneCollectionBinding.
        return ViewDataBinding.<PhoneCollectionBinding>inflateInternal(inflater, LayoutIds.fragment_phonecollection, null, false, component);
    }

}
