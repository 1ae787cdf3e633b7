package com.cynetor.vnorderui.experience;

import app.menu.model.Event;

/** Told each change of the event date list's selection (null when cleared); the list reports it as EventSelectionListener. */
public interface ExperienceEventPickerDelegate extends EventSelectionListener {
    void onMenuItemSelected(Event event);

    @Override
    default void onEventSelected(Event event) {
        onMenuItemSelected(event);
    }
}
