/*
 * Binds a checkout screen's views to a CheckoutViewModel and a nullable loading flag. The
 * constructor resolves all views into one array of 54 slots, passes most of them to the parent
 * type, and keeps the ones it writes in its own fields, then marks everything dirty. Setters and
 * LiveData callbacks record what changed as bits in mDirtyFlags under the object's lock and ask
 * for a rebind. executeBindings then takes a snapshot of those bits, reads only the LiveData
 * values whose bits are set, re-registers observers for them, and writes only the views those
 * values feed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynetor.vnorderui.orders.CheckoutViewModel;

import app.binding.BindingVariable;
import app.binding.Id;

/**
 * Concrete subclass of FragmentCheckoutBinding. The fields declared here are the views this class
 * writes or clears tags on, and the super call hands the parent the full list of screen views.
 */
public class FragmentCheckoutBinding2 extends FragmentCheckoutBinding {

    /**
     * No included layouts, so mapBindings fills every slot from this layout's own view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to fixed slots 16 through 53. Slots 0 to
     * 15 are left for the root and the views the layout tags for binding. A new entry needs a slot
     * below the count of 54 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(Id.appBarLayout, 16);
        sViewsWithIds.put(Id.collapsingToolbar, 17);
        sViewsWithIds.put(Id.backButton, 18);
        sViewsWithIds.put(Id.pickupLabelTextView, 19);
        sViewsWithIds.put(Id.delivery_update_button, 20);
        sViewsWithIds.put(Id.standNameSeparator, 21);
        sViewsWithIds.put(Id.checkoutLayout, 22);
        sViewsWithIds.put(Id.checkoutConstraintLayout, 23);
        sViewsWithIds.put(Id.selectedEventDateTextView, 24);
        sViewsWithIds.put(Id.selectedEventNameTextView, 25);
        sViewsWithIds.put(Id.eventDetailsSeparator, 26);
        sViewsWithIds.put(Id.cartRecyclerView, 27);
        sViewsWithIds.put(Id.orderAheadButton, 28);
        sViewsWithIds.put(Id.checkoutNameTextInputLayout, 29);
        sViewsWithIds.put(Id.checkoutAddMoreButton, 30);
        sViewsWithIds.put(Id.checkoutForgotSomethingTextView, 31);
        sViewsWithIds.put(Id.checkoutOptionsSeparatorView, 32);
        sViewsWithIds.put(Id.checkoutPromoCodeAcceptedImageView, 33);
        sViewsWithIds.put(Id.checkoutApplyCodeButton, 34);
        sViewsWithIds.put(Id.checkoutPromoCodeLabel, 35);
        sViewsWithIds.put(Id.checkoutPromoSeparatorView, 36);
        sViewsWithIds.put(Id.tipRecyclerView, 37);
        sViewsWithIds.put(Id.taxGroup, 38);
        sViewsWithIds.put(Id.taxTitleTextView, 39);
        sViewsWithIds.put(Id.serviceChargeTitleTextView, 40);
        sViewsWithIds.put(Id.discountTitleTextView, 41);
        sViewsWithIds.put(Id.tipTitleTextView, 42);
        sViewsWithIds.put(Id.totalTitleTextView, 43);
        sViewsWithIds.put(Id.checkoutVirtualCurrencyTopSeparator, 44);
        sViewsWithIds.put(Id.checkoutVirtualCurrencyNameTextView, 45);
        sViewsWithIds.put(Id.checkoutUseVirtualCurrencySwitch, 46);
        sViewsWithIds.put(Id.checkoutVirtualCurrencyBottomSeparator, 47);
        sViewsWithIds.put(Id.checkoutEmailReceiptTextInputLayout, 48);
        sViewsWithIds.put(Id.completeOrderButton, 49);
        sViewsWithIds.put(Id.checkoutProgressIndicator, 50);
        sViewsWithIds.put(Id.experienceEventDetailsGroup, 51);
        sViewsWithIds.put(Id.checkoutVcGroup, 52);
        sViewsWithIds.put(Id.checkoutTipGroup, 53);
    }

    /**
     * Bit set of pending work. Bits 0x1 through 0x2000 are LiveData slots 0 to 13 (bit = 1 <<
     * slot), 0x4000 is loading, 0x8000 is viewModel, and 0x10000 means rebind everything. The
     * starting -1 is replaced by invalidateAll before the constructor returns, and each later read
     * or write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final Group experienceGroup;
    @NonNull
    private final android.widget.TextView checkoutDiscountAmountTextView;
    @NonNull
    private final android.widget.TextView checkoutEmailReceiptEditText;
    @NonNull
    private final android.view.View checkoutLoadingProgressIndicator;
    @NonNull
    private final android.widget.TextView checkoutTaxAmountTextView;
    @NonNull
    private final android.widget.TextView checkoutTipAmountTextView;
    @NonNull
    private final android.widget.TextView checkoutTotalAmountTextView;
    @NonNull
    private final android.widget.TextView completeOrderAmountTextView;
    @NonNull
    private final android.widget.TextView selectedEventAddressTextView;
    @NonNull
    private final android.widget.TextView selectedEventContactNameTextView;
    @NonNull
    private final android.widget.TextView selectedEventContactNumberTextView;
    @NonNull
    private final android.widget.TextView selectedEventNameTextView1;
    @NonNull
    private final android.widget.TextView selectedEventStandErrorLabelTextView;
    @NonNull
    private final android.widget.TextView selectedEventStandNameTextView;
    @NonNull
    private final android.widget.TextView serviceChargeAmountTextView;

    /**
     * mapBindings walks root and fills a 54-slot array: tagged views land in 0 to 15 and
     * id-matched views in the slots from sViewsWithIds. The array goes straight to the private
     * constructor, so the view tree is searched once.
     */
    public FragmentCheckoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private FragmentCheckoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the local field count: one observer slot for each LiveData handled in
        // onFieldChange. Each argument's position must match the parent constructor's parameter
        // order. Every slot from 1 to 53 except 4 is passed here, and slots 0 and 4 go only to
        // this class's fields.
        super(bindingComponent, root, 14
                , (com.google.android.material.appbar.AppBarLayout) bindings[16]
                , (com.google.android.material.button.MaterialButton) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (com.google.android.material.button.MaterialButton) bindings[30]
                , (com.google.android.material.button.MaterialButton) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (com.google.android.material.textfield.TextInputEditText) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[48]
                , (android.widget.TextView) bindings[31]
                , (androidx.core.widget.NestedScrollView) bindings[22]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[29]
                , (android.view.View) bindings[32]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[50]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[36]
                , (androidx.constraintlayout.widget.Group) bindings[53]
                , (androidx.appcompat.widget.SwitchCompat) bindings[46]
                , (androidx.constraintlayout.widget.Group) bindings[52]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[47]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[44]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[17]
                , (com.google.android.material.button.MaterialButton) bindings[49]
                , (com.google.android.material.button.MaterialButton) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[41]
                , (android.view.View) bindings[26]
                , (androidx.constraintlayout.widget.Group) bindings[51]
                , (com.google.android.material.button.MaterialButton) bindings[28]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[40]
                , (android.view.View) bindings[21]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.Group) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[37]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[43]
        );
        // The fields here reuse tagged slots that also went to the parent. Slots 3 and 15, given
        // to the parent as TextInputEditText, are held here as TextView, which works because
        // TextInputEditText is a TextView subclass.
        this.checkoutDiscountAmountTextView = (android.widget.TextView) bindings[10];
        this.checkoutEmailReceiptEditText = (android.widget.TextView) bindings[3];
        this.checkoutLoadingProgressIndicator = (android.view.View) bindings[2];
        this.checkoutTaxAmountTextView = (android.widget.TextView) bindings[5];
        this.checkoutTipAmountTextView = (android.widget.TextView) bindings[13];
        this.checkoutTotalAmountTextView = (android.widget.TextView) bindings[14];
        this.completeOrderAmountTextView = (android.widget.TextView) bindings[6];
        this.selectedEventAddressTextView = (android.widget.TextView) bindings[9];
        this.selectedEventContactNameTextView = (android.widget.TextView) bindings[15];
        this.selectedEventContactNumberTextView = (android.widget.TextView) bindings[7];
        this.selectedEventNameTextView1 = (android.widget.TextView) bindings[1];
        this.selectedEventStandErrorLabelTextView = (android.widget.TextView) bindings[11];
        this.selectedEventStandNameTextView = (android.widget.TextView) bindings[8];
        this.serviceChargeAmountTextView = (android.widget.TextView) bindings[12];
        // Clears the tags the layout used to mark these views for binding. mapBindings needed them
        // to locate the views and they serve no purpose afterwards.
        this.checkoutDiscountAmountTextView.setTag(null);
        this.checkoutEmailReceiptEditText.setTag(null);
        this.checkoutLoadingProgressIndicator.setTag(null);
        this.checkoutTaxAmountTextView.setTag(null);
        this.checkoutTipAmountTextView.setTag(null);
        this.checkoutTotalAmountTextView.setTag(null);
        this.completeOrderAmountTextView.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.experienceGroup = (androidx.constraintlayout.widget.Group) bindings[4];
        this.experienceGroup.setTag(null);
        this.selectedEventAddressTextView.setTag(null);
        this.selectedEventContactNameTextView.setTag(null);
        this.selectedEventContactNumberTextView.setTag(null);
        this.selectedEventNameTextView1.setTag(null);
        this.selectedEventStandErrorLabelTextView.setTag(null);
        this.selectedEventStandNameTextView.setTag(null);
        this.serviceChargeAmountTextView.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces a first full pass even if no variable is ever set. With viewModel and loading
        // still null, every bound text becomes null, checkoutTotalAmountTextView is GONE because
        // the null total unboxes to 0, and experienceGroup is VISIBLE.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flag, and 0x10000 alone is enough because every mask tested in
     * executeBindings contains it. For example, 0x18001 & 0x10000 is non-zero, so the total-amount
     * block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        // Schedules a binding pass that ends in executeBindings instead of writing the views right
        // away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariable.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BindingVariable.viewModel == variableId) {
            setViewModel((CheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BindingVariable.loading);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CheckoutViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BindingVariable.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTotalAmount((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeTaxLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEventName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEventDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            // Slot 4 is registered with the LiveData returned by getEmail, so this handler fires
            // when that value changes.
            case 4 :
                return onChangeServiceCharge((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDiscount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeTipTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeTotalTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeTaxValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeSeatNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDeliveryNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeCheckoutNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeSeatMetadata((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its slot's bit (here 0x1 for slot 0) only when fieldId equals
     * BindingVariable.liveData. Any other fieldId returns false and leaves the flags untouched.
     * Slot 13, for example, gives 1 << 13 = 0x2000.
     */
    private boolean onChangeTotalAmount(androidx.lifecycle.MutableLiveData<java.lang.Double> LiveData, int fieldId) {
        if (fieldId == BindingVariable.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaxLabel(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BindingVariable.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventName(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BindingVariable.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventDate(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BindingVariable.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the text of checkoutEmailReceiptEditText through the getEmail value.
     */
    private boolean onChangeServiceCharge(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BindingVariable.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiscount(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BindingVariable.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTip(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BindingVariable.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipTitle(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BindingVariable.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalTitle(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BindingVariable.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaxValue(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BindingVariable.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeatNote(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BindingVariable.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeliveryNote(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BindingVariable.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckoutNote(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BindingVariable.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is the highest LiveData bit, which is why the combined LiveData mask in
     * executeBindings ends at 0x3fff.
     */
    private boolean onChangeSeatMetadata(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BindingVariable.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false. Each view is written only under the same mask as the read
        // that fills its local, so a local is only applied in a pass that also read it.
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelTotalAmountLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEventName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEventDate = null;
        int androidxDatabindingViewDataBindingSafeUnboxLoading = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingValue = false;
        // Both variables are copied once, so the whole pass sees one value even if a setter runs
        // on another thread meanwhile.
        java.lang.Boolean Loading = this.loading;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSeatNote = null;
        java.lang.Double liveDataGetValueOfTotalAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelServiceCharge = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingTotalAmountLiveDataGetValueOfTotalAmount0 = false;
        java.lang.String liveDataGetValueOfServiceCharge = null;
        java.lang.String liveDataGetValueOfEventName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeliveryNote = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCheckoutNote = null;
        com.cynetor.vnorderui.orders.CheckoutViewModel viewModel = this.viewModel;
        java.lang.String liveDataGetValueOfSeatMetadata = null;
        java.lang.String liveDataGetValueOfEventDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiscount = null;
        java.lang.String liveDataGetValueOfSeatNote = null;
        java.lang.String liveDataGetValueOfDeliveryNote = null;
        java.lang.String liveDataGetValueOfTax = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxValue = null;
        java.lang.String liveDataGetValueOfTaxValue = null;
        java.lang.String liveDataGetValueOfTipTitle = null;
        java.lang.String liveDataGetValueOfDiscount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTipTitle = null;
        java.lang.String liveDataGetValueOfTotalTitle = null;
        java.lang.String liveDataGetValueOfTip = null;
        java.lang.String liveDataGetValueOfCheckoutNote = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTip = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSeatMetadata = null;

        // Mask 0x14000 is loading or invalidate-all. safeUnbox turns a null Boolean into false, so
        // true gives GONE and false or null gives VISIBLE.
        if ((dirtyFlags & 0x14000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                androidxDatabindingViewDataBindingSafeUnboxLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(Loading);
            if((dirtyFlags & 0x14000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoadingValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // hidden while loading
                androidxDatabindingViewDataBindingSafeUnboxLoading = androidxDatabindingViewDataBindingSafeUnboxLoadingValue
                        ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x1bfff covers invalidate-all, viewModel and LiveData bits 0x1 to 0x2000, but not
        // 0x4000. A change to loading alone therefore skips every view-model read.
        if ((dirtyFlags & 0x1bfffL) != 0) {


            // The registration call runs even when viewModel is null. Passing null removes the
            // observer on slot 0, so a discarded view model's LiveData stops driving this binding.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalAmount
                        viewModelTotalAmountLiveData = viewModel.getTotalAmount();
                    }
                    updateLiveDataRegistration(0, viewModelTotalAmountLiveData);


                    // A null LiveData or a null value unboxes to 0.0. A total of 12.5 gives true
                    // and VISIBLE, while 0.0 or a negative total gives false and GONE.
                    if (viewModelTotalAmountLiveData != null) {
                        // read viewModel.totalAmount.getValue()
                        liveDataGetValueOfTotalAmount = viewModelTotalAmountLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.totalAmount.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxLoadingTotalAmountLiveDataGetValueOfTotalAmount0 = androidx.databinding.ViewDataBinding.safeUnbox(liveDataGetValueOfTotalAmount) > 0;
                if((dirtyFlags & 0x18001L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxLoadingTotalAmountLiveDataGetValueOfTotalAmount0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }


            // Slot 1's value becomes the text of serviceChargeAmountTextView.
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxLabel
                        viewModelTaxLabel = viewModel.getTaxLabel();
                    }
                    updateLiveDataRegistration(1, viewModelTaxLabel);


                    if (viewModelTaxLabel != null) {
                        // read viewModel.taxLabel.getValue()
                        liveDataGetValueOfTax = viewModelTaxLabel.getValue();
                    }
            }


            // Slot 2's value becomes the text of selectedEventNameTextView1.
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventName
                        viewModelEventName = viewModel.getEventName();
                    }
                    updateLiveDataRegistration(2, viewModelEventName);


                    if (viewModelEventName != null) {
                        // read viewModel.eventName.getValue()
                        liveDataGetValueOfEventName = viewModelEventName.getValue();
                    }
            }


            // Slot 3's value becomes the text of checkoutTipAmountTextView.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventDate
                        viewModelEventDate = viewModel.getEventDate();
                    }
                    updateLiveDataRegistration(3, viewModelEventDate);


                    if (viewModelEventDate != null) {
                        // read viewModel.eventDate.getValue()
                        liveDataGetValueOfEventDate = viewModelEventDate.getValue();
                    }
            }


            // Registered under slot 4, whose callback is onChangeServiceCharge. The value feeds
            // checkoutEmailReceiptEditText.
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email (the receipt e-mail field)
                        viewModelServiceCharge = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(4, viewModelServiceCharge);


                    if (viewModelServiceCharge != null) {
                        // read viewModel.email.getValue()
                        liveDataGetValueOfServiceCharge = viewModelServiceCharge.getValue();
                    }
            }


            // Slot 5's value becomes the text of checkoutDiscountAmountTextView.
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discount
                        viewModelDiscount = viewModel.getDiscount();
                    }
                    updateLiveDataRegistration(5, viewModelDiscount);


                    if (viewModelDiscount != null) {
                        // read viewModel.discount.getValue()
                        liveDataGetValueOfDiscount = viewModelDiscount.getValue();
                    }
            }


            // Slot 6's value becomes the text of checkoutTaxAmountTextView.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tip
                        viewModelTip = viewModel.getTip();
                    }
                    updateLiveDataRegistration(6, viewModelTip);


                    if (viewModelTip != null) {
                        // read viewModel.tip.getValue()
                        liveDataGetValueOfTip = viewModelTip.getValue();
                    }
            }


            // Slot 7's value becomes the text of selectedEventContactNumberTextView.
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipTitle
                        viewModelTipTitle = viewModel.getTipTitle();
                    }
                    updateLiveDataRegistration(7, viewModelTipTitle);


                    if (viewModelTipTitle != null) {
                        // read viewModel.tipTitle.getValue()
                        liveDataGetValueOfTipTitle = viewModelTipTitle.getValue();
                    }
            }


            // Slot 8's value becomes the text of selectedEventStandNameTextView.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalTitle
                        viewModelTotalTitle = viewModel.getTotalTitle();
                    }
                    updateLiveDataRegistration(8, viewModelTotalTitle);


                    if (viewModelTotalTitle != null) {
                        // read viewModel.totalTitle.getValue()
                        liveDataGetValueOfTotalTitle = viewModelTotalTitle.getValue();
                    }
            }


            // Slot 9's value becomes the text of selectedEventStandErrorLabelTextView.
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxValue
                        viewModelTaxValue = viewModel.getTaxValue();
                    }
                    updateLiveDataRegistration(9, viewModelTaxValue);


                    if (viewModelTaxValue != null) {
                        // read viewModel.taxValue.getValue()
                        liveDataGetValueOfTaxValue = viewModelTaxValue.getValue();
                    }
            }


            // Slot 10's value becomes the text of completeOrderAmountTextView.
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seatNote
                        viewModelSeatNote = viewModel.getSeatNote();
                    }
                    updateLiveDataRegistration(10, viewModelSeatNote);


                    if (viewModelSeatNote != null) {
                        // read viewModel.seatNote.getValue()
                        liveDataGetValueOfSeatNote = viewModelSeatNote.getValue();
                    }
            }


            // Slot 11's value becomes the text of selectedEventAddressTextView.
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryNote
                        viewModelDeliveryNote = viewModel.getDeliveryNote();
                    }
                    updateLiveDataRegistration(11, viewModelDeliveryNote);


                    if (viewModelDeliveryNote != null) {
                        // read viewModel.deliveryNote.getValue()
                        liveDataGetValueOfDeliveryNote = viewModelDeliveryNote.getValue();
                    }
            }


            // Mask 0x19000 is bit 0x1000 plus viewModel and invalidate-all. Slot 12's value
            // becomes the text of checkoutTotalAmountTextView.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkoutNote
                        viewModelCheckoutNote = viewModel.getCheckoutNote();
                    }
                    updateLiveDataRegistration(12, viewModelCheckoutNote);


                    if (viewModelCheckoutNote != null) {
                        // read viewModel.checkoutNote.getValue()
                        liveDataGetValueOfCheckoutNote = viewModelCheckoutNote.getValue();
                    }
            }


            // Mask 0x1a000 is bit 0x2000 plus viewModel and invalidate-all. Slot 13's value
            // becomes the text of selectedEventContactNameTextView.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seatMetadata
                        viewModelSeatMetadata = viewModel.getSeatMetadata();
                    }
                    updateLiveDataRegistration(13, viewModelSeatMetadata);


                    if (viewModelSeatMetadata != null) {
                        // read viewModel.seatMetadata.getValue()
                        liveDataGetValueOfSeatMetadata = viewModelSeatMetadata.getValue();
                    }
            }
        }


        // All view writes come after all reads. TextViewBindingAdapter.setText skips the update
        // when the new text matches the current one, which avoids needless redraws and keeps an
        // edit field's cursor in place.
        if ((dirtyFlags & 0x18020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkoutDiscountAmountTextView, liveDataGetValueOfDiscount);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkoutEmailReceiptEditText, liveDataGetValueOfServiceCharge);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkoutTaxAmountTextView, liveDataGetValueOfTip);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkoutTipAmountTextView, liveDataGetValueOfEventDate);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkoutTotalAmountTextView, liveDataGetValueOfCheckoutNote);
        }
        // This view takes its text from slot 12 (0x1000) but its visibility from slot 0 (0x1), so
        // the two update independently. A total of 0 hides the view whatever text it holds.
        if ((dirtyFlags & 0x18001L) != 0) {

            this.checkoutTotalAmountTextView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingTotalAmountLiveDataGetValueOfTotalAmount0 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completeOrderAmountTextView, liveDataGetValueOfSeatNote);
        }
        // A ConstraintLayout Group applies this visibility to every view it references.
        if ((dirtyFlags & 0x14000L) != 0) {

            this.experienceGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoading);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedEventAddressTextView, liveDataGetValueOfDeliveryNote);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedEventContactNameTextView, liveDataGetValueOfSeatMetadata);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedEventContactNumberTextView, liveDataGetValueOfTipTitle);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedEventNameTextView1, liveDataGetValueOfEventName);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedEventStandErrorLabelTextView, liveDataGetValueOfTaxValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedEventStandNameTextView, liveDataGetValueOfTotalTitle);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceChargeAmountTextView, liveDataGetValueOfTax);
        }
    }
}
