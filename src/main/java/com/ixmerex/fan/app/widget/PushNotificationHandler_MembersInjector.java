/*
 * Dagger members injector that sets PushNotificationHandler's package-visible endpointService
 * field. create wraps a provider, and each injectMembers call takes a fresh value from that
 * provider and assigns it through the static helper, which can also be called directly with a
 * ready instance.
 */
package com.ixmerex.fan.app.widget;

import javax.inject.Provider;

import com.ixmerex.fan.service.EndpointService;

import dagger.MembersInjector;

public final class PushNotificationHandler_MembersInjector implements MembersInjector<PushNotificationHandler> {
    private final Provider<EndpointService> endpointServiceProvider;

    public PushNotificationHandler_MembersInjector(Provider<EndpointService> endpointServiceProvider) {
        this.endpointServiceProvider = endpointServiceProvider;
    }

    public static MembersInjector<PushNotificationHandler> create(
            Provider<EndpointService> endpointServiceProvider) {
        return new PushNotificationHandler_MembersInjector(endpointServiceProvider);
    }

    @Override
    public void injectMembers(PushNotificationHandler instance) {
        injectEndpointService(instance, endpointServiceProvider.get());
    }

    public static void injectEndpointService(PushNotificationHandler instance,
                                             EndpointService endpointService) {
        instance.endpointService = endpointService;
    }
}
