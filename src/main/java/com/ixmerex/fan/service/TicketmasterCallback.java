package com.ixmerex.fan.service;

import com.ixmerex.fan.app.fragment.event_detail.EventDetailTabMediaFragment;

/**
 * Takes a Ticketmaster lookup's answer to the media tab that asked, for the venue it names.
 */
public class TicketmasterCallback {
  private EventDetailTabMediaFragment fragment;
  private String venueId;

  public void setFragment(EventDetailTabMediaFragment fragment) {
    this.fragment = fragment;
  }

  public void setVenueId(String venueId) {
    this.venueId = venueId;
  }

  /** No page for the event at the venue: the tab offers no tickets. */
  void onNotFound() {
    if (fragment != null) {
      fragment.enableGetTicketsButton(false);
    }
  }
}
