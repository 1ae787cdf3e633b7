/*
 * Reads the stand DAO's stands for services; it takes no filter beyond the repository.
 */
package app.menu

class GetStandMenusCoroutine(
    private val repository: StandRepository) {

    suspend operator fun invoke() = repository.getStandDao().getStandsForServices()
}
