/*
 * Returns the seat from the seat DAO, or null when getSeat finds none.
 */
package seats

import seats.model.Seat

class GetSeatCoroutine(
    private val repository: SeatRepository
) {
    suspend operator fun invoke(): Seat? = repository.getDao().getSeat()
}
