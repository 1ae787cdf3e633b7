package com.ixmerex.fan.service;

import com.google.gson.JsonObject;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.model.realm.Event;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Looks up an event's Ticketmaster page for teams whose ticketing provider is Ticketmaster: the
 * Discovery API's events at the team's venue within half a day of the event's start (unfiltered,
 * the day's events worldwide fill the first page), handed to the callback, which keeps the one at
 * that venue.
 */
public class TicketmasterService {
  static final long WINDOW_SECONDS = 12 * 60 * 60;

  Retrofit retrofit;
  private Event event;

  public TicketmasterService() {
    MainApplication.component().inject(this);
  }

  interface DiscoveryApi {
    @GET("discovery/v2/events.json")
    Call<JsonObject> events(@Query("startDateTime") String start, @Query("endDateTime") String end,
        @Query("venueId") String venueId);
  }

  public void setEvent(Event event) {
    this.event = event;
  }

  public void getEventIdFromEventDetails(TicketmasterCallback callback) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    String start = format.format(new Date((event.getEpoch() - WINDOW_SECONDS) * 1000));
    String end = format.format(new Date((event.getEpoch() + WINDOW_SECONDS) * 1000));
    retrofit.create(DiscoveryApi.class).events(start, end, callback.venueId).enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful() && response.body() != null) {
          callback.onEvents(response.body());
        } else {
          callback.onNotFound();
        }
      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        timber.log.Timber.d(t, "Ticketmaster lookup failed for %s", event.getId());
        callback.onNotFound();
      }
    });
  }
}
