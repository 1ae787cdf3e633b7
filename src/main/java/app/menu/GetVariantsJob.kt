package app.menu

/**
 * This class is used to asynchronously get variants related to menuItem from database
 *
 * @property repository It has the required methods to get the variants
 * @property itemUUID The unique id of the menuItem for which we need variants
 */
class GetVariantsJob(private val repository: VariantRepository, private val itemUUID: String) {
    /**
     * FetchMenuItemsJob builds variant uuids from the item uuid plus an index, such as "abc-0".
     */
    suspend operator fun invoke() = repository.variantDao.getVariantsByItem(itemUUID)
}
