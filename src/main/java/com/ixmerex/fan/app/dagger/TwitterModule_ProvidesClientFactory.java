/*
 * Dagger Factory that supplies an OkHttpClient by calling TwitterModule.providesClient on each
 * get. The instance get method and the static helpers all end in one null-checked call.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class TwitterModule_ProvidesClientFactory implements Factory<OkHttpClient> {
  private final TwitterModule module;

  public TwitterModule_ProvidesClientFactory(TwitterModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(TwitterModule module) {
    return proxyProvidesClient(module);
  }

  public static TwitterModule_ProvidesClientFactory create(TwitterModule module) {
    return new TwitterModule_ProvidesClientFactory(module);
  }

  public static OkHttpClient proxyProvidesClient(TwitterModule instance) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
