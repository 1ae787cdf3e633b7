/*
 * ButterKnife binding for BaseFragment that looks up the two optional base layouts in the inflated
 * view and clears them again on unbind.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ixmerex.fan.app.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // findViewById returns null for an absent id, which the Nullable fields allow.
    target.baseLayout = source.findViewById(R.id.base_layout);
    target.pageableBaseLayout = source.findViewById(R.id.pageable_base_layout);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // Unbinding twice is an error: the first call drops the target, so the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseLayout = null;
    target.pageableBaseLayout = null;
  }
}
