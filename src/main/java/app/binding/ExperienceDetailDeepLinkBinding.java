/*
 * Gives the deep-link loading screen's error text and spinner as public fields, filled in by the
 * subclass's constructor. inflate builds the layout through DataBindingUtil, which returns the
 * binding class registered for fragment_experience_detail_deep_link.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

/** The experience link's loading screen: its spinner and its error text. */
public abstract class ExperienceDetailDeepLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final ProgressBar progressBar;

  protected ExperienceDetailDeepLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMessageTextView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessageTextView = errorMessageTextView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ExperienceDetailDeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false inflates a detached view, so the root's layout params
    // from the XML are not applied until a caller adds it to a parent.
    return DataBindingUtil.inflate(inflater, LayoutIds.fragment_experience_detail_deep_link, null, false);
  }
}
