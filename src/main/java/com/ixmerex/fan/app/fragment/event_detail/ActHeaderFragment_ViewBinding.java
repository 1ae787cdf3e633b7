/*
 * Connects ActHeaderFragment's three view fields to the views with matching ids under a root view,
 * and later clears them again. Binding happens in the constructor; unbind drops the references and
 * may be called only once.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class ActHeaderFragment_ViewBinding implements Unbinder {
  private ActHeaderFragment target;

  @UiThread
  public ActHeaderFragment_ViewBinding(ActHeaderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the quoted
    // field in the message.
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.actName = Utils.findRequiredViewAsType(source, R.id.actName, "field 'actName'", RobotoTextView.class);
    target.teamIcon = Utils.findRequiredViewAsType(source, R.id.teamIcon, "field 'teamIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActHeaderFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImage = null;
    target.actName = null;
    target.teamIcon = null;
  }
}
