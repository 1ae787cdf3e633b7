package com.cynetor.vnorderui.stands

import app.menu.model.Menu
import com.cynetor.vnorder.stands.service.MenuResponse

/**
 * Unlike syncCategories, this never fetches. A null result or null events returns at once, leaving
 * this.events as it was.
 */
internal suspend fun MenuViewModel.syncEvents(result: MenuResponse?, menu: Menu) {
    //get the events from the response, stop when there are none
    val events = result?.events ?: return
    this.events = events
    //assign menu uuid
    this.events!!.forEach {
        // Stamped before replaceEvents, so each stored event carries this menu's uuid.
        it.menuUUID = menu.uuid
    }
    //replace the stored events
    eventRepository.replaceEvents(this.events!!).await()

    //get new events
    val new_events_result = eventRepository.getEventsByMenuUuid(menu.uuid).await()

    //keep only the events whose uuid appears once across both lists
    val joinEvents = this.events!!.plus(new_events_result).groupBy { it.uuid }.filter { it.value.size == 1 }.flatMap { it.value }

    //delete the events found in only one of the lists
    eventRepository.deleteEvents(joinEvents).await()

    //replace with the fetched events again
    eventRepository.replaceEvents(this.events!!).await()
}
