/*
 * Abstract data-binding base for the experience detail screen. It holds one final reference per
 * view of the layout, and a generated subclass passes them in through the protected constructor.
 * bind wraps a view that is already inflated, using the default binding component.
 * notAvailableBottomSheet is itself a binding of the included checkout footer layout, so that
 * layout's views are reached through it rather than through fields here.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.CheckoutFooterBinding;
import app.resources.LayoutIds;

import com.google.android.material.button.MaterialButton;

/** Base for the fragment_experience_detail layout: the detail's views and the included not-available sheet. */
public abstract class FragmentExperienceDetailBinding extends ViewDataBinding {
  @NonNull public final TextView availabilityErrorMsg;
  @NonNull public final TextView descriptionText;
  @NonNull public final Button exclusivityActionButton;
  @NonNull public final View exclusivityBannerBackgroundView;
  @NonNull public final TextView exclusivityBannerTitle;
  @NonNull public final TextView experienceDetailEventDateTimeTextview;
  @NonNull public final TextView experienceDetailEventNameTextview;
  @NonNull public final ImageView experienceImage;
  @NonNull public final TextView itemCountText;
  @NonNull public final MaterialButton minusButton;
  @NonNull public final TextView noEventErrorText;
  @NonNull public final CheckoutFooterBinding notAvailableBottomSheet;
  @NonNull public final Button orderNowButton;
  @NonNull public final MaterialButton plusButton;
  @NonNull public final TextView priceText;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView remainingText;
  @NonNull public final TextView titleText;
  @NonNull public final Toolbar toolbar;
  @NonNull public final Button updateButton;

  /**
   * The arguments follow the field order, which is alphabetical by view id. A subclass must pass
   * them in that same order: swapping two of the same type, such as two TextViews, would still
   * compile but bind the wrong views.
   */
  protected FragmentExperienceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView availabilityErrorMsg, TextView descriptionText, Button exclusivityActionButton,
      View exclusivityBannerBackgroundView, TextView exclusivityBannerTitle,
      TextView experienceDetailEventDateTimeTextview, TextView experienceDetailEventNameTextview,
      ImageView experienceImage, TextView itemCountText, MaterialButton minusButton,
      TextView noEventErrorText, CheckoutFooterBinding notAvailableBottomSheet, Button orderNowButton,
      MaterialButton plusButton, TextView priceText, ProgressBar progressBar, TextView remainingText,
      TextView titleText, Toolbar toolbar, Button updateButton) {
    // _localFieldCount is the number of observable variables the subclass tracks; ViewDataBinding
    // sizes its per-variable listeners from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.availabilityErrorMsg = availabilityErrorMsg;
    this.descriptionText = descriptionText;
    this.exclusivityActionButton = exclusivityActionButton;
    this.exclusivityBannerBackgroundView = exclusivityBannerBackgroundView;
    this.exclusivityBannerTitle = exclusivityBannerTitle;
    this.experienceDetailEventDateTimeTextview = experienceDetailEventDateTimeTextview;
    this.experienceDetailEventNameTextview = experienceDetailEventNameTextview;
    this.experienceImage = experienceImage;
    this.itemCountText = itemCountText;
    this.minusButton = minusButton;
    this.noEventErrorText = noEventErrorText;
    this.notAvailableBottomSheet = notAvailableBottomSheet;
    this.orderNowButton = orderNowButton;
    this.plusButton = plusButton;
    this.priceText = priceText;
    this.progressBar = progressBar;
    this.remainingText = remainingText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.updateButton = updateButton;
  }

  @NonNull
  public static FragmentExperienceDetailBinding bind(@NonNull View view) {
    // The view must be the root of the fragment_experience_detail layout. The layout id tells data
    // binding which subclass to create, and the cast narrows that subclass to this base.
    return (FragmentExperienceDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.fragment_experience_detail);
  }
}
