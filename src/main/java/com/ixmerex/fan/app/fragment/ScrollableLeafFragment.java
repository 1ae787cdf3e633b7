/*
 * Base for detail pages whose subclass supplies the header height, the alpha change and the title
 * fades. Each scroll event recomputes the alpha, and the title moves between header and toolbar
 * only when the scroll crosses the point where the image's bottom meets the toolbar.
 */
package com.ixmerex.fan.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.ixmerex.fan.app.R;

/**
 * A detail page with a header image above a scrolling body: the image fades as the body scrolls
 * over it, and the title moves to the toolbar once the image is gone.
 */
public abstract class ScrollableLeafFragment extends BaseFragment implements TopLevelFragment, ObservableScrollViewCallbacks {

  @BindView(R.id.image)
  ImageView image;

  @BindView(R.id.title)
  TextView title;

  @BindView(R.id.scroll)
  ObservableScrollView scroll;

  /**
   * Set from getImageHeight in onCreateView, before the scroll callbacks are attached.
   */
  protected int imageHeight;

  /**
   * Records which side of the threshold the last scroll fell on, so each fade runs once per
   * crossing rather than on every scroll event.
   */
  private boolean titleInToolbar = false;

  @Override
  protected void onCreateView(View view, Bundle savedInstanceState) {
    super.onCreateView(view, savedInstanceState);
    imageHeight = getImageHeight();
    scroll.setScrollViewCallbacks(this);
  }

  @Override
  protected void setupPage(BaseFragment baseFragment) {
    super.setupPage(baseFragment);
    setupPage();
  }

  protected abstract void setupPage();

  protected abstract void fadeTitleIn();

  protected abstract void fadeTitleOut();

  protected abstract void changeAlpha(float offset, int toolbarHeight);

  protected abstract int getImageHeight();

  @Override
  public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    int toolbarHeight = getToolbarSize();
    changeAlpha(scrollY, toolbarHeight);
    // With an image 600 px tall and a 168 px toolbar, any scrollY of 432 or more counts as gone.
    boolean imageGone = scrollY >= imageHeight - toolbarHeight;
    if (imageGone != titleInToolbar) {
      titleInToolbar = imageGone;
      if (imageGone) {
        fadeTitleOut();
      } else {
        fadeTitleIn();
      }
    }
  }

  @Override
  public void onDownMotionEvent() {
  }

  @Override
  public void onUpOrCancelMotionEvent(ScrollState scrollState) {
  }
}
