/*
 * Dagger Factory that supplies a TicketmasterCallback by calling
 * TicketMasterModule.providesTicketmasterCallback each time get runs. It needs no other providers,
 * and get, provideInstance and the static proxy all end in one null-checked module call.
 */
package com.ixmerex.fan.app.dagger;

import com.ixmerex.fan.service.TicketmasterCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketMasterModule_ProvidesTicketmasterCallbackFactory implements Factory<TicketmasterCallback> {
  private final TicketMasterModule module;

  public TicketMasterModule_ProvidesTicketmasterCallbackFactory(TicketMasterModule module) {
    this.module = module;
  }

  @Override
  public TicketmasterCallback get() {
    return provideInstance(module);
  }

  public static TicketmasterCallback provideInstance(TicketMasterModule module) {
    return proxyProvidesTicketmasterCallback(module);
  }

  public static TicketMasterModule_ProvidesTicketmasterCallbackFactory create(
      TicketMasterModule module) {
    return new TicketMasterModule_ProvidesTicketmasterCallbackFactory(module);
  }

  public static TicketmasterCallback proxyProvidesTicketmasterCallback(TicketMasterModule instance) {
    // The module's result is returned unchanged; a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.providesTicketmasterCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
