package app.menu

/**
 * Goes through the DAO only; createStandService is never called here.
 */
class GetStandMenusCoroutine(
    private val repository: StandRepository2) {

    suspend operator fun invoke() = repository.getStandDao().getStandsForServices()
}
