/*
 * Binds the ten views VideoActivity declares with BindView to their layout ids and clears them in
 * unbind. It adds no listeners, so unbind only nulls fields before handing over to the base
 * binding.
 */
package com.ixmerex.fan.app.activity.video;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity_ViewBinding;
import com.ixmerex.fan.app.widget.FinishableScrollView;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoActivity target;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    // The base binding runs first, before any of these fields are set.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the string
    // names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    target.detailSubtitle = Utils.findRequiredViewAsType(source, R.id.detailSubtitle, "field 'detailSubtitle'", RobotoTextView.class);
    target.detailCaption = Utils.findRequiredViewAsType(source, R.id.detailCaption, "field 'detailCaption'", RobotoTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", FinishableScrollView.class);
    target.promoImageView = Utils.findRequiredViewAsType(source, R.id.promoImageView, "field 'promoImageView'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", WebView.class);
    target.infoParent = Utils.findRequiredViewAsType(source, R.id.infoParent, "field 'infoParent'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its layout.
    target.toolbar = null;
    target.playerView = null;
    target.detailSubtitle = null;
    target.detailCaption = null;
    target.scrollView = null;
    target.promoImageView = null;
    target.description = null;
    target.infoParent = null;
    target.rootView = null;
    target.videoLayout = null;

    super.unbind();
  }
}
