/*
 * Reads from the stand DAO the stands whose product type matches the given string.
 */
package app.menu

class GetStandMenusByProductTypeCoroutine(
    private val repository: StandRepository,
    private val productType: String) {

    suspend operator fun invoke() =
            repository.getStandDao().getStandsByProductType(productType)
}
