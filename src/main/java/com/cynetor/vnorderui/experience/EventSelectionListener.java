/*
 * Callback told which Event was selected, with no position.
 */
package com.cynetor.vnorderui.experience;

import app.menu.model.Event;

public interface EventSelectionListener {
    void onEventSelected(Event event);
}
