/*
 * Butter Knife binder for EventDetailFragment. The base bindings are set first, because super runs
 * before any field here. The constructor then resolves six views from the source view into the
 * target's fields. Unbind clears them and then runs the base unbind.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.BaseFragment_ViewBinding;
import com.ixmerex.fan.app.widget.CustomViewPager;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.StaticAd;

/**
 * Binds the event detail views after the base fragment bindings. Each id is required, and a missing one throws.
 */
public class EventDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EventDetailFragment target;

  @UiThread
  public EventDetailFragment_ViewBinding(final EventDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.gameDetailHeader = Utils.findRequiredViewAsType(source, R.id.game_detail_header, "field 'gameDetailHeader'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tabGameDetail = Utils.findRequiredViewAsType(source, R.id.tabGameDetail, "field 'tabGameDetail'", TabLayout.class);
    // The pager's layout id differs from its field name; the message string names the field.
    target.tabsGameDetailViewPager = Utils.findRequiredViewAsType(source, R.id.vpGameDetail, "field 'tabsGameDetailViewPager'", CustomViewPager.class);
    target.dfpAd = Utils.findRequiredViewAsType(source, R.id.dfpAd, "field 'dfpAd'", DFPAd.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", StaticAd.class);
  }

  @Override
  public void unbind() {
    EventDetailFragment target = this.target;
    // Unbinding twice throws rather than clearing the fields of a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment keeps no references into the destroyed view hierarchy.
    target.gameDetailHeader = null;
    target.progressBar = null;
    target.tabGameDetail = null;
    target.tabsGameDetailViewPager = null;
    target.dfpAd = null;
    target.adContainer = null;

    super.unbind();
  }
}
