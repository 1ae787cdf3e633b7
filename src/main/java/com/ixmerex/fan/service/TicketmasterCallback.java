package com.ixmerex.fan.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailTabMediaFragment;

/**
 * Takes a Ticketmaster lookup's answer to the media tab that asked: the event at the venue it
 * names gives the tickets URL and shows the button; none hides it.
 */
public class TicketmasterCallback {
  private EventDetailTabMediaFragment fragment;
  String venueId;

  public void setFragment(EventDetailTabMediaFragment fragment) {
    this.fragment = fragment;
  }

  public void setVenueId(String venueId) {
    this.venueId = venueId;
  }

  /** The Discovery API's answer: _embedded.events, each with its url and _embedded.venues. */
  void onEvents(JsonObject body) {
    JsonObject embedded = body.getAsJsonObject("_embedded");
    if (embedded != null && embedded.has("events")) {
      for (JsonElement element : embedded.getAsJsonArray("events")) {
        JsonObject event = element.getAsJsonObject();
        JsonObject places = event.getAsJsonObject("_embedded");
        if (places == null || !places.has("venues") || !event.has("url")) {
          continue;
        }
        for (JsonElement venue : places.getAsJsonArray("venues")) {
          if (venue.getAsJsonObject().get("id").getAsString().equals(venueId)) {
            if (fragment != null) {
              fragment.setTicketsUrl(event.get("url").getAsString());
              fragment.enableGetTicketsButton(true);
            }
            return;
          }
        }
      }
    }
    onNotFound();
  }

  /** No page for the event at the venue: the tab offers no tickets. */
  void onNotFound() {
    if (fragment != null) {
      fragment.enableGetTicketsButton(false);
    }
  }
}
