/*
 * Declares each view of the order summary layout as a final field, along with the included payment
 * card's own binding and one bindable OrderSummaryState. A concrete subclass passes the views
 * through the protected constructor in one fixed order and implements setOrderSummary.
 * getOrderSummary returns whatever that implementation left in mOrderSummary. The only inflate
 * overload inflates without a parent, so the caller must attach the returned root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynetor.vnorderui.orders.summary.OrderSummaryState;

/**
 * The order summary's binding (fragment_ordersummary): its views, the included payment card and the
 * bound OrderSummaryState. OrderSummaryBindingImpl supplies the views in this constructor's order.
 */
public abstract class FragmentOrderSummaryBinding extends ViewDataBinding {
  /**
   * Fields are listed in the same order as the constructor's parameters and assignments. A new
   * view needs a field, a parameter and an assignment, each at the matching position.
   */
  @NonNull
  public final android.view.View actionsDivider;
  @NonNull
  public final android.widget.ImageButton cardsChevronLeft;
  @NonNull
  public final android.widget.ImageButton cardsChevronRight;
  @NonNull
  public final android.view.View cartPromoSplitter;
  /**
   * Declared with the LockedRecyclerView subtype, so the constructor's argument must be that type
   * and callers can use its methods without a cast.
   */
  @NonNull
  public final com.cynetor.vncoreui.ui.LockedRecyclerView cartRecyclerView;
  @NonNull
  public final android.view.View cartTotalsSplitter;
  @NonNull
  public final android.widget.ImageView closeButton;
  @NonNull
  public final com.google.android.material.button.MaterialButton orderAgainButton;
  @NonNull
  public final android.widget.TextView orderDetailsLabel;
  @NonNull
  public final android.view.View orderNumberDetailsSplitter;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout orderNumberInfoLayout;
  @NonNull
  public final android.widget.TextView orderNumberTextView;
  @NonNull
  public final android.widget.TextView orderNumberWillAppearTextView;
  @NonNull
  public final android.widget.TextView orderStateDescriptionTextView;
  @NonNull
  public final android.widget.TextView orderStateNameTextView;
  /**
   * discountAmountTextView sits among the order* fields, both here and in the constructor. Its
   * position, not its name, decides which argument fills it.
   */
  @NonNull
  public final android.widget.TextView discountAmountTextView;
  @NonNull
  public final android.widget.TextView orderSummaryDiscountTextLabel;
  /**
   * A second RecyclerView, separate from cartRecyclerView; each needs its own adapter and layout
   * manager before it shows anything.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderSummaryExperienceRecyclerView;
  /**
   * A ConstraintLayout in this layout, distinct from paymentCard below, which is the binding of
   * the included card rather than a view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout paymentCardLayout;
  @NonNull
  public final androidx.core.widget.NestedScrollView orderSummaryScrollView;
  @NonNull
  public final android.widget.TextView orderSummaryOrderPlacedAtTextView;
  @NonNull
  public final android.widget.ImageView orderSummaryPromoCodeAcceptedImageView;
  @NonNull
  public final android.widget.TextView orderSummaryPromoCodeTextLabel;
  @NonNull
  public final android.widget.TextView promoCodeTextView;
  /**
   * A nested binding, not a View: reach the included card's root through paymentCard.getRoot().
   */
  @NonNull
  public final app.binding.PaymentCardBinding paymentCard;
  /**
   * Typed only as a FrameLayout container; nothing in this class adds children to it.
   */
  @NonNull
  public final android.widget.FrameLayout phoneCollectionContainer;
  @NonNull
  public final android.widget.TextView pickupTimeLabelTextView;
  @NonNull
  public final android.widget.ImageView qrCodeImageView;
  @NonNull
  public final android.widget.TextView receiptSeatTextView;
  @NonNull
  public final android.widget.TextView serviceChargeAmountTextView;
  @NonNull
  public final android.widget.TextView serviceChargeLabelTextView;
  @NonNull
  public final android.widget.TextView subtotalAmountTextView;
  @NonNull
  public final android.widget.TextView subtotalLabel;
  @NonNull
  public final android.widget.TextView taxAmountTextView;
  /**
   * A ConstraintLayout Group, whose visibility is applied to every view it references in the
   * layout. That applied value overrides visibility set on those views one by one.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group taxGroup;
  @NonNull
  public final android.widget.TextView taxLabel;
  @NonNull
  public final android.widget.TextView tipAmountTextView;
  @NonNull
  public final android.widget.TextView tipLabel;
  @NonNull
  public final android.widget.TextView totalAmountTextView;
  @NonNull
  public final android.widget.TextView totalLabel;
  @NonNull
  public final android.view.View totalsPaymentSplitter;
  @NonNull
  public final android.widget.TextView transferAction;

  @Bindable
  protected OrderSummaryState mOrderSummary;

  /**
   * Several parameters share a type (TextView, View, ImageView). Swapping two of them still
   * compiles but puts views in the wrong fields, so callers must keep exactly this order.
   */
  protected FragmentOrderSummaryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
      android.view.View actionsDivider,
      android.widget.ImageButton cardsChevronLeft,
      android.widget.ImageButton cardsChevronRight,
      android.view.View cartPromoSplitter,
      com.cynetor.vncoreui.ui.LockedRecyclerView cartRecyclerView,
      android.view.View cartTotalsSplitter,
      android.widget.ImageView closeButton,
      com.google.android.material.button.MaterialButton orderAgainButton,
      android.widget.TextView orderDetailsLabel,
      android.view.View orderNumberDetailsSplitter,
      androidx.constraintlayout.widget.ConstraintLayout orderNumberInfoLayout,
      android.widget.TextView orderNumberTextView,
      android.widget.TextView orderNumberWillAppearTextView,
      android.widget.TextView orderStateDescriptionTextView,
      android.widget.TextView orderStateNameTextView,
      android.widget.TextView discountAmountTextView,
      android.widget.TextView orderSummaryDiscountTextLabel,
      androidx.recyclerview.widget.RecyclerView orderSummaryExperienceRecyclerView,
      androidx.constraintlayout.widget.ConstraintLayout paymentCardLayout,
      androidx.core.widget.NestedScrollView orderSummaryScrollView,
      android.widget.TextView orderSummaryOrderPlacedAtTextView,
      android.widget.ImageView orderSummaryPromoCodeAcceptedImageView,
      android.widget.TextView orderSummaryPromoCodeTextLabel,
      android.widget.TextView promoCodeTextView,
      app.binding.PaymentCardBinding paymentCard,
      android.widget.FrameLayout phoneCollectionContainer,
      android.widget.TextView pickupTimeLabelTextView,
      android.widget.ImageView qrCodeImageView,
      android.widget.TextView receiptSeatTextView,
      android.widget.TextView serviceChargeAmountTextView,
      android.widget.TextView serviceChargeLabelTextView,
      android.widget.TextView subtotalAmountTextView,
      android.widget.TextView subtotalLabel,
      android.widget.TextView taxAmountTextView,
      androidx.constraintlayout.widget.Group taxGroup,
      android.widget.TextView taxLabel,
      android.widget.TextView tipAmountTextView,
      android.widget.TextView tipLabel,
      android.widget.TextView totalAmountTextView,
      android.widget.TextView totalLabel,
      android.view.View totalsPaymentSplitter,
      android.widget.TextView transferAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsDivider = actionsDivider;
    this.cardsChevronLeft = cardsChevronLeft;
    this.cardsChevronRight = cardsChevronRight;
    this.cartPromoSplitter = cartPromoSplitter;
    this.cartRecyclerView = cartRecyclerView;
    this.cartTotalsSplitter = cartTotalsSplitter;
    this.closeButton = closeButton;
    this.orderAgainButton = orderAgainButton;
    this.orderDetailsLabel = orderDetailsLabel;
    this.orderNumberDetailsSplitter = orderNumberDetailsSplitter;
    this.orderNumberInfoLayout = orderNumberInfoLayout;
    this.orderNumberTextView = orderNumberTextView;
    this.orderNumberWillAppearTextView = orderNumberWillAppearTextView;
    this.orderStateDescriptionTextView = orderStateDescriptionTextView;
    this.orderStateNameTextView = orderStateNameTextView;
    this.discountAmountTextView = discountAmountTextView;
    this.orderSummaryDiscountTextLabel = orderSummaryDiscountTextLabel;
    this.orderSummaryExperienceRecyclerView = orderSummaryExperienceRecyclerView;
    this.paymentCardLayout = paymentCardLayout;
    this.orderSummaryScrollView = orderSummaryScrollView;
    this.orderSummaryOrderPlacedAtTextView = orderSummaryOrderPlacedAtTextView;
    this.orderSummaryPromoCodeAcceptedImageView = orderSummaryPromoCodeAcceptedImageView;
    this.orderSummaryPromoCodeTextLabel = orderSummaryPromoCodeTextLabel;
    this.promoCodeTextView = promoCodeTextView;
    this.paymentCard = paymentCard;
    this.phoneCollectionContainer = phoneCollectionContainer;
    this.pickupTimeLabelTextView = pickupTimeLabelTextView;
    this.qrCodeImageView = qrCodeImageView;
    this.receiptSeatTextView = receiptSeatTextView;
    this.serviceChargeAmountTextView = serviceChargeAmountTextView;
    this.serviceChargeLabelTextView = serviceChargeLabelTextView;
    this.subtotalAmountTextView = subtotalAmountTextView;
    this.subtotalLabel = subtotalLabel;
    this.taxAmountTextView = taxAmountTextView;
    this.taxGroup = taxGroup;
    this.taxLabel = taxLabel;
    this.tipAmountTextView = tipAmountTextView;
    this.tipLabel = tipLabel;
    this.totalAmountTextView = totalAmountTextView;
    this.totalLabel = totalLabel;
    this.totalsPaymentSplitter = totalsPaymentSplitter;
    this.transferAction = transferAction;
  }

  /**
   * Accepts null. Storing and rebinding are left to the implementation; getOrderSummary sees the
   * value only if that implementation assigns mOrderSummary.
   */
  public abstract void setOrderSummary(@Nullable OrderSummaryState orderSummary);

  /**
   * Returns the last state stored in mOrderSummary, or null before any has been stored.
   */
  @Nullable
  public OrderSummaryState getOrderSummary() {
    return mOrderSummary;
  }

  /**
   * Passes a null parent and attachToRoot false, so the root's layout_ attributes are dropped and
   * the view is not attached. The default binding component is used, which may be null.
   */
  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_ordersummary, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
