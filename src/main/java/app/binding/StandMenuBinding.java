/*
 * Declares the stand-menu layout's views as public final fields and offers static inflate methods
 * that build a concrete binding for fragment_standmenu. Two fields, viewCartBottomSheet and
 * notAvailableBottomSheet, are themselves bindings of included layouts. The constructor registers
 * each one as a contained binding right after assigning it. The three-argument inflate forwards to
 * the deprecated four-argument one with the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;

public abstract class StandMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipScrollView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final View itemSeparatorView;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final RecyclerView menuRecyclerView;

  /**
   * Binding for the included view_cart_bottom_sheet layout, of type ConfirmButtonBinding.
   */
  @NonNull
  public final ConfirmButtonBinding viewCartBottomSheet;

  @NonNull
  public final TextView pickUpTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView standImageView;

  @NonNull
  public final TextView standNameTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Binding for the included not_available_bottom_sheet layout, of type CheckoutFooterBinding.
   */
  @NonNull
  public final CheckoutFooterBinding notAvailableBottomSheet;

  protected StandMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ChipGroup chipGroup, HorizontalScrollView chipScrollView,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout header, View itemSeparatorView,
      ShimmerFrameLayout loadingShimmer, RecyclerView menuRecyclerView,
      ConfirmButtonBinding viewCartBottomSheet, TextView pickUpTextView, View separatorView,
      ImageView standImageView, TextView standNameTextView, Toolbar toolbar,
      CheckoutFooterBinding notAvailableBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.chipGroup = chipGroup;
    this.chipScrollView = chipScrollView;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.itemSeparatorView = itemSeparatorView;
    this.loadingShimmer = loadingShimmer;
    this.menuRecyclerView = menuRecyclerView;
    this.viewCartBottomSheet = viewCartBottomSheet;
    // Makes this binding the container of the included one, so the child's rebind requests are
    // driven through this parent.
    setContainedBinding(this.viewCartBottomSheet);
    this.pickUpTextView = pickUpTextView;
    this.separatorView = separatorView;
    this.standImageView = standImageView;
    this.standNameTextView = standNameTextView;
    this.toolbar = toolbar;
    this.notAvailableBottomSheet = notAvailableBottomSheet;
    // Same registration for the second included binding; it must follow the field assignment,
    // because the field is what gets passed.
    setContainedBinding(this.notAvailableBottomSheet);
  }

  @NonNull
  public static StandMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StandMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates fragment_standmenu under root and returns its binding; when attachToRoot is false,
    // root only supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_standmenu, root, attachToRoot, bindingComponent);
  }
}
