/*
 * Declares Room access to the seat table: an insert that replaces conflicting rows, a single-seat
 * read, and deletion of every row.
 */
package seats;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import seats.model.Seat;

@Dao
public interface SeatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Seat seat);

    @Query("SELECT * FROM seat")
    Seat getSeat();

    @Query("DELETE FROM seat")
    void deleteAll();
}
