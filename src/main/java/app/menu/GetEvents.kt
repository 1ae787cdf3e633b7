/*
 * Returns the event DAO's result for the menu UUID fixed at construction.
 */
package app.menu

class GetEvents(
    private val repository: EventRepository,
    private val menuUUID: String
) {
    suspend operator fun invoke() = repository.getEventDao().getEvents(menuUUID)
}
