package com.ixmerex.fan.app.widget;

import bd.a_2;

import com.ixmerex.fan.service.EndpointService;

import dagger.MembersInjector;

/**
 * Sets the package-visible endpointService field from the provider, with one provider.get() per
 * injectMembers call.
 */
public final class PushNotificationHandler_MembersInjector implements MembersInjector<PushNotificationHandler> {
    private final a_2<EndpointService> endpointServiceProvider;

    public PushNotificationHandler_MembersInjector(a_2<EndpointService> endpointServiceProvider) {
        this.endpointServiceProvider = endpointServiceProvider;
    }

    public static MembersInjector<PushNotificationHandler> create(
            a_2<EndpointService> endpointServiceProvider) {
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
