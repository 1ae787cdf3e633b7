/*
 * Butter Knife binder for ScrollableLeafFragment: the constructor sets the three fields on the
 * target after the base bindings, and unbind clears them before the base unbind runs.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.ixmerex.fan.app.R;

/**
 * Binds the header image, title and scroll view after the base fragment bindings. Each id is
 * required, and a missing one throws.
 */
public class ScrollableLeafFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ScrollableLeafFragment target;

  @UiThread
  public ScrollableLeafFragment_ViewBinding(ScrollableLeafFragment target, View source) {
    super(target, source);

    this.target = target;

    // The string names the field in the exception message when the id is absent or the view has
    // another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    ScrollableLeafFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.scroll = null;

    super.unbind();
  }
}
