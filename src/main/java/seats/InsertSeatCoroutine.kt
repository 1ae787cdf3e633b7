/*
 * Stores the single seat given at construction through the seat DAO's insert.
 */
package seats

import seats.model.Seat

class InsertSeatCoroutine(
        private val repository: SeatRepository,
        private val seat: Seat) {

    suspend operator fun invoke() = repository.getDao().insert(seat)
}
