/*
 * Fills a MainActivity's injected fields from two Dagger providers. The constructor and create
 * only store the providers, so nothing is fetched until injectMembers runs. injectMembers then
 * pulls one value from each provider on every call. It hands the shared preferences to
 * BaseActivity's injector and sets the media player presenter directly.
 */
package com.ixmerex.fan.app.activity;

import android.content.SharedPreferences;

import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MediaPlayerPresenter> mediaPlayerPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MediaPlayerPresenter> mediaPlayerPresenterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mediaPlayerPresenterProvider = mediaPlayerPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MediaPlayerPresenter> mediaPlayerPresenterProvider) {
    return new MainActivity_MembersInjector(sharedPreferencesProvider, mediaPlayerPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectMediaPlayerPresenter(instance, mediaPlayerPresenterProvider.get());
  }

  /**
   * Static so the field can be set without going through a provider; it is a plain assignment with
   * no null check.
   */
  public static void injectMediaPlayerPresenter(
      MainActivity instance, MediaPlayerPresenter mediaPlayerPresenter) {
    instance.mediaPlayerPresenter = mediaPlayerPresenter;
  }
}
