/*
 * Binds an order summary state object to the text and visibility of the order summary screen, and
 * forwards binding work to an included payment card layout. The static tables tell mapBindings
 * where each view lands in a 42-slot array. The constructor hands those slots to the superclass,
 * clears the binding tags and schedules a first bind. setOrderSummary, invalidateAll and change
 * events from the payment card set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock, reads the state's getters once, derives
 * text and visibility, writes them to the views and then runs the included binding's pending work.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources.AppResources;

public class OrderSummaryBindingImpl extends FragmentOrderSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 contains an include of layout_payment_card, and that include's
        // binding is placed in slot 13. The 42 is the total slot count and matches the 42 passed
        // to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(1, 
            new String[] {"layout_payment_card"},
            new int[] {13},
            new int[] {AppResources.LayoutIds.layout_payment_card});
        // Views that have an id but no binding expression are found by id and stored in slots 14
        // to 41. The remaining low slots are views found through their binding tags, which is why
        // the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.close_button, 14);
        sViewsWithIds.put(AppResources.ViewIds.orderNumberInfoLayout, 15);
        sViewsWithIds.put(AppResources.ViewIds.qrCodeImageView, 16);
        sViewsWithIds.put(AppResources.ViewIds.receiptSeatTextView, 17);
        sViewsWithIds.put(AppResources.ViewIds.pickupTimeLabelTextView, 18);
        sViewsWithIds.put(AppResources.ViewIds.orderNumberWillAppearTextView, 19);
        sViewsWithIds.put(AppResources.ViewIds.orderNumberDetailsSplitter, 20);
        sViewsWithIds.put(AppResources.ViewIds.orderDetailsLabel, 21);
        sViewsWithIds.put(AppResources.ViewIds.cartRecyclerView, 22);
        sViewsWithIds.put(AppResources.ViewIds.orderSummaryOrderPlacedAtTextView, 23);
        sViewsWithIds.put(AppResources.ViewIds.orderSummaryExperienceRecyclerView, 24);
        sViewsWithIds.put(AppResources.ViewIds.cardsChevronLeft, 25);
        sViewsWithIds.put(AppResources.ViewIds.cardsChevronRight, 26);
        sViewsWithIds.put(AppResources.ViewIds.orderAgainButton, 27);
        sViewsWithIds.put(AppResources.ViewIds.cartPromoSplitter, 28);
        sViewsWithIds.put(AppResources.ViewIds.orderSummaryPromoCodeTextLabel, 29);
        sViewsWithIds.put(AppResources.ViewIds.orderSummaryPromoCodeAcceptedImageView, 30);
        sViewsWithIds.put(AppResources.ViewIds.cartTotalsSplitter, 31);
        sViewsWithIds.put(AppResources.ViewIds.subtotalLabel, 32);
        sViewsWithIds.put(AppResources.ViewIds.taxGroup, 33);
        sViewsWithIds.put(AppResources.ViewIds.taxLabel, 34);
        sViewsWithIds.put(AppResources.ViewIds.orderSummaryDiscountTextLabel, 35);
        sViewsWithIds.put(AppResources.ViewIds.tipLabel, 36);
        sViewsWithIds.put(AppResources.ViewIds.totalLabel, 37);
        sViewsWithIds.put(AppResources.ViewIds.totalsPaymentSplitter, 38);
        sViewsWithIds.put(AppResources.ViewIds.actions_divider, 39);
        sViewsWithIds.put(AppResources.ViewIds.transferAction, 40);
        sViewsWithIds.put(AppResources.ViewIds.phoneNumberCollectionFragment, 41);
    }

    // bit 0: payment card, bit 1: order summary, bit 2: rebind all; higher bits record evaluated conditions
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree once and returns the 42-slot array that the private
     * constructor unpacks.
     */
    public OrderSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private OrderSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field id 0 is the included payment card
        // binding, which onFieldChange handles. Each cast picks a slot by index in the superclass
        // parameter order. Moving a view to a different slot in the static tables therefore
        // requires changing the matching index here as well.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[39]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[26]
            , (android.view.View) bindings[28]
            , (com.cynetor.vncoreui.ui.LockedRecyclerView) bindings[22]
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (app.binding.PaymentCardBinding) bindings[13]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[40]
            );
        // Clears the binding tags that mapBindings used to locate these thirteen views, so the
        // tags do not remain on the views after setup.
        this.orderNumberTextView.setTag(null);
        this.orderStateDescriptionTextView.setTag(null);
        this.orderStateNameTextView.setTag(null);
        this.discountAmountTextView.setTag(null);
        this.paymentCardLayout.setTag(null);
        this.orderSummaryScrollView.setTag(null);
        this.promoCodeTextView.setTag(null);
        this.serviceChargeLabelTextView.setTag(null);
        this.serviceChargeAmountTextView.setTag(null);
        this.subtotalAmountTextView.setTag(null);
        this.taxAmountTextView.setTag(null);
        this.tipAmountTextView.setTag(null);
        this.totalAmountTextView.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then marks everything
        // dirty, so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns the flags rather than ORing into them. Bit 2 alone already passes the 0x6
        // test in executeBindings, so every text and visibility is rewritten. Replacing pending
        // bits 0 and 1 loses nothing, because the payment card is invalidated just below.
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        // The included binding is invalidated too, so its own views refresh in the same pass as
        // this layout's views.
        paymentCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included payment card
        // binding has work of its own. The lock guards this read against setters running on
        // another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the orderSummary id is accepted, and it returns true. Any other id leaves the state
        // untouched and returns false, so the caller can tell the value was not set. A null
        // variable passes the cast and clears the summary, while a value of another type throws
        // ClassCastException.
        boolean variableSet = true;
        if (AppResources.BindingVariables.orderSummary == variableId) {
            setOrderSummary((com.cynetor.vnorderui.orders.summary.OrderSummaryState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps any LiveData observed inside the payment card binding tied to
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        paymentCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included payment card binding. It is the only registered id, so any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onOrderDataChanged((app.binding.PaymentCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onOrderDataChanged(app.binding.PaymentCardBinding OrderData, int fieldId) {
        // Only a change reported for the _all id marks bit 0 and returns true; any other field id
        // schedules nothing. Bit 0 alone does not pass the 0x6 test in executeBindings, so such a
        // change refreshes only the included binding.
        if (fieldId == AppResources.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOrderSummary(@Nullable com.cynetor.vnorderui.orders.summary.OrderSummaryState OrderSummary) {
        // The new state is stored before the dirty bit is set, so a bind triggered by the bit
        // always reads this value. Bit 1 is ORed in, so an earlier pending bit 0 or 2 is kept.
        this.mOrderSummary = OrderSummary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told about the orderSummary variable first. requestRebind then schedules
        // executeBindings instead of running it now, so several setter calls in a row can be
        // served by a single bind.
        notifyPropertyChanged(AppResources.BindingVariables.orderSummary);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setter that runs during
        // binding therefore sets fresh bits and requests another pass, instead of having its
        // change wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Some local names do not match what they hold. orderSummaryOrderPlacedAt receives
        // getServiceChargeAmount and feeds serviceChargeAmountTextView. orderSummaryPrepTime
        // receives getDiscountAmount and feeds discountAmountTextView. age holds the visibility of
        // the two service charge views, and integerV holds the visibility of the state description
        // view.
        java.lang.String orderSummaryTaxAmount = null;
        int age = 0;
        java.lang.String orderSummaryOrderStateDescription = null;
        boolean orderSummaryServiceChargeLineVisible = false;
        java.lang.String orderSummaryOrderStateNameLines = null;
        java.lang.String orderSummaryServiceChargeDisplayText = null;
        com.cynetor.vnorderui.orders.summary.OrderSummaryState orderSummary = mOrderSummary;
        java.lang.String orderSummaryTotalAmount = null;
        int integerV = 0;
        int orderSummaryOrderStateDisplayNameVisibility = 0;
        java.lang.String orderSummaryPromoCode = null;
        java.lang.String orderSummaryTipAmount = null;
        java.lang.String orderSummaryOrderNumber = null;
        java.lang.String orderSummarySubTotalAmount = null;
        java.lang.String orderSummaryPrepTime = null;
        java.lang.String orderSummaryOrderPlacedAt = null;


        // Values are derived only when bit 1 (a new summary) or bit 2 (rebind all) is set. With
        // bit 0 alone, control goes straight to the payment card.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null summary, every string stays null and serviceChargeLineVisible stays
                // false. The service charge views then end up GONE, while the state name and
                // description views stay VISIBLE with null text, because the empty checks below
                // run only on non-null strings.
                if (orderSummary != null) {
                    // read OrderSummary.serviceChargeAmount
                    orderSummaryOrderPlacedAt = orderSummary.getServiceChargeAmount();
                    // read OrderSummary.orderNumber
                    orderSummaryOrderNumber = orderSummary.getOrderNumber();
                    // read OrderSummary.serviceChargeLineVisible
                    orderSummaryServiceChargeLineVisible = orderSummary.getServiceChargeLineVisible();
                    // read OrderSummary.tipAmount
                    orderSummaryTipAmount = orderSummary.getTipAmount();
                    // read OrderSummary.subTotalAmount
                    orderSummarySubTotalAmount = orderSummary.getSubtotalAmount();
                    // read OrderSummary.discountAmount
                    orderSummaryPrepTime = orderSummary.getDiscountAmount();
                    // read OrderSummary.serviceChargeDisplayText
                    orderSummaryServiceChargeDisplayText = orderSummary.getServiceChargeDisplayText();
                    // read OrderSummary.promoCode
                    orderSummaryPromoCode = orderSummary.getPromoCode();
                    // read OrderSummary.taxAmount
                    orderSummaryTaxAmount = orderSummary.getTaxAmount();
                    // read OrderSummary.totalAmount
                    orderSummaryTotalAmount = orderSummary.getTotalAmount();
                    // read OrderSummary.orderStateDisplayName
                    orderSummaryOrderStateNameLines = orderSummary.getOrderStateDisplayName();
                    // read OrderSummary.orderStateDescription
                    orderSummaryOrderStateDescription = orderSummary.getOrderStateDescription();
                }

                // These branch bits are recorded only in the local copy of the flags, and
                // mDirtyFlags is left unchanged. After this, the order number is passed through
                // the order_number_title_display format string, read via orderNumberTextView's
                // resources. age becomes VISIBLE when the service charge line is visible and GONE
                // otherwise.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(orderSummaryServiceChargeLineVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read String.format(@string/order_number_title_display, OrderSummary.orderNumber)
                    orderSummaryOrderNumber = java.lang.String.format(this.orderNumberTextView.getResources().getString(AppResources.StringIds.order_number_title_display), orderSummaryOrderNumber);
                    // read OrderSummary.serviceChargeLineVisible ? View.VISIBLE : View.GONE
                    age = ((orderSummaryServiceChargeLineVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read OrderSummary.orderStateDisplayName.empty
                    boolean orderSummaryOrderStateDisplayNameEmpty = false;
                    // A null display name does not count as empty, so its flag stays false. For
                    // example, "" gives true and the view is GONE; "Open" gives false and VISIBLE;
                    // null gives false and VISIBLE with no text.
                    if (orderSummaryOrderStateNameLines != null) {
                        orderSummaryOrderStateDisplayNameEmpty = orderSummaryOrderStateNameLines.isEmpty();
                    }
                    if ((dirtyFlags & 0x6L) != 0) {
                        if(orderSummaryOrderStateDisplayNameEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read OrderSummary.orderStateDescription.empty
                    boolean orderSummaryOrderStateDescriptionEmpty = false;
                    // The description follows the same rule as the display name: only a non-null
                    // empty string hides its view.
                    if (orderSummaryOrderStateDescription != null) {
                        orderSummaryOrderStateDescriptionEmpty = orderSummaryOrderStateDescription.isEmpty();
                    }
                if ((dirtyFlags & 0x6L) != 0) {

                    if(orderSummaryOrderStateDescriptionEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read OrderSummary.orderStateDisplayName.empty ? View.GONE : View.VISIBLE
                    orderSummaryOrderStateDisplayNameVisibility = ((orderSummaryOrderStateDisplayNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read OrderSummary.orderStateDescription.empty ? View.GONE : View.VISIBLE
                    integerV = ((orderSummaryOrderStateDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only for bits 1 or 2, so a payment card change on its own leaves them
        // as they are. Both service charge views use age, so they always appear or disappear
        // together.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberTextView, orderSummaryOrderNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStateDescriptionTextView, orderSummaryOrderStateDescription);
            this.orderStateDescriptionTextView.setVisibility(integerV);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStateNameTextView, orderSummaryOrderStateNameLines);
            this.orderStateNameTextView.setVisibility(orderSummaryOrderStateDisplayNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountAmountTextView, orderSummaryPrepTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoCodeTextView, orderSummaryPromoCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceChargeLabelTextView, orderSummaryServiceChargeDisplayText);
            this.serviceChargeLabelTextView.setVisibility(age);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceChargeAmountTextView, orderSummaryOrderPlacedAt);
            this.serviceChargeAmountTextView.setVisibility(age);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalAmountTextView, orderSummarySubTotalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxAmountTextView, orderSummaryTaxAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipAmountTextView, orderSummaryTipAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmountTextView, orderSummaryTotalAmount);
        }
        // This call sits outside the 0x6 test, so the included payment card binding flushes its
        // pending work on every pass, including a pass triggered only by bit 0.
        executeBindingsOn(paymentCard);
    }
}
