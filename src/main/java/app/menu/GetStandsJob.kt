package app.menu

/**
 * This class is used to asynchronously get list of [Stand] from local database
 *
 * @property repository It has the required methods to get the [Stand] from database
 */
class GetStandsJob(private val repository: StandRepository) {
    /**
     * Whatever the DAO returns is passed on; nothing is filtered or mapped.
     */
    suspend operator fun invoke() = repository.standDao.getAllStands()
}
