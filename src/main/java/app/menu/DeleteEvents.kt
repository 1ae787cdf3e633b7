/*
 * Deletes the events fixed at construction through the repository's event DAO; invoke must run
 * from a coroutine.
 */
package app.menu

class DeleteEvents(
    private val repository: EventRepository,
    private val events: List<app.menu.model.Event>
) {
    suspend operator fun invoke() {
        repository.getEventDao().deleteEvents(events)
    }
}
