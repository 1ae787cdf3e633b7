/*
 * Holds the views of the accept-transfer layout as final fields and creates a binding by inflating
 * that layout. The one-argument inflate passes the default binding component to the two-argument
 * inflate. The two-argument inflate builds the binding from
 * LayoutIds.fragment_accept_marketplace_transfer without a parent, so the caller must attach the
 * returned root itself.
 */
package com.cynetor.vnorderui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

/** Binding of fragment_accept_marketplace_transfer: the sender, item, event and date, accept and close. */
public abstract class FragmentAcceptMarketplaceTransferBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  /**
   * Typed as a plain View rather than a Button, so callers can only use View methods such as
   * setOnClickListener on it.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Each view reference is set once here and never reassigned. The base constructor receives the
   * root view and the count of observed local fields.
   */
  protected FragmentAcceptMarketplaceTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, View closeButton, TextView eventDate, TextView eventName, TextView fromLabel,
      TextView itemName, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.closeButton = closeButton;
    this.eventDate = eventDate;
    this.eventName = eventName;
    this.fromLabel = fromLabel;
    this.itemName = itemName;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentAcceptMarketplaceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAcceptMarketplaceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root's layout params from the XML are not
    // applied against any container at this point.
    return ViewDataBinding.<FragmentAcceptMarketplaceTransferBinding>inflateInternal(inflater, LayoutIds.fragment_accept_marketplace_transfer, null, false, component);
  }
}
