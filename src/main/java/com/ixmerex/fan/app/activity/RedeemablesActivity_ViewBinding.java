/*
 * Fills RedeemablesActivity's bound fields from the window or a given root view and clears them on
 * unbind. Those fields are the promotion list, the two no-offers text views and both ad views.
 * Every lookup is required, so a layout missing any of them fails at construction. The base
 * binding is set up first and cleared last.
 */
package com.ixmerex.fan.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.StaticAd;

public class RedeemablesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedeemablesActivity target;

  @UiThread
  public RedeemablesActivity_ViewBinding(RedeemablesActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemablesActivity_ViewBinding(RedeemablesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.redeemablesList = Utils.findRequiredViewAsType(source, 2131363972, "field 'redeemablesList'", RecyclerView.class);
    target.noOffersTitle = Utils.findRequiredViewAsType(source, 2131363262, "field 'noOffersTitle'", RobotoTextView.class);
    target.noOffersMessage = Utils.findRequiredViewAsType(source, 2131363261, "field 'noOffersMessage'", RobotoTextView.class);
    target.promotionAd = Utils.findRequiredViewAsType(source, 2131363949, "field 'promotionAd'", StaticAd.class);
    target.promotionDfpAd = Utils.findRequiredViewAsType(source, 2131363948, "field 'promotionDfpAd'", DFPAd.class);
  }

  @Override
  public void unbind() {
    RedeemablesActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redeemablesList = null;
    target.noOffersTitle = null;
    target.noOffersMessage = null;
    target.promotionAd = null;
    target.promotionDfpAd = null;

    super.unbind();
  }
}
