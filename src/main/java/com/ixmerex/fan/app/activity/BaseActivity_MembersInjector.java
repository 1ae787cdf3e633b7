/*
 * Puts the component's SharedPreferences into a BaseActivity: injectMembers takes the value from
 * the provider and hands it to the static setter.
 */
package com.ixmerex.fan.app.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseActivity's injected field. Written by hand in the shape of Dagger's generated
 * injectors.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The provider is asked again on each injection.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(BaseActivity instance, SharedPreferences sharedPreferences) {
    // Writes the package-private field directly, which is why this class sits in BaseActivity's
    // package.
    instance.sharedPreferences = sharedPreferences;
  }
}
