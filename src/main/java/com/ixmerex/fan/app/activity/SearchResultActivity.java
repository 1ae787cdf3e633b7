/*
 * A MainActivity variant for search results with its own open and close animations and its own
 * injection setup. launch passes the AppContext as a parceled extra and sets
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.ixmerex.fan.app.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.dagger.MainActivityModule;
import com.ixmerex.fan.model.AppContext;

import org.parceler.Parcels;

public class SearchResultActivity extends MainActivity  {

  // create an instance of the SearchResultActivity with the proper extras
  public static void launch(Activity activity, AppContext context) {
    Intent intent = new Intent(activity, SearchResultActivity.class);
    intent.putExtra("appContext", Parcels.wrap(context));
    // With CLEAR_TOP, if this activity already runs in the task, the activities above it are
    // cleared instead of another copy being stacked on top.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    ContextCompat.startActivity(activity, intent, null);
    // An exit argument of 0 means the calling activity plays no exit animation.
    activity.overridePendingTransition(2130772039, 0);
  }

  @Override
  protected void finishTransition() {
    finish();
    overridePendingTransition(2130772006, 2130772046);
  }

  @Override
  protected void injectDependencies() {
    // Injects twice: first through the app component, then through a subcomponent built with
    // MainActivityModule for this activity, so fields from both graphs are set.
    MainApplication.component().inject(this);
    MainApplication.component()
            .plus(new MainActivityModule(this))
            .inject(this);
  }
}
