/*
 * Saves one OptionChoice as a restriction through the restriction repository's DAO each time it is
 * invoked.
 */
package app.menu

import app.menu.model.OptionChoice

class InsertRestriction(
    private val repository: RestrictionRepository,
    private val restriction: OptionChoice
) {
    suspend operator fun invoke() {
        repository.getDao().insertRestriction(restriction)
    }
}
