package app.menu

import app.menu.model.Category

/**
 * This class is used to asynchronously delete categories from database
 *
 * @property repository It has the required methods to delete categories from database
 * @property categories The categories which we need to delete from database
 */
class DeleteCategoriesJob(private val repository: CategoryRepository, private val categories: List<Category>) {

    /**
     * The categories are fixed at construction, so each invoke deletes the same list.
     */
    suspend operator fun invoke() {
        repository.dao.deleteAll(categories)
    }
}
