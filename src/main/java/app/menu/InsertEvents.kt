/*
 * Inserts the events held since construction through the event DAO on each invoke.
 */
package app.menu

class InsertEvents(
    private val repository: EventRepository,
    private val events: List<app.menu.model.Event>
) {
    suspend operator fun invoke() {
        repository.getEventDao().insertEvents(events)
    }
}
