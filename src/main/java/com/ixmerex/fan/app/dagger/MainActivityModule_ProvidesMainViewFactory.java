/*
 * Dagger Factory that supplies the MediaPlayerView held by MainActivityModule through
 * providesMainView. The instance get method and the static helpers all reach the same null-checked
 * call.
 */
package com.ixmerex.fan.app.dagger;

import com.ixmerex.fan.app.model.view.MediaPlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvidesMainViewFactory implements Factory<MediaPlayerView> {
  private final MainActivityModule module;

  public MainActivityModule_ProvidesMainViewFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MediaPlayerView get() {
    return provideInstance(module);
  }

  public static MediaPlayerView provideInstance(MainActivityModule module) {
    return proxyProvidesMainView(module);
  }

  public static MainActivityModule_ProvidesMainViewFactory create(MainActivityModule module) {
    return new MainActivityModule_ProvidesMainViewFactory(module);
  }

  public static MediaPlayerView proxyProvidesMainView(MainActivityModule instance) {
    // The module returns the view it was built with, so a module built with a null view makes this
    // throw NullPointerException.
    return Preconditions.checkNotNull(instance.providesMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
