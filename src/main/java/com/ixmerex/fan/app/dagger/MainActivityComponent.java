/*
 * Dagger subcomponent scoped to one activity; it fills the injected fields of the search result,
 * home and content activities from MainActivityModule.
 */
package com.ixmerex.fan.app.dagger;

import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.SearchResultActivity;

import dagger.Subcomponent;

/**
 * A MainActivity's subcomponent: its media player presenter and view.
 */
@ActivityScope
@Subcomponent(modules = MainActivityModule.class)
public interface MainActivityComponent {
  void inject(SearchResultActivity activity);

  void inject(HomeActivity activity);

  void inject(ContentActivity activity);
}
