/*
 * Supplies a shared, reusable statement that deletes every row of the seat table; SeatDaoImpl
 * acquires and releases it around each deleteAll.
 */
package seats;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SeatDeleteAllStatement extends SharedSQLiteStatement {
    final SeatDaoImpl dao;

    SeatDeleteAllStatement(SeatDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM seat";
        return _query;
    }
}
