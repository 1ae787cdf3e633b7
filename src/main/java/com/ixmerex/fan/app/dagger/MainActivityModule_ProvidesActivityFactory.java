/*
 * Dagger Factory that supplies the MainActivity by calling MainActivityModule.providesActivity
 * each time get runs. The instance get method, the static provideInstance and the static proxy all
 * end in the same null-checked module call.
 */
package com.ixmerex.fan.app.dagger;

import com.ixmerex.fan.app.activity.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvidesActivityFactory implements Factory<MainActivity> {
  private final MainActivityModule module;

  public MainActivityModule_ProvidesActivityFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MainActivity get() {
    return provideInstance(module);
  }

  public static MainActivity provideInstance(MainActivityModule module) {
    return proxyProvidesActivity(module);
  }

  public static MainActivityModule_ProvidesActivityFactory create(MainActivityModule module) {
    return new MainActivityModule_ProvidesActivityFactory(module);
  }

  public static MainActivity proxyProvidesActivity(MainActivityModule instance) {
    // Throws NullPointerException with this message when the module returns null, as it does when
    // it holds a null view.
    return Preconditions.checkNotNull(instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
