/*
 * Abstract binding for a seat-entry screen with row, seat and section text fields, a back image, a
 * continue button and a title. It also holds one bindable String, seatMetadata, whose setter a
 * subclass must implement. The views come in through the protected constructor and are kept in
 * public final fields. The static inflate methods create an instance from the layout without
 * attaching it to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.LayoutIds;

public abstract class FragmentDeliverySeatMetadataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deliveryMetadataBackImageview;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton deliveryMetadataSeatContinueButton;

  @NonNull
  public final TextInputEditText deliveryMetadataSeatRowTextInputEditText;

  @NonNull
  public final TextInputLayout deliveryMetadataSeatRowTextInputLayout;

  @NonNull
  public final TextInputEditText deliveryMetadataSeatSeatTextInputEditText;

  @NonNull
  public final TextInputLayout deliveryMetadataSeatSeatTextInputLayout;

  @NonNull
  public final TextInputEditText deliveryMetadataSeatSectionTextInputEditText;

  @NonNull
  public final TextInputLayout deliveryMetadataSeatSectionTextInputLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the bindable value; it is protected so the subclass implementing setSeatMetadata can
   * read and write it.
   */
  @Bindable
  protected String seatMetadata;

  /**
   * Arguments are assigned by position, not by name: closeImageView becomes
   * deliveryMetadataBackImageview, nameEditText and nameLayout become the Row pair, emailEditText
   * and emailLayout the Seat pair, and phoneEditText and phoneLayout the Section pair. Callers
   * must pass the views in exactly this order.
   */
  protected FragmentDeliverySeatMetadataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, ConstraintLayout container,
      MaterialButton saveButton, TextInputEditText nameEditText, TextInputLayout nameLayout,
      TextInputEditText emailEditText, TextInputLayout emailLayout, TextInputEditText phoneEditText,
      TextInputLayout phoneLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryMetadataBackImageview = closeImageView;
    this.container = container;
    this.deliveryMetadataSeatContinueButton = saveButton;
    this.deliveryMetadataSeatRowTextInputEditText = nameEditText;
    this.deliveryMetadataSeatRowTextInputLayout = nameLayout;
    this.deliveryMetadataSeatSeatTextInputEditText = emailEditText;
    this.deliveryMetadataSeatSeatTextInputLayout = emailLayout;
    this.deliveryMetadataSeatSectionTextInputEditText = phoneEditText;
    this.deliveryMetadataSeatSectionTextInputLayout = phoneLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind, as the setters of other
   * bindings in this package do.
   */
  public abstract void setSeatMetadata(@Nullable String seatMetadata);

  @NonNull
  public static FragmentDeliverySeatMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliverySeatMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToParent is false, so the returned root is not in any view
    // hierarchy yet.
    return ViewDataBinding.<FragmentDeliverySeatMetadataBinding>inflateInternal(inflater, LayoutIds.fragment_delivery_seat_metadata, null, false, component);
  }
}
