package app.menu

import app.menu.model.Stand

/**
 * This class is used to asynchronously insert multiple [Stand] to database
 *
 * @property repository It has the required methods to insert [Stand] to database
 * @property stands The list of stands which we need to insert
 */
class InsertStandsJob(private val repository: StandRepository, private val stands: List<Stand>) {

    /**
     * The stands are fixed at construction, so each invoke inserts the same list.
     */
    suspend operator fun invoke() {
        repository.standDao.insertStands(stands)
    }
}
