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
 * View references for the checkout fragment layout. There is one final field per view with an id,
 * each set once in the constructor and never null. Subclasses provide the binding logic for the
 * two variables.
 */
public abstract class FragmentCheckoutBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called, so binding expressions that read it must handle null.
   */
  @Bindable
  protected CheckoutViewModel viewModel;

  /**
   * Boxed so it can be unset; null is a separate state from false.
   */
  @Bindable
  protected Boolean loading;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Group promoGroup;

  @NonNull
  public final SwitchCompat tipSwitch;

  @NonNull
  public final Group tipGroup;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final View separatorFour;

  @NonNull
  public final Group couponGroup;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final TextView serviceFeeText;

  @NonNull
  public final TextView grandTotalText;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final View separatorFive;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView summaryList;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footnoteText;

  protected FragmentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton backButton, RecyclerView itemsList,
      MaterialButton primaryButton, MaterialButton secondaryButton, ConstraintLayout rootLayout,
      TextInputEditText nameInput, TextInputLayout nameLayout, TextView titleText,
      NestedScrollView scrollView, TextInputEditText emailInput, TextInputLayout emailLayout,
      View divider, ShimmerFrameLayout loadingShimmer, ProgressBar progressBar,
      ImageView iconImage, TextView subtotalText, TextView taxText, View separatorView,
      Group promoGroup, SwitchCompat tipSwitch, Group tipGroup, TextView tipText,
      View separatorTwo, TextView totalText, TextView balanceText, View separatorThree,
      CollapsingToolbarLayout toolbarLayout, MaterialButton checkoutButton,
      MaterialButton cancelButton, TextView discountText, TextView deliveryText, View separatorFour,
      Group couponGroup, MaterialButton applyButton, TextView serviceFeeText,
      TextView grandTotalText, TextView paymentText, TextView addressText, TextView notesText,
      View separatorFive, TextView contactText, TextView phoneText, TextView phoneLabel,
      Group emptyGroup, TextView emptyText, TextView errorText, RecyclerView summaryList,
      TextView summaryText, TextView hintText, TextView footerText, TextView footnoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.itemsList = itemsList;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.rootLayout = rootLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.divider = divider;
    this.loadingShimmer = loadingShimmer;
    this.progressBar = progressBar;
    this.iconImage = iconImage;
    this.subtotalText = subtotalText;
    this.taxText = taxText;
    this.separatorView = separatorView;
    this.promoGroup = promoGroup;
    this.tipSwitch = tipSwitch;
    this.tipGroup = tipGroup;
    this.tipText = tipText;
    this.separatorTwo = separatorTwo;
    this.totalText = totalText;
    this.balanceText = balanceText;
    this.separatorThree = separatorThree;
    this.toolbarLayout = toolbarLayout;
    this.checkoutButton = checkoutButton;
    this.cancelButton = cancelButton;
    this.discountText = discountText;
    this.deliveryText = deliveryText;
    this.separatorFour = separatorFour;
    this.couponGroup = couponGroup;
    this.applyButton = applyButton;
    this.serviceFeeText = serviceFeeText;
    this.grandTotalText = grandTotalText;
    this.paymentText = paymentText;
    this.addressText = addressText;
    this.notesText = notesText;
    this.separatorFive = separatorFive;
    this.contactText = contactText;
    this.phoneText = phoneText;
    this.phoneLabel = phoneLabel;
    this.emptyGroup = emptyGroup;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.summaryList = summaryList;
    this.summaryText = summaryText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.footnoteText = footnoteText;
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  public abstract void setLoading(@Nullable Boolean loading);

  /**
   * Uses the default binding component and no parent view.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, so prefer the single-argument form. This overload remains for callers that pass
   * their own binding component.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no layout params from a container,
    // and the caller must add it to a hierarchy. The result is cast to this type, so the layout
    // must resolve to a subclass of it.
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, LayoutRes.fragment_checkout, null, false, component);
  }
}
