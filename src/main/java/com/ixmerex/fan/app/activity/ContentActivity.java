package com.ixmerex.fan.app.activity;

import android.os.Bundle;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.dagger.MainActivityModule;

/**
 * A screen that shows one context (started with MainActivity.launch), with the way back up in
 * its toolbar.
 */
public class ContentActivity extends MainActivity {

  @Override
  protected void injectDependencies() {
    MainApplication.component().plus(new MainActivityModule(this)).inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupToolbar();
  }
}
