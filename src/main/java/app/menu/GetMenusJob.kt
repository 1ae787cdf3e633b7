package app.menu

/**
 * This class is used to asynchronously get all the menu from database
 *
 * @property repository It has the required methods to get the menu from database
 */
class GetMenusJob(private val repository: MenuRepository) {

    /**
     * The DAO result is returned as is, with no filtering or ordering.
     */
    suspend operator fun invoke() = repository.menuDao.getActiveMenus()
}
