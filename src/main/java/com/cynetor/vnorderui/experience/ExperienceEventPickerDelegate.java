package com.cynetor.vnorderui.experience;

import app.menu.model.Event2;

/** Told each change of the event date list's selection (null when cleared); the list reports it as EventSelectionListener. */
public interface ExperienceEventPickerDelegate extends EventSelectionListener {
    void onMenuItemSelected(Event2 event);

    @Override
    default void onEventSelected(Event2 event) {
        onMenuItemSelected(event);
    }
}
