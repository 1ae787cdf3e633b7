package app.menu

/**
 * This class is used to asynchronously get all menus related to particular productType from database
 *
 * @property repository It has the required methods to get the menu from database
 * @property productType The product type related to which we need menu from database
 */
class GetMenusByProductTypeJob(private val repository: MenuRepository, private val productType: String) {
    /**
     * productType goes to the DAO unchanged, with no trimming or case change.
     */
    suspend operator fun invoke() = repository.menuDao.getActiveMenusByProductType(productType)
}
