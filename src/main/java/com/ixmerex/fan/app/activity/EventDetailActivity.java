package com.ixmerex.fan.app.activity;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Game;

/**
 * The screen of one game or act. Its fragments leave the toolbar to it.
 */
public class EventDetailActivity extends ContentActivity {

  @Override
  public void setupToolbar() {
    super.setupToolbar();
  }

  /** The stored game this screen shows, read again; null when it shows an act. */
  public Game updateGame() {
    return App.dataService().fetchGame(currentAppContext.getId());
  }

  /** The stored act this screen shows, read again; null when it shows a game. */
  public Act updateAct() {
    return App.dataService().fetchAct(currentAppContext.getId());
  }

  /** A pull to refresh: the fragment refetches the event; the screen has nothing else to reload. */
  public void onPageRefresh() {
  }

  /** The tab to open on first load; no launch here names one, so the fragment picks. */
  public String getActiveSubTab() {
    return null;
  }
}
