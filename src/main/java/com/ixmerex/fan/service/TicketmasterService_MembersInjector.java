/*
 * Gives a TicketmasterService its Retrofit instance. The provider passed to create or the
 * constructor is read again on every injectMembers call, and its result is assigned straight to
 * the service's retrofit field, so each injected instance gets whatever the provider returns at
 * that moment.
 */
package com.ixmerex.fan.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TicketmasterService_MembersInjector implements MembersInjector<TicketmasterService> {
  private final Provider<Retrofit> retrofitProvider;

  public TicketmasterService_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<TicketmasterService> create(Provider<Retrofit> retrofitProvider) {
    return new TicketmasterService_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(TicketmasterService instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(TicketmasterService instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
