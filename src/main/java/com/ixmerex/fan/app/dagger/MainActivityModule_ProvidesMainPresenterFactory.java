/*
 * Dagger Factory that builds a MediaPlayerPresenter from MainActivityModule. On each get it first
 * resolves the activity and view providers passed in at creation, then hands both values to
 * providesMainPresenter and null-checks the result.
 */
package com.ixmerex.fan.app.dagger;

import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.model.view.MediaPlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesMainPresenterFactory implements Factory<MediaPlayerPresenter> {
  private final MainActivityModule module;

  /**
   * Source of the activity argument, resolved on every get.
   */
  private final Provider<MainActivity> activityProvider;

  /**
   * Source of the view argument, resolved on every get.
   */
  private final Provider<MediaPlayerView> mediaPlayerViewProvider;

  public MainActivityModule_ProvidesMainPresenterFactory(
      MainActivityModule module, Provider<MainActivity> activityProvider,
      Provider<MediaPlayerView> mediaPlayerViewProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.mediaPlayerViewProvider = mediaPlayerViewProvider;
  }

  @Override
  public MediaPlayerPresenter get() {
    return provideInstance(module, activityProvider, mediaPlayerViewProvider);
  }

  public static MediaPlayerPresenter provideInstance(MainActivityModule module,
      Provider<MainActivity> activityProvider, Provider<MediaPlayerView> mediaPlayerViewProvider) {
    // Both providers are resolved before the module is called, and the module builds a new
    // presenter on each call, so this factory alone caches nothing.
    return proxyProvidesMainPresenter(module, activityProvider.get(), mediaPlayerViewProvider.get());
  }

  public static MainActivityModule_ProvidesMainPresenterFactory create(MainActivityModule module,
      Provider<MainActivity> activityProvider, Provider<MediaPlayerView> mediaPlayerViewProvider) {
    return new MainActivityModule_ProvidesMainPresenterFactory(module, activityProvider, mediaPlayerViewProvider);
  }

  public static MediaPlayerPresenter proxyProvidesMainPresenter(MainActivityModule instance,
      MainActivity activity, MediaPlayerView view) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesMainPresenter(activity, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
