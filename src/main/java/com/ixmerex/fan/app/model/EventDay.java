package com.ixmerex.fan.app.model;

import com.ixmerex.fan.model.realm.Event;

/**
 * The next day with events: its first event and how many events it has.
 */
public class EventDay {
    public static final EventDay NONE = new EventDay(null, 0);

    private final Event firstEvent;
    private final int eventCount;

    public EventDay(Event firstEvent, int eventCount) {
        this.firstEvent = firstEvent;
        this.eventCount = eventCount;
    }
}
