/*
 * Holds the views of the experience-transfer layout (two input fields, an error text, a progress
 * bar, a toolbar and a send button) as final fields. It creates a binding by inflating that
 * layout. The one-argument inflate passes the default binding component to the two-argument
 * inflate, which builds the binding from LayoutIds.fragment_experience_transfer without a parent.
 */
package com.cynetor.vnorderui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

/** Binding of fragment_experience_transfer: the recipient's e-mail, the message and the send button. */
public abstract class FragmentExperienceTransferBinding extends ViewDataBinding {
  @NonNull
  public final EditText descriptionText;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final TextView emailValidationError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button transferButton;

  /**
   * The six view arguments are stored in the same order as the fields. Since the fields are final,
   * a binding instance always points at the views it was created with.
   */
  protected FragmentExperienceTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText descriptionText, EditText emailText, TextView emailValidationError, ProgressBar progressBar,
      Toolbar toolbar, Button transferButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.emailText = emailText;
    this.emailValidationError = emailValidationError;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.transferButton = transferButton;
  }

  @NonNull
  public static FragmentExperienceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExperienceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached to a container here, so whoever uses the binding adds its root to the
    // screen.
    return ViewDataBinding.<FragmentExperienceTransferBinding>inflateInternal(inflater, LayoutIds.fragment_experience_transfer, null, false, component);
  }
}
