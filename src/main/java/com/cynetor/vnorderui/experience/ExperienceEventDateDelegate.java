package com.cynetor.vnorderui.experience;

import app.menu.model.Event;

/**
 * Told the event picked in the event date sheet (null and -1 for all events). The sheet reports it
 * as a click (EventClickListener), which is the same choice.
 */
public interface ExperienceEventDateDelegate extends EventClickListener {
    void onEventSelected(Event event, int position);

    @Override
    default void onEventClick(Event event, int position) {
        onEventSelected(event, position);
    }
}
