/*
 * Supplies a reusable statement that deletes seats by UUID. Using IS rather than = lets a null
 * argument match rows whose UUID is null.
 */
package seats;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SeatDeleteByUuidStatement extends SharedSQLiteStatement {
    final SeatDaoImpl dao;

    SeatDeleteByUuidStatement(SeatDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM seat WHERE seatUUID IS ?";
        return _query;
    }
}
