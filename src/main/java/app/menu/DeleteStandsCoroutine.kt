/*
 * Deletes the stands given at construction through the stand DAO when the instance is invoked.
 */
package app.menu

import app.menu.model.Stand

class DeleteStandsCoroutine(
    private val repository: StandRepository,
    private val stands: List<Stand>) {

    suspend operator fun invoke() = repository.getStandDao().deleteStands(stands)
}
