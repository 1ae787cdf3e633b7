/*
 * Exposes the My Orders screen's tab strip, toolbar and pager as final fields, each assigned once
 * by the protected constructor. The three-argument inflate fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated four-argument overload.
 * That overload passes the layout id to ViewDataBinding.inflateInternal, which inflates the view
 * and returns its binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * My Orders' binding (fragment_myorders): the toolbar, the Purchases / Received tabs and their pager.
 * It declares no bindable variables. binding.MyOrdersBindingImpl supplies the views.
 */
public abstract class FragmentMyordersBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentMyordersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMyordersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns null when no default component was set, and the call still
    // goes through with that null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyordersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a null root, the layout_ attributes on the layout's root element are not applied, and
    // attachToRoot has no effect.
    return ViewDataBinding.inflateInternal(inflater, app.resources.LayoutIds.fragment_myorders, root, attachToRoot, bindingComponent);
  }
}
