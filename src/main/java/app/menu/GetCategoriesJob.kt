package app.menu

/**
 * This class is used to asynchronously get list of categories from local database
 *
 * @property repository It has the required methods to get the categories from database
 * @property menuUUID The menuUUID related to which we need all the categories
 */
class GetCategoriesJob(private val repository: CategoryRepository, private val menuUUID: String) {
    /**
     * menuUUID goes to the DAO unchanged; the result is returned as is.
     */
    suspend operator fun invoke() = repository.dao.getCategories(menuUUID)
}
