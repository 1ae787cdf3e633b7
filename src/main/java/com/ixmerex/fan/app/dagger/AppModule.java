/*
 * Provides app-level objects from the Application given at construction. The default
 * SharedPreferences is Singleton-scoped, so there is one instance per component, and an
 * EndpointService is built on the application.
 */
package com.ixmerex.fan.app.dagger;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import com.ixmerex.fan.service.EndpointService;

/**
 * What the application provides to every screen: its preferences.
 */
@Module
public class AppModule {
  private final Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  @Provides
  @Singleton
  SharedPreferences providesSharedPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(application);
  }

  /**
   * This method is unscoped, so each request builds a new EndpointService on the application.
   */
  @Provides
  EndpointService providesEndpointService() {
    return new EndpointService(application);
  }
}
