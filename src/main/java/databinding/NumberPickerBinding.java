/*
 * Wraps the number picker bottom sheet's root view and finds its five child views once, in the
 * constructor. Callers get an instance from inflate and then read the views from its fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * View binding of fragment_number_picker_bottom_sheet_dialog: the title, the message, the picker
 * and the action and cancel buttons.
 */
public final class NumberPickerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * The layout must contain all five ids, because each findViewById runs only once here and its
   * result is kept in a final field.
   */
  private NumberPickerBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.title = rootView.findViewById(ResourceIds.dialogHeaderTextView);
    this.message = rootView.findViewById(ResourceIds.dialogInfoTextView);
    this.numberPicker = rootView.findViewById(ResourceIds.number_picker);
    this.actionButton = rootView.findViewById(ResourceIds.dialog_button);
    this.cancelButton = rootView.findViewById(ResourceIds.dialogCloseButton);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root itself, and parent still
    // supplies its layout params; the root is then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_number_picker_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new NumberPickerBinding(root);
  }
}
