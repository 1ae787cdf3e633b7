/*
 * Wires CyneTorActivity's close button to its field and to closeClick through a debouncing click
 * listener, and undoes both in unbind.
 */
package com.ixmerex.fan.app.activity.venue_next;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity_ViewBinding;

public class CyneTorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CyneTorActivity target;

  /**
   * Keeps the close view so unbind can detach its click listener.
   */
  private View view7f0a01e0;

  @UiThread
  public CyneTorActivity_ViewBinding(CyneTorActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CyneTorActivity_ViewBinding(final CyneTorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'closeClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
    view7f0a01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick();
      }
    });
  }

  @Override
  public void unbind() {
    CyneTorActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;

    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;

    super.unbind();
  }
}
