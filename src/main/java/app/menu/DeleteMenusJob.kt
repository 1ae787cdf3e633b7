package app.menu

import app.menu.model.Menu

/**
 * This class is used to asynchronously delete menus from database
 *
 * @property repository It has the required methods to delete menus from database
 * @property menus The menus which we need to delete
 */
class DeleteMenusJob(private val repository: MenuRepository, private val menus: List<Menu>) {

    /**
     * The menus are fixed at construction, so each invoke deletes the same list.
     */
    suspend operator fun invoke() {
        repository.menuDao.deleteMenus(menus)
    }
}
