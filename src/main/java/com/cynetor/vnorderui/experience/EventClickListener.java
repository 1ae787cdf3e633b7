package com.cynetor.vnorderui.experience;

import app.menu.model.Event2;

/**
 * Receives a tapped event together with its adapter position.
 */
public interface EventClickListener {
    void onEventClick(Event2 event, int position);
}
