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

import app.resources.Layouts;

/**
 * Base binding for the seat metadata layout. Its views are final fields fixed at construction.
 */
public abstract class FragmentDeliverySeatMetadataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected String seatMetadata;

  protected FragmentDeliverySeatMetadataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, ConstraintLayout container,
      MaterialButton saveButton, TextInputEditText nameEditText, TextInputLayout nameLayout,
      TextInputEditText emailEditText, TextInputLayout emailLayout, TextInputEditText phoneEditText,
      TextInputLayout phoneLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.container = container;
    this.saveButton = saveButton;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.phoneEditText = phoneEditText;
    this.phoneLayout = phoneLayout;
    this.titleTextView = titleTextView;
  }

  public abstract void setSeatMetadata(@Nullable String seatMetadata);

  @NonNull
  public static FragmentDeliverySeatMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliverySeatMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // component is handed through to the binding that inflateInternal creates.
    return ViewDataBinding.<FragmentDeliverySeatMetadataBinding>inflateInternal(inflater, Layouts.fragment_delivery_seat_metadata, null, false, component);
  }
}
