/*
 * Binds PromotionRotateFragment's image, audio slice, progress bar, audio text views and
 * exclusive-content container after the parent has bound its own views, and routes audio slice
 * taps to onAudioContainerClick through a debouncing listener. unbind clears those fields and the
 * listener, throws if called twice, and ends with the parent's unbind.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class PromotionRotateFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PromotionRotateFragment target;

  /**
   * Held so unbind can detach the click listener, which captures the fragment.
   */
  private View sliceAudioView;

  @UiThread
  public PromotionRotateFragment_ViewBinding(final PromotionRotateFragment target, View source) {
    super(target, source);

    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // A single lookup feeds both the field, which castView checks is a RelativeLayout, and the
    // click wiring.
    View view = Utils.findRequiredView(source, R.id.slice_audio, "field 'sliceAudio' and method 'onAudioContainerClick'");
    target.sliceAudio = Utils.castView(view, R.id.slice_audio, "field 'sliceAudio'", RelativeLayout.class);
    sliceAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudioContainerClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.audioTitle = Utils.findRequiredViewAsType(source, R.id.audio_title, "field 'audioTitle'", RobotoTextView.class);
    target.audioSubtitle = Utils.findRequiredViewAsType(source, R.id.audio_subtitle, "field 'audioSubtitle'", RobotoTextView.class);
    target.exclusiveContentContainer = Utils.findRequiredViewAsType(source, R.id.exclusive_content_container, "field 'exclusiveContentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PromotionRotateFragment target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.sliceAudio = null;
    target.progressBar = null;
    target.audioTitle = null;
    target.audioSubtitle = null;
    target.exclusiveContentContainer = null;

    sliceAudioView.setOnClickListener(null);
    sliceAudioView = null;

    super.unbind();
  }
}
