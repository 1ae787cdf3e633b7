/*
 * Exposes the nineteen views of a purchased-experience card as public final fields, which a
 * concrete subclass sets once through the protected constructor with the card as the first view
 * argument. inflate has the data binding library inflate item_purchased_experience under the
 * default binding component. It returns the binding the library made for that layout, typed by an
 * explicit type argument.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.resources.LayoutIds;

/**
 * Base binding of item_purchased_experience: one purchased experience card of the receipt.
 */
public abstract class PurchasedExperienceBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final View cardBackgroundBackup;
  /**
   * cardRedeemButton and metadataInfoButton are typed as TextView, so only TextView methods are
   * available on them without a cast.
   */
  @NonNull
  public final TextView cardRedeemButton;
  @NonNull
  public final View darkOverlay;
  @NonNull
  public final TextView eventDate;
  @NonNull
  public final TextView eventInfoTextview;
  @NonNull
  public final TextView experienceName;
  @NonNull
  public final TextView expirationTextview;
  /**
   * mainLayout and redeemActiveLayout are held only as ViewGroup, so the layout can change their
   * container class without changing this field type.
   */
  @NonNull
  public final ViewGroup mainLayout;
  @NonNull
  public final TextView metadataInfoButton;
  @NonNull
  public final TextView nonRedeemOrderNumberTextView;
  @NonNull
  public final TextView nonRedeemOrderTitleTextview;
  @NonNull
  public final TextView redeemActiveCountdownTextview;
  @NonNull
  public final ImageView redeemActiveImageview;
  @NonNull
  public final ViewGroup redeemActiveLayout;
  @NonNull
  public final TextView redemptionInstructionsTextview;
  @NonNull
  public final TextView redemptionTitleTextview;
  @NonNull
  public final View tappedView;
  @NonNull
  public final TextView titleTextview;

  /**
   * Parameters follow field order, and twelve of them are TextViews. A swapped pair still compiles
   * and puts views in the wrong fields.
   */
  protected PurchasedExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, View cardBackgroundBackup, TextView cardRedeemButton, View darkOverlay, TextView eventDate, TextView eventInfoTextview, TextView experienceName, TextView expirationTextview, ViewGroup mainLayout, TextView metadataInfoButton, TextView nonRedeemOrderNumberTextView, TextView nonRedeemOrderTitleTextview, TextView redeemActiveCountdownTextview, ImageView redeemActiveImageview, ViewGroup redeemActiveLayout, TextView redemptionInstructionsTextview, TextView redemptionTitleTextview, View tappedView, TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cardBackgroundBackup = cardBackgroundBackup;
    this.cardRedeemButton = cardRedeemButton;
    this.darkOverlay = darkOverlay;
    this.eventDate = eventDate;
    this.eventInfoTextview = eventInfoTextview;
    this.experienceName = experienceName;
    this.expirationTextview = expirationTextview;
    this.mainLayout = mainLayout;
    this.metadataInfoButton = metadataInfoButton;
    this.nonRedeemOrderNumberTextView = nonRedeemOrderNumberTextView;
    this.nonRedeemOrderTitleTextview = nonRedeemOrderTitleTextview;
    this.redeemActiveCountdownTextview = redeemActiveCountdownTextview;
    this.redeemActiveImageview = redeemActiveImageview;
    this.redeemActiveLayout = redeemActiveLayout;
    this.redemptionInstructionsTextview = redemptionInstructionsTextview;
    this.redemptionTitleTextview = redemptionTitleTextview;
    this.tappedView = tappedView;
    this.titleTextview = titleTextview;
  }

  /**
   * The explicit type argument fixes the return type. If the layout's binding were another class,
   * the cast would throw ClassCastException when inflate returns. root and attachToRoot behave as
   * in LayoutInflater.inflate.
   */
  @NonNull
  public static PurchasedExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PurchasedExperienceBinding>inflateInternal(inflater, LayoutIds.item_purchased_experience, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
