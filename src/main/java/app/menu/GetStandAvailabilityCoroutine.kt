/*
 * Each invocation creates a stand service, asks it for the given stand's availability and suspends
 * on await.
 */
package app.menu

import app.menu.model.Stand

class GetStandAvailabilityCoroutine(
    private val repository: StandRepository,
    private val stand: Stand
) {
    suspend operator fun invoke() =
            repository.createStandService().getAvailability(stand).await()
}
