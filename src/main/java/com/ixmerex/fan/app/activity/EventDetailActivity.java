package com.ixmerex.fan.app.activity;

/**
 * The screen of one game or act. Its fragments leave the toolbar to it.
 */
public class EventDetailActivity extends ContentActivity {

  @Override
  public void setupToolbar() {
    super.setupToolbar();
  }
}
