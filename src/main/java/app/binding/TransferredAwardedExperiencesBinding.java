/*
 * Declares the views of the transferred/awarded experiences layout as public final fields,
 * assigned once by the constructor. It also offers static inflate methods for
 * fragment_transferred_awarded_experiences. This class declares no bindable variables, so callers
 * drive the views directly through these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TransferredAwardedExperiencesBinding extends ViewDataBinding {
  @NonNull
  public final TextView transferredTextView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group awardedGroup;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView experiencesTextView;

  /**
   * Also a Group, so one visibility call shows or hides all of its referenced views together.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageTextView;

  protected TransferredAwardedExperiencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView transferredTextView, Group awardedGroup, Guideline guideline,
      TextView experiencesTextView, Group emptyGroup, ProgressBar progressBar,
      TextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transferredTextView = transferredTextView;
    this.awardedGroup = awardedGroup;
    this.guideline = guideline;
    this.experiencesTextView = experiencesTextView;
    this.emptyGroup = emptyGroup;
    this.progressBar = progressBar;
    this.messageTextView = messageTextView;
  }

  @NonNull
  public static TransferredAwardedExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransferredAwardedExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout under root; attachToRoot decides whether the result is added to root, as
    // with LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_transferred_awarded_experiences, root, attachToRoot, bindingComponent);
  }
}
