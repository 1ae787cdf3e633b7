/*
 * Connects PromotionFragment's view fields to the inflated layout and later undoes this. The
 * constructor lets the parent bind first, then looks up each required view by id, assigns it to
 * the fragment, and wires the audio slice to onAudioContainerClick through a debouncing listener.
 * unbind nulls the same fields, removes that listener and finally lets the parent clear its own
 * bindings.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class PromotionFragment_ViewBinding extends ScrollableLeafFragment_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private PromotionFragment target;

  /**
   * Kept separately so unbind can remove the click listener after the fragment's own field has
   * been cleared.
   */
  private View sliceAudioView;

  @UiThread
  public PromotionFragment_ViewBinding(final PromotionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", FrameLayout.class);
    target.promoName = Utils.findRequiredViewAsType(source, R.id.promoName, "field 'promoName'", RobotoTextView.class);
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.expirationDate, "field 'expirationDate'", RobotoTextView.class);
    target.merchantUrl = Utils.findRequiredViewAsType(source, R.id.merchant_url, "field 'merchantUrl'", RobotoTextView.class);
    target.transparentSpace = Utils.findRequiredView(source, R.id.transparent_space, "field 'transparentSpace'");
    // One lookup serves both the field and the click method, so the error text names both;
    // castView then checks that the view is a RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.slice_audio, "field 'sliceAudio' and method 'onAudioContainerClick'");
    target.sliceAudio = Utils.castView(view, R.id.slice_audio, "field 'sliceAudio'", RelativeLayout.class);
    sliceAudioView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so the player or web view is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudioContainerClick();
      }
    });
    target.richDescription = Utils.findRequiredViewAsType(source, R.id.rich_description, "field 'richDescription'", WebView.class);
    target.merchantUrlContainer = Utils.findRequiredViewAsType(source, R.id.merchant_url_container, "field 'merchantUrlContainer'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.audioTitle = Utils.findRequiredViewAsType(source, R.id.audio_title, "field 'audioTitle'", RobotoTextView.class);
    target.audioSubtitle = Utils.findRequiredViewAsType(source, R.id.audio_subtitle, "field 'audioSubtitle'", RobotoTextView.class);
    target.exclusiveContentContainer = Utils.findRequiredViewAsType(source, R.id.exclusive_content_container, "field 'exclusiveContentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PromotionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseLayout = null;
    target.promoName = null;
    target.expirationDate = null;
    target.merchantUrl = null;
    target.transparentSpace = null;
    target.sliceAudio = null;
    target.richDescription = null;
    target.merchantUrlContainer = null;
    target.progressBar = null;
    target.audioTitle = null;
    target.audioSubtitle = null;
    target.exclusiveContentContainer = null;

    // Removing the listener drops the view's reference to the listener, which captures the
    // fragment.
    sliceAudioView.setOnClickListener(null);
    sliceAudioView = null;

    // The parent's unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
