package app.menu

import app.menu.model.Menu

/**
 * This class is used to asynchronously insert multiple menus to database
 *
 * @property repository It has the required methods to insert menu to database
 * @property menus The list of menus which we need to insert
 */
class InsertMenusJob(private val repository: MenuRepository, private val menus: List<Menu>) {

    /**
     * The menus are fixed at construction, so each invoke inserts the same list.
     */
    suspend operator fun invoke() {
        repository.menuDao.insertMenus(menus)
    }
}
