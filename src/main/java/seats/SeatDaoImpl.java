/*
 * Implements SeatDao by handing SQL to helper objects that the constructor builds once. Each write
 * runs in a transaction that is marked successful only after its statement completes, so an
 * exception leaves endTransaction to roll it back. getSeat maps the first row of the seat table to
 * a Seat, or returns null when the table is empty.
 */
package seats;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import seats.model.Seat;

public final class SeatDaoImpl implements SeatDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    private final SharedSQLiteStatement deleteByUuidStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds every statement helper once so that each call reuses it instead of creating a new SQL
     * wrapper.
     */
    public SeatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new SeatInsertionAdapter(this, database);
        this.deletionAdapter = new SeatDeletionAdapter(this, database);
        this.deleteByUuidStatement = new SeatDeleteByUuidStatement(this, database);
        this.deleteAllStatement = new SeatDeleteAllStatement(this, database);
    }

    @Override
    public void insert(Seat seat) {
        // Throws if called inside a suspending transaction, where the blocking calls below must
        // not run.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(seat);
            // Only reached if insert did not throw; without it, endTransaction discards the
            // insert.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public Seat getSeat() {
        final String _query = "SELECT * FROM seat";

        // Zero bound arguments because the query has no placeholders; the pooled statement must be
        // released in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_query, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);

        try {
            // Looking up each column by name throws at once if the table lacks one, instead of
            // reading a wrong column.
            int _cursorIndexOfSeatUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "seatUUID");
            int _cursorIndexOfSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "seat");
            int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
            int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
            int _cursorIndexOfOrdersSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersSectionName");
            int _cursorIndexOfOrdersSeatUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersSeatUUID");
            int _cursorIndexOfIsSuite = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuite");
            int _cursorIndexOfStandId = CursorUtil.getColumnIndexOrThrow(_cursor, "standId");
            int _cursorIndexOfLocationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationUUID");
            Seat _result;
            // Only the first row is read and any further rows are ignored, so an empty table gives
            // null rather than an exception.
            if (_cursor.moveToFirst()) {
                final String _tmpSeatUuid;
                _tmpSeatUuid = _cursor.getString(_cursorIndexOfSeatUuid);
                final String _tmpSeat;
                _tmpSeat = _cursor.getString(_cursorIndexOfSeat);
                final String _tmpRow;
                _tmpRow = _cursor.getString(_cursorIndexOfRow);
                final String _tmpSectionName;
                _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                final String _tmpOrdersSectionName;
                _tmpOrdersSectionName = _cursor.getString(_cursorIndexOfOrdersSectionName);
                final String _tmpOrdersSeatUuid;
                _tmpOrdersSeatUuid = _cursor.getString(_cursorIndexOfOrdersSeatUuid);
                final boolean _tmpIsSuite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSuite);

                // isSuite is stored as an integer, so 1 (or any non-zero value) reads as true and
                // 0 reads as false.
                _tmpIsSuite = _tmp != 0;

                final String _tmpStandId;
                _tmpStandId = _cursor.getString(_cursorIndexOfStandId);
                final String _tmpLocationUuid;
                _tmpLocationUuid = _cursor.getString(_cursorIndexOfLocationUuid);
                // The argument order must match the Seat constructor, because every field except
                // isSuite is a String and a swap would still compile.
                _result = new Seat(_tmpSeatUuid, _tmpSeat, _tmpRow, _tmpSectionName, _tmpOrdersSectionName, _tmpOrdersSeatUuid, _tmpIsSuite, _tmpStandId, _tmpLocationUuid);
            } else {
                _result = null;
            }

            Seat seat = _result;

            return seat;
        } finally {
            // The cursor is closed and the statement returned to the pool even when a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Reuses the one compiled DELETE, which is released only after the transaction has ended.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Runs whether or not the delete succeeded; without the success mark, the deletion is
            // rolled back.
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }

    }
}
