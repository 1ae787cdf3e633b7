package com.cynetor.vnorderui.experience;

import app.menu.model.Event2;

/** Hears the event date picked in the event date sheet (null and -1: all events). */
public interface ExperienceEventDateDelegate {
    void onEventSelected(Event2 event, int position);
}
