/*
 * Holds typed references to the views of the checkout layout plus two bindable inputs, a checkout
 * view model and a loading flag, so a fragment can reach its views without looking them up by id.
 * A caller gets an instance through inflate, which asks the data binding runtime to inflate the
 * checkout layout and build the matching concrete subclass. That subclass passes the view objects
 * to the protected constructor and implements the two setters. The view fields are final and
 * filled once during construction, while the two bindable fields change whenever a setter runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cynetor.vnorderui.orders.CheckoutViewModel;

import app.binding.LayoutRes;

/**
 * Declared abstract because setViewModel and setLoading have no body here; the object returned by
 * inflate is a concrete subclass that supplies them and does the actual binding work.
 */
public abstract class FragmentCheckoutBinding extends ViewDataBinding {
  /**
   * Checkout view model used by the layout's binding expressions; it starts as null and the setter
   * also accepts null.
   */
  @Bindable
  protected CheckoutViewModel viewModel;

  /**
   * Boxed Boolean rather than boolean so the variable can hold null, which setLoading permits; its
   * starting value is null, not false.
   */
  @Bindable
  protected Boolean loading;

  /**
   * The view fields from here on are final and assigned exactly once in the constructor, so each
   * reference stays tied to the view inflated with this binding for the binding's whole life.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final MaterialButton checkoutAddMoreButton;

  @NonNull
  public final MaterialButton checkoutApplyCodeButton;

  @NonNull
  public final ConstraintLayout checkoutConstraintLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout checkoutEmailReceiptTextInputLayout;

  @NonNull
  public final TextView checkoutForgotSomethingTextView;

  @NonNull
  public final NestedScrollView checkoutLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout checkoutNameTextInputLayout;

  @NonNull
  public final View checkoutOptionsSeparatorView;

  /**
   * ShimmerFrameLayout animates a moving highlight across its child views.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final ProgressBar checkoutProgressIndicator;

  @NonNull
  public final ImageView checkoutPromoCodeAcceptedImageView;

  @NonNull
  public final TextView checkoutPromoCodeLabel;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final View checkoutPromoSeparatorView;

  /**
   * A ConstraintLayout Group passes its visibility to every view it references, so the tip section
   * can be shown or hidden through this one field; the other Group fields work the same way for
   * their sections.
   */
  @NonNull
  public final Group checkoutTipGroup;

  @NonNull
  public final SwitchCompat checkoutUseVirtualCurrencySwitch;

  @NonNull
  public final Group checkoutVcGroup;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View checkoutVirtualCurrencyBottomSeparator;

  @NonNull
  public final TextView checkoutVirtualCurrencyNameTextView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final View checkoutVirtualCurrencyTopSeparator;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialButton completeOrderButton;

  @NonNull
  public final MaterialButton delivery_update_button;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView discountTitleTextView;

  @NonNull
  public final View eventDetailsSeparator;

  @NonNull
  public final Group experienceEventDetailsGroup;

  @NonNull
  public final MaterialButton orderAheadButton;

  @NonNull
  public final TextView pickupLabelTextView;

  @NonNull
  public final TextView selectedEventDateTextView;

  @NonNull
  public final TextView selectedEventNameTextView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView serviceChargeTitleTextView;

  @NonNull
  public final View standNameSeparator;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final Group taxGroup;

  @NonNull
  public final TextView taxTitleTextView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView tipRecyclerView;

  @NonNull
  public final TextView tipTitleTextView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView totalTitleTextView;

  /**
   * Takes the binding component, the inflated root and the count of observable local fields, then
   * one view per field in the order the fields are declared; adding or removing a view means
   * changing this parameter list, the field list and the assignments together.
   */
  protected FragmentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton backButton, RecyclerView cartRecyclerView,
      MaterialButton checkoutAddMoreButton, MaterialButton checkoutApplyCodeButton, ConstraintLayout checkoutConstraintLayout,
      TextInputEditText nameInput, TextInputLayout checkoutEmailReceiptTextInputLayout, TextView checkoutForgotSomethingTextView,
      NestedScrollView checkoutLayout, TextInputEditText emailInput, TextInputLayout checkoutNameTextInputLayout,
      View checkoutOptionsSeparatorView, ShimmerFrameLayout loadingShimmer, ProgressBar checkoutProgressIndicator,
      ImageView checkoutPromoCodeAcceptedImageView, TextView checkoutPromoCodeLabel, TextView taxText, View checkoutPromoSeparatorView,
      Group checkoutTipGroup, SwitchCompat checkoutUseVirtualCurrencySwitch, Group checkoutVcGroup, TextView tipText,
      View checkoutVirtualCurrencyBottomSeparator, TextView checkoutVirtualCurrencyNameTextView, TextView balanceText, View checkoutVirtualCurrencyTopSeparator,
      CollapsingToolbarLayout collapsingToolbar, MaterialButton completeOrderButton,
      MaterialButton delivery_update_button, TextView discountText, TextView discountTitleTextView, View eventDetailsSeparator,
      Group experienceEventDetailsGroup, MaterialButton orderAheadButton, TextView pickupLabelTextView,
      TextView selectedEventDateTextView, TextView selectedEventNameTextView, TextView addressText, TextView serviceChargeTitleTextView,
      View standNameSeparator, TextView contactText, TextView phoneText, TextView phoneLabel,
      Group taxGroup, TextView taxTitleTextView, TextView errorText, RecyclerView tipRecyclerView,
      TextView tipTitleTextView, TextView hintText, TextView footerText, TextView totalTitleTextView) {
    // The superclass must be set up first; it keeps the root and component and sizes its per-field
    // observer storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.cartRecyclerView = cartRecyclerView;
    this.checkoutAddMoreButton = checkoutAddMoreButton;
    this.checkoutApplyCodeButton = checkoutApplyCodeButton;
    this.checkoutConstraintLayout = checkoutConstraintLayout;
    this.nameInput = nameInput;
    this.checkoutEmailReceiptTextInputLayout = checkoutEmailReceiptTextInputLayout;
    this.checkoutForgotSomethingTextView = checkoutForgotSomethingTextView;
    this.checkoutLayout = checkoutLayout;
    this.emailInput = emailInput;
    this.checkoutNameTextInputLayout = checkoutNameTextInputLayout;
    this.checkoutOptionsSeparatorView = checkoutOptionsSeparatorView;
    this.loadingShimmer = loadingShimmer;
    this.checkoutProgressIndicator = checkoutProgressIndicator;
    this.checkoutPromoCodeAcceptedImageView = checkoutPromoCodeAcceptedImageView;
    this.checkoutPromoCodeLabel = checkoutPromoCodeLabel;
    this.taxText = taxText;
    this.checkoutPromoSeparatorView = checkoutPromoSeparatorView;
    this.checkoutTipGroup = checkoutTipGroup;
    this.checkoutUseVirtualCurrencySwitch = checkoutUseVirtualCurrencySwitch;
    this.checkoutVcGroup = checkoutVcGroup;
    this.tipText = tipText;
    this.checkoutVirtualCurrencyBottomSeparator = checkoutVirtualCurrencyBottomSeparator;
    this.checkoutVirtualCurrencyNameTextView = checkoutVirtualCurrencyNameTextView;
    this.balanceText = balanceText;
    this.checkoutVirtualCurrencyTopSeparator = checkoutVirtualCurrencyTopSeparator;
    this.collapsingToolbar = collapsingToolbar;
    this.completeOrderButton = completeOrderButton;
    this.delivery_update_button = delivery_update_button;
    this.discountText = discountText;
    this.discountTitleTextView = discountTitleTextView;
    this.eventDetailsSeparator = eventDetailsSeparator;
    this.experienceEventDetailsGroup = experienceEventDetailsGroup;
    this.orderAheadButton = orderAheadButton;
    this.pickupLabelTextView = pickupLabelTextView;
    this.selectedEventDateTextView = selectedEventDateTextView;
    this.selectedEventNameTextView = selectedEventNameTextView;
    this.addressText = addressText;
    this.serviceChargeTitleTextView = serviceChargeTitleTextView;
    this.standNameSeparator = standNameSeparator;
    this.contactText = contactText;
    this.phoneText = phoneText;
    this.phoneLabel = phoneLabel;
    this.taxGroup = taxGroup;
    this.taxTitleTextView = taxTitleTextView;
    this.errorText = errorText;
    this.tipRecyclerView = tipRecyclerView;
    this.tipTitleTextView = tipTitleTextView;
    this.hintText = hintText;
    this.footerText = footerText;
    this.totalTitleTextView = totalTitleTextView;
  }

  /**
   * Abstract, so what assigning a view model, including null, does to the views is decided
   * entirely by the concrete subclass returned from inflate.
   */
  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  public abstract void setLoading(@Nullable Boolean loading);

  /**
   * Convenience overload that uses whatever component is registered as the default with
   * DataBindingUtil.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet the one-argument overload routes through it; the component goes
   * straight to the runtime and may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToParent false, so the root comes back detached and layout
    // attributes meant for a parent are not applied; the caller must add the root to a container
    // itself, and the cast relies on the runtime mapping this layout to a subclass of this type.
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, LayoutRes.fragment_checkout, null, false, component);
  }
}
