package app.menu

/**
 * This class is used to asynchronously get list of modifier categories from local database
 *
 * @property repository It has the required methods to get the categories from database
 * @property menuUUID The menuUUID related to which we need all the modifier categories
 */
class GetModifierCategoriesJob(private val repository: CategoryRepository, private val menuUUID: String) {
    /**
     * Uses getModifierCategories, not getCategories, on the same DAO and menuUUID.
     */
    suspend operator fun invoke() = repository.dao.getModifierCategories(menuUUID)
}
