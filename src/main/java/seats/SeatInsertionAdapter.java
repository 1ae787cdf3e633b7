/*
 * A Room adapter that writes a Seat into the seat table and replaces any row that conflicts on a
 * unique key. createQuery fixes the column order, and bind fills the nine placeholders in that
 * same order, so the two must change together. The column names must also match those that
 * SeatDaoImpl.getSeat reads.
 */
package seats;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import seats.model.Seat;

class SeatInsertionAdapter extends EntityInsertionAdapter<Seat> {
    final SeatDaoImpl dao;

    SeatInsertionAdapter(SeatDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `seat`(`seatUUID`,`seat`,`row`,`sectionName`,`ordersSectionName`,`ordersSeatUUID`,`isSuite`,`standId`,`locationUUID`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Seat value) {
        // Placeholders are 1-based. Each nullable string binds an explicit NULL when its getter
        // returns null instead of passing null to bindString.
        if (value.getSeatUuid() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getSeatUuid());
        }
        if (value.getSeat() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getSeat());
        }
        if (value.getRow() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getRow());
        }
        if (value.getSectionName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getSectionName());
        }
        if (value.getOrdersSectionName() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getOrdersSectionName());
        }
        if (value.getOrdersSeatUuid() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getOrdersSeatUuid());
        }
        final int _tmp;
        // Stores true as 1 and false as 0, the integer form that getSeat turns back into a boolean
        // with != 0.
        _tmp = value.isSuite() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Index 8 follows the isSuite long at 7; skipping or repeating an index would shift every
        // later column.
        if (value.getStandId() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getStandId());
        }
        if (value.getLocationUuid() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getLocationUuid());
        }
    }
}
