/*
 * Dagger Factory that supplies a TicketmasterService by calling
 * TicketMasterModule.providesTicketMasterService each time get runs. It takes no other
 * dependencies, and get, provideInstance and the static proxy all end in one null-checked module
 * call.
 */
package com.ixmerex.fan.app.dagger;

import com.ixmerex.fan.service.TicketmasterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketMasterModule_ProvidesTicketMasterServiceFactory implements Factory<TicketmasterService> {
  private final TicketMasterModule module;

  public TicketMasterModule_ProvidesTicketMasterServiceFactory(TicketMasterModule module) {
    this.module = module;
  }

  @Override
  public TicketmasterService get() {
    return provideInstance(module);
  }

  public static TicketmasterService provideInstance(TicketMasterModule module) {
    return proxyProvidesTicketMasterService(module);
  }

  public static TicketMasterModule_ProvidesTicketMasterServiceFactory create(
      TicketMasterModule module) {
    return new TicketMasterModule_ProvidesTicketMasterServiceFactory(module);
  }

  public static TicketmasterService proxyProvidesTicketMasterService(TicketMasterModule instance) {
    // The module's result is returned unchanged; a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.providesTicketMasterService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
