package com.ixmerex.fan.app.activity;

import android.content.BroadcastReceiver;
import android.os.Bundle;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.model.realm.Place;

/**
 * A screen opened from the drawer: titled with its own title, or with the default arena's name,
 * and refreshed by the receiver it registers for data updates.
 */
public abstract class DrawerActivity extends BaseActivity {

  public abstract boolean isSetArenaTitle();

  public abstract BroadcastReceiver getUpdateReceiver();

  protected abstract int title();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupToolbar();
  }

  protected void setupToolbar() {
    Place arena = isSetArenaTitle() ? App.dataService().fetchDefaultArena() : null;
    setTitle(arena != null ? arena.getName() : getString(title()));
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }
}
