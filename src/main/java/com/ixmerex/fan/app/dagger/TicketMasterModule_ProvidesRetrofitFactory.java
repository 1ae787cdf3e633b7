/*
 * Dagger Factory that supplies a Retrofit instance by calling TicketMasterModule.providesRetrofit
 * on each get. The instance get method, provideInstance and the proxy all end in the same
 * null-checked call.
 */
package com.ixmerex.fan.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class TicketMasterModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final TicketMasterModule module;

  public TicketMasterModule_ProvidesRetrofitFactory(TicketMasterModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module);
  }

  public static Retrofit provideInstance(TicketMasterModule module) {
    return proxyProvidesRetrofit(module);
  }

  public static TicketMasterModule_ProvidesRetrofitFactory create(TicketMasterModule module) {
    return new TicketMasterModule_ProvidesRetrofitFactory(module);
  }

  public static Retrofit proxyProvidesRetrofit(TicketMasterModule instance) {
    // Whatever the module returns is passed through unchanged; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
