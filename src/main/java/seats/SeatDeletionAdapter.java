/*
 * A Room adapter that deletes a given Seat by binding its seatUUID, the only value it reads, into
 * the single placeholder.
 */
package seats;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import seats.model.Seat;

class SeatDeletionAdapter extends EntityDeletionOrUpdateAdapter<Seat> {
    final SeatDaoImpl dao;

    SeatDeletionAdapter(SeatDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `seat` WHERE `seatUUID` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Seat value) {
        // A null UUID binds NULL, and since NULL = NULL is never true, such a seat matches no row.
        if (value.getSeatUuid() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getSeatUuid());
        }
    }
}
