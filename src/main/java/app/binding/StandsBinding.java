/*
 * Declares the stands-list layout's views as public final fields, plus two bindable variables,
 * loading and title, with abstract setters. It also offers static inflate methods for
 * fragment_stands. StandsBindingImpl implements the setters and marks a dirty bit for each.
 * executeBindings then updates the progress bar's visibility from loading and the title text from
 * title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class StandsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView standsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleTextView;

  /**
   * Boxed, so it may be null; StandsBindingImpl unboxes it with safeUnbox, which treats null as
   * false.
   */
  @Bindable
  protected Boolean loading;

  /**
   * StandsBindingImpl shows this upper-cased in titleTextView; a null title is passed through as
   * null.
   */
  @Bindable
  protected String title;

  protected StandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, LinearLayout header,
      ProgressBar loadingProgress, RecyclerView standsRecyclerView, Toolbar toolbar,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.loadingProgress = loadingProgress;
    this.standsRecyclerView = standsRecyclerView;
    this.toolbar = toolbar;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static StandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates fragment_stands under root and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_stands, root, attachToRoot, bindingComponent);
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setTitle(@Nullable String title);
}
