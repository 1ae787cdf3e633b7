/*
 * Abstract binding for a custom-tip dialog, exposing the tip edit field and the text-input layout
 * around it. A concrete subclass supplies both views through the protected constructor. The static
 * inflate methods build an instance from the dialog layout without attaching it to any parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.LayoutIds;

public abstract class FragmentCustomTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText tipEditText;

  @NonNull
  public final TextInputLayout tipTextLayout;

  /**
   * Views are assigned in parameter order. The local field count is passed through unchanged to
   * ViewDataBinding.
   */
  protected FragmentCustomTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText tipEditText, TextInputLayout tipTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipEditText = tipEditText;
    this.tipTextLayout = tipTextLayout;
  }

  @NonNull
  public static FragmentCustomTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToParent false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentCustomTipDialogBinding>inflateInternal(inflater, LayoutIds.fragment_custom_tip_dialog, null, false, component);
  }
}
