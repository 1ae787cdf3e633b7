/*
 * Callback receiving a clicked Event with an int position.
 */
package com.cynetor.vnorderui.experience;

import app.menu.model.Event;

public interface EventClickListener {
    void onEventClick(Event event, int position);
}
