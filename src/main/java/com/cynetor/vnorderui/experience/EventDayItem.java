/*
 * Immutable row model pairing an Event with two display strings for its day, a day number and a
 * day of week, both kept as given text.
 */
package com.cynetor.vnorderui.experience;

import app.menu.model.Event;

public final class EventDayItem {
    private final String dayAsNumber;
    private final String dayOfWeek;
    private final Event event;

    public EventDayItem(String dayAsNumber, String dayOfWeek, Event event) {
        // Each of the three arguments is checked for null up front, so a bad one throws here and
        // the getters never return null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dayAsNumber, "dayAsNumber");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dayOfWeek, "dayOfWeek");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(event, "event");
        this.dayAsNumber = dayAsNumber;
        this.dayOfWeek = dayOfWeek;
        this.event = event;
    }

    public final String getDayAsNumber() {
        return this.dayAsNumber;
    }

    public final String getDayOfWeek() {
        return this.dayOfWeek;
    }

    public final Event getEvent() {
        return this.event;
    }
}
