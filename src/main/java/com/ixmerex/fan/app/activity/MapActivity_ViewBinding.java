/*
 * Binds MapActivity's scrim inset, drawer, marker filter sheet and list, and both ad views, from
 * the window or a given root view. unbind clears the same fields. There are no click handlers, so
 * unbind only nulls fields before calling the base class's unbind. A second unbind throws
 * IllegalStateException.
 */
package com.ixmerex.fan.app.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.ScrimInsetsFrameLayout;
import com.ixmerex.fan.app.widget.StaticAd;

public class MapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required: a missing view or wrong type throws during construction, so the
    // layout must contain all six views.
    target.mapScrimInset = Utils.findRequiredViewAsType(source, 2131363079, "field 'mapScrimInset'", ScrimInsetsFrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, 2131362512, "field 'drawerLayout'", DrawerLayout.class);
    target.markerFilterSheet = Utils.findRequiredViewAsType(source, 2131362050, "field 'markerFilterSheet'", LinearLayout.class);
    target.markerFilterList = Utils.findRequiredViewAsType(source, 2131362716, "field 'markerFilterList'", RecyclerView.class);
    target.mapStaticAd = Utils.findRequiredViewAsType(source, 2131363080, "field 'mapStaticAd'", StaticAd.class);
    target.mapDfpAd = Utils.findRequiredViewAsType(source, 2131363078, "field 'mapDfpAd'", DFPAd.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // Guards against unbinding twice by checking the target cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapScrimInset = null;
    target.drawerLayout = null;
    target.markerFilterSheet = null;
    target.markerFilterList = null;
    target.mapStaticAd = null;
    target.mapDfpAd = null;

    super.unbind();
  }
}
