/*
 * Implements AppComponent with Provider fields created once in the constructor from the two
 * modules. Singleton objects are wrapped with DoubleCheck.provider, so the first get() creates the
 * object and later calls return it, while unscoped ones call the module every time. Each inject
 * method hands its target what its members injector needs. plus builds an inner
 * MainActivityComponentImpl that reads this component's preferences provider, so activities share
 * one preferences instance. A component can only be obtained through builder(), whose build()
 * requires both modules.
 */
package com.ixmerex.fan.app.dagger;

import android.content.SharedPreferences;

import com.ixmerex.fan.app.activity.BaseActivity_MembersInjector;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.activity.MainActivity_MembersInjector;
import com.ixmerex.fan.app.activity.SearchResultActivity;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailFragment;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailFragment_MembersInjector;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailTabMediaFragment;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.model.view.MediaPlayerView;
import com.ixmerex.fan.app.widget.PushNotificationHandler;
import com.ixmerex.fan.app.widget.PushNotificationHandler_MembersInjector;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.TicketmasterService;
import com.ixmerex.fan.service.TicketmasterService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * AppComponent's implementation, written by hand in the shape of Dagger's generated components
 * (no annotation processor runs in this build).
 */
public final class DaggerAppComponent implements AppComponent {
  private final Provider<SharedPreferences> providesSharedPreferencesProvider;

  private final Provider<Retrofit> providesRetrofitProvider;

  private final Provider<EndpointService> providesEndpointServiceProvider;

  private DaggerAppComponent(AppModule appModule, TicketMasterModule ticketMasterModule) {
    // DoubleCheck makes this provider return one instance for the component's lifetime, matching
    // the Singleton on providesSharedPreferences.
    this.providesSharedPreferencesProvider = DoubleCheck.provider(appModule::providesSharedPreferences);
    this.providesRetrofitProvider = TicketMasterModule_ProvidesRetrofitFactory.create(ticketMasterModule);
    // There is no DoubleCheck here, so every get() calls providesEndpointService and returns a new
    // EndpointService.
    this.providesEndpointServiceProvider = appModule::providesEndpointService;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchResultActivity activity) {
    // Through this component a SearchResultActivity receives only the preferences. Injected
    // through a MainActivityComponent instead, it also gets the media player presenter.
    BaseActivity_MembersInjector.injectSharedPreferences(activity, providesSharedPreferencesProvider.get());
  }

  @Override
  public void inject(EventDetailFragment fragment) {
    // The fragment's EndpointService is built on fragment.getActivity() rather than taken from
    // providesEndpointServiceProvider, so the fragment should be attached, with a non-null
    // activity, when it is injected.
    EventDetailFragment_MembersInjector.injectEndpointService(fragment, new EndpointService(fragment.getActivity()));
  }

  /** The media tab has no injected members. */
  @Override
  public void inject(EventDetailTabMediaFragment fragment) {
  }

  @Override
  public void inject(PushNotificationHandler handler) {
    // The handler's injector receives the unscoped EndpointService provider rather than a shared
    // instance.
    PushNotificationHandler_MembersInjector.create(providesEndpointServiceProvider).injectMembers(handler);
  }

  @Override
  public void inject(TicketmasterService service) {
    TicketmasterService_MembersInjector.create(providesRetrofitProvider).injectMembers(service);
  }

  @Override
  public MainActivityComponent plus(MainActivityModule module) {
    // checkNotNull throws a NullPointerException for a null module before any subcomponent state
    // is built.
    return new MainActivityComponentImpl(Preconditions.checkNotNull(module));
  }

  public static final class Builder {
    private AppModule appModule;

    private TicketMasterModule ticketMasterModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder ticketMasterModule(TicketMasterModule ticketMasterModule) {
      this.ticketMasterModule = Preconditions.checkNotNull(ticketMasterModule);
      return this;
    }

    public AppComponent build() {
      // Both modules are required: build() throws IllegalStateException if either setter was never
      // called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(ticketMasterModule, TicketMasterModule.class);
      return new DaggerAppComponent(appModule, ticketMasterModule);
    }
  }

  /**
   * The per-activity graph. The activity, the media player view and the presenter are each wrapped
   * in DoubleCheck, so there is one of each per MainActivityComponentImpl, that is, per plus call.
   */
  private final class MainActivityComponentImpl implements MainActivityComponent {
    private final Provider<MainActivity> providesActivityProvider;

    private final Provider<MediaPlayerView> providesMainViewProvider;

    private final Provider<MediaPlayerPresenter> providesMainPresenterProvider;

    private MainActivityComponentImpl(MainActivityModule module) {
      this.providesActivityProvider = DoubleCheck.provider(MainActivityModule_ProvidesActivityFactory.create(module));
      this.providesMainViewProvider = DoubleCheck.provider(MainActivityModule_ProvidesMainViewFactory.create(module));
      // The presenter provider is given the activity and view providers, so the presenter is built
      // with the same activity and view instances this component hands out.
      this.providesMainPresenterProvider = DoubleCheck.provider(MainActivityModule_ProvidesMainPresenterFactory.create(module, providesActivityProvider, providesMainViewProvider));
    }

    @Override
    public void inject(SearchResultActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(HomeActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(ContentActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * All three inject methods go through here, so SearchResultActivity, HomeActivity and
     * ContentActivity receive the same MainActivity members: the application's single preferences
     * instance and this component's presenter.
     */
    private void injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.create(providesSharedPreferencesProvider, providesMainPresenterProvider).injectMembers(instance);
    }
  }
}
