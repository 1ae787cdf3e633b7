/*
 * Declares the typed view holder for the tip suggestion layout. It keeps the single TextView that
 * the layout exposes. Its static inflate asks the data binding library to inflate that layout and
 * return the binding registered for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

/**
 * Base binding of tip_suggestion_item: the text of one tip suggestion.
 */
public abstract class TipSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipAmountTextView;

  protected TipSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipAmountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipAmountTextView = tipAmountTextView;
  }

  @NonNull
  public static TipSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set. With
    // attachToRoot true the inflated view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<TipSuggestionBinding>inflateInternal(inflater, LayoutIds.tip_suggestion_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
