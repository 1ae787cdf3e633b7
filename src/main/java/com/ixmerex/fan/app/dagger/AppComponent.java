package com.ixmerex.fan.app.dagger;

import com.ixmerex.fan.app.activity.SearchResultActivity;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application's component, behind MainApplication.component().
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
  void inject(SearchResultActivity activity);

  MainActivityComponent plus(MainActivityModule module);
}
