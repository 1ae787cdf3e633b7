/*
 * Inserts the categories captured at construction in one insertAll call, passing the same list on
 * every invoke.
 */
package app.menu

import app.menu.model.Category

class InsertCategories(
    private val repository: CategoryRepository,
    private val categories: List<Category>
) {
    suspend operator fun invoke() {
        repository.getDao().insertAll(categories)
    }
}
