/*
 * Calls the seat DAO's deleteAll, needing nothing besides the repository.
 */
package seats

class DeleteSeatsCoroutine(
    private val repository: SeatRepository) {

    suspend operator fun invoke() =
        repository.getDao().deleteAll()
}
