/*
 * Declares the application-wide Singleton component, built from AppModule and TicketMasterModule.
 * It has one inject method for each class that takes its members straight from this component,
 * plus a plus method that creates a MainActivityComponent from a MainActivityModule for the
 * activities that need per-activity objects.
 */
package com.ixmerex.fan.app.dagger;

import com.ixmerex.fan.app.activity.SearchResultActivity;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailFragment;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailTabMediaFragment;
import com.ixmerex.fan.app.widget.PushNotificationHandler;
import com.ixmerex.fan.service.TicketmasterService;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application's component, behind MainApplication.component().
 */
@Singleton
@Component(modules = {AppModule.class, TicketMasterModule.class})
public interface AppComponent {
  void inject(SearchResultActivity activity);

  void inject(EventDetailFragment fragment);

  void inject(EventDetailTabMediaFragment fragment);

  void inject(TicketmasterService service);

  void inject(PushNotificationHandler handler);

  // A component created by plus can use this component's singletons, such as the shared
  // preferences, alongside what its own module provides.
  MainActivityComponent plus(MainActivityModule module);
}
