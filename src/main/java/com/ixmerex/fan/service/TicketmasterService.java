package com.ixmerex.fan.service;

import com.ixmerex.fan.model.realm.Event;

/**
 * Looks up an event's Ticketmaster page for teams whose ticketing provider is Ticketmaster.
 * No Ticketmaster host is wired in this build, so the lookup finds no page and says so.
 */
public class TicketmasterService {
  private Event event;

  public void setEvent(Event event) {
    this.event = event;
  }

  public void getEventIdFromEventDetails(TicketmasterCallback callback) {
    timber.log.Timber.d("No Ticketmaster lookup for %s", event != null ? event.getId() : null);
    callback.onNotFound();
  }
}
