/*
 * Dagger module for the main screen that serves one MediaPlayerView, given at construction, as the
 * view, as the MainActivity and as input to a new MediaPlayerPresenter, all in activity scope.
 */
package com.ixmerex.fan.app.dagger;

import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.model.view.MediaPlayerView;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {

  public final MediaPlayerView view;

  public MainActivityModule(final MediaPlayerView view) {
    this.view = view;
  }

  @Provides
  @ActivityScope
  MainActivity providesActivity() {
    // Throws ClassCastException unless the stored view is a MainActivity.
    return (MainActivity) view;
  }

  @Provides
  @ActivityScope
  MediaPlayerPresenter providesMainPresenter(final MainActivity activity, final MediaPlayerView view) {
    // Both arguments resolve to the same stored object, one typed as the activity and one as the
    // view.
    return new MediaPlayerPresenter(activity, view);
  }

  @Provides
  @ActivityScope
  MediaPlayerView providesMainView() {
    return view;
  }

}
