/*
 * Binds MainActivity's views and click handlers when constructed and clears them in unbind. The
 * constructor first lets BaseActivity_ViewBinding bind its own fields. It then finds each view in
 * the source tree, casts it to the field's type and stores it on the target activity. Nine of
 * those views also get a DebouncingOnClickListener that forwards to a handler method on the
 * activity, and they are kept in fields here so unbind can detach the listeners. Both construction
 * and unbinding are marked to run on the UI thread, and unbind can succeed only once per binding.
 */
package com.ixmerex.fan.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.widget.ScrimInsetsFrameLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind, which uses its null value to detect a second unbind call.
   */
  private MainActivity target;

  /**
   * Each view field like this keeps one clickable view so unbind can remove its listener; the
   * number in the name matches the number the view is looked up by.
   */
  private View view2131363391;

  private View view2131362272;

  private View view2131363392;

  private View view2131361979;

  private View view2131362277;

  private View view2131362947;

  private View view2131363254;

  private View view2131362946;

  private View view2131363921;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the activity window's decor view as the root, so every lookup searches the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // Super runs first so the base class binds its own fields before these lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not of the requested type; the
    // quoted text names the field in that error message.
    target.mainScrimInset = Utils.findRequiredViewAsType(source, 2131363074, "field 'mainScrimInset'", ScrimInsetsFrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, 2131362512, "field 'drawerLayout'", DrawerLayout.class);
    // When a view has both a field and a click method, it is found once as a plain View, then cast
    // for the field, and that same View receives the listener.
    view = Utils.findRequiredView(source, 2131363391, "field 'playPause' and method 'onPlayPauseClick'");
    target.playPause = Utils.castView(view, 2131363391, "field 'playPause'", ImageView.class);
    view2131363391 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so rapid repeat taps reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362272, "field 'close' and method 'onCloseClick'");
    target.close = Utils.castView(view, 2131362272, "field 'close'", ImageView.class);
    view2131362272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    target.iconExpand = Utils.findRequiredViewAsType(source, 2131362842, "field 'iconExpand'", ImageView.class);
    target.iconCollapse = Utils.findRequiredViewAsType(source, 2131362841, "field 'iconCollapse'", ImageView.class);
    // The controller's play/pause button uses the same onPlayPauseClick handler as playPause, so
    // both buttons drive one method.
    view = Utils.findRequiredView(source, 2131363392, "field 'playPauseController' and method 'onPlayPauseClick'");
    target.playPauseController = Utils.castView(view, 2131363392, "field 'playPauseController'", ImageView.class);
    view2131363392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClick(p0);
      }
    });
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, 2131364267, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    // The album art click calls onBannerImageClick without passing the clicked view, since that
    // handler takes no argument.
    view = Utils.findRequiredView(source, 2131361979, "field 'audioAlbumArt' and method 'onBannerImageClick'");
    target.audioAlbumArt = Utils.castView(view, 2131361979, "field 'audioAlbumArt'", ImageView.class);
    view2131361979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerImageClick();
      }
    });
    target.broadcastLiveContainer = Utils.findRequiredViewAsType(source, 2131362054, "field 'broadcastLiveContainer'", LinearLayout.class);
    target.broadcastProgressBar = Utils.findRequiredViewAsType(source, 2131362055, "field 'broadcastProgressBar'", ProgressBar.class);
    target.headerProgressBar = Utils.findRequiredViewAsType(source, 2131362812, "field 'headerProgressBar'", ProgressBar.class);
    target.broadcastStopped = Utils.findRequiredViewAsType(source, 2131362057, "field 'broadcastStopped'", RobotoTextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, 2131362813, "field 'headerTitle'", RobotoTextView.class);
    target.title = Utils.findRequiredViewAsType(source, 2131364485, "field 'title'", RobotoTextView.class);
    target.description = Utils.findRequiredViewAsType(source, 2131362469, "field 'description'", RobotoTextView.class);
    // The whole collapsed controller is clickable and forwards to onCollapsedMediaController,
    // again without the view.
    view = Utils.findRequiredView(source, 2131362277, "field 'collapsedMediaController' and method 'onCollapsedMediaController'");
    target.collapsedMediaController = Utils.castView(view, 2131362277, "field 'collapsedMediaController'", LinearLayout.class);
    view2131362277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollapsedMediaController();
      }
    });
    // This is the only optional lookup: if the layout lacks this view, the field stays null
    // instead of throwing, so code using activity_home_top must handle null.
    target.activity_home_top = Utils.findOptionalViewAsType(source, 2131361913, "field 'activity_home_top'", RelativeLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, 2131364194, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, 2131362947, "field 'jumpForward' and method 'onJumpForwardClick'");
    target.jumpForward = Utils.castView(view, 2131362947, "field 'jumpForward'", ImageView.class);
    view2131362947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJumpForwardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363254, "field 'next' and method 'onNextClick'");
    target.next = Utils.castView(view, 2131363254, "field 'next'", ImageView.class);
    view2131363254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362946, "field 'jumpBack' and method 'onJumpBackClick'");
    target.jumpBack = Utils.castView(view, 2131362946, "field 'jumpBack'", ImageView.class);
    view2131362946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJumpBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363921, "field 'prev' and method 'onPrevClick'");
    target.prev = Utils.castView(view, 2131363921, "field 'prev'", ImageView.class);
    view2131363921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevClick(p0);
      }
    });
    target.currentPosition = Utils.findRequiredViewAsType(source, 2131362430, "field 'currentPosition'", RobotoTextView.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, 2131364523, "field 'totalDuration'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referencing the activity even though the
    // local copy is still used below.
    this.target = null;

    // After this, the activity's view fields read null, so any code touching them after unbind
    // must expect that.
    target.mainScrimInset = null;
    target.drawerLayout = null;
    target.playPause = null;
    target.close = null;
    target.iconExpand = null;
    target.iconCollapse = null;
    target.playPauseController = null;
    target.slidingUpPanelLayout = null;
    target.audioAlbumArt = null;
    target.broadcastLiveContainer = null;
    target.broadcastProgressBar = null;
    target.headerProgressBar = null;
    target.broadcastStopped = null;
    target.headerTitle = null;
    target.title = null;
    target.description = null;
    target.collapsedMediaController = null;
    target.activity_home_top = null;
    target.seekBar = null;
    target.jumpForward = null;
    target.next = null;
    target.jumpBack = null;
    target.prev = null;
    target.currentPosition = null;
    target.totalDuration = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    view2131363391.setOnClickListener(null);
    view2131363391 = null;
    view2131362272.setOnClickListener(null);
    view2131362272 = null;
    view2131363392.setOnClickListener(null);
    view2131363392 = null;
    view2131361979.setOnClickListener(null);
    view2131361979 = null;
    view2131362277.setOnClickListener(null);
    view2131362277 = null;
    view2131362947.setOnClickListener(null);
    view2131362947 = null;
    view2131363254.setOnClickListener(null);
    view2131363254 = null;
    view2131362946.setOnClickListener(null);
    view2131362946 = null;
    view2131363921.setOnClickListener(null);
    view2131363921 = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
