package app.menu

import app.menu.model.Menu

/**
 * This class is used to asynchronously insert a menu to database
 *
 * @property repository It has the required methods to insert menu to database
 * @property menu The menu which we need to insert
 */
class InsertMenuJob(private val repository: MenuRepository, private val menu: Menu) {
    /**
     * The menu is fixed at construction, so each invoke inserts the same menu.
     */
    suspend operator fun invoke() {
        repository.menuDao.insertMenu(menu)
    }
}
