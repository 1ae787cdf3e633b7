/*
 * Sets the endpointService field of an EventDetailFragment from a provider. injectMembers asks the
 * provider on every call, so whether instances share one service depends on the provider. Direct
 * field assignment works because the field is package-private and both classes share a package.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import com.ixmerex.fan.service.EndpointService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  private final Provider<EndpointService> endpointServiceProvider;

  public EventDetailFragment_MembersInjector(Provider<EndpointService> endpointServiceProvider) {
    this.endpointServiceProvider = endpointServiceProvider;
  }

  public static MembersInjector<EventDetailFragment> create(
      Provider<EndpointService> endpointServiceProvider) {
    return new EventDetailFragment_MembersInjector(endpointServiceProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    // Called from MainApplication's component during onCreate, before any view or network work
    // uses the service.
    injectEndpointService(instance, endpointServiceProvider.get());
  }

  public static void injectEndpointService(EventDetailFragment instance,
      EndpointService endpointService) {
    instance.endpointService = endpointService;
  }
}
