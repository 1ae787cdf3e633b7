/*
 * Dagger Factory that supplies a TwitterClient from TwitterModule.providesTwitterCall. On each get
 * it first pulls an OkHttpClient from the provider given at creation, then passes it to the module
 * and null-checks the result.
 */
package com.ixmerex.fan.app.dagger;

import com.ixmerex.fan.app.service.TwitterClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TwitterModule_ProvidesTwitterCallFactory implements Factory<TwitterClient> {
  private final TwitterModule module;

  /**
   * Supplies the OkHttpClient argument; it is asked again on every get.
   */
  private final Provider<OkHttpClient> clientProvider;

  public TwitterModule_ProvidesTwitterCallFactory(TwitterModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public TwitterClient get() {
    return provideInstance(module, clientProvider);
  }

  public static TwitterClient provideInstance(TwitterModule module,
      Provider<OkHttpClient> clientProvider) {
    // The client is fetched before the module call, so whether clients are shared depends on the
    // provider passed in, not on this factory.
    return proxyProvidesTwitterCall(module, clientProvider.get());
  }

  public static TwitterModule_ProvidesTwitterCallFactory create(TwitterModule module,
      Provider<OkHttpClient> clientProvider) {
    return new TwitterModule_ProvidesTwitterCallFactory(module, clientProvider);
  }

  public static TwitterClient proxyProvidesTwitterCall(TwitterModule instance, OkHttpClient client) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesTwitterCall(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
