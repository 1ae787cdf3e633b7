/*
 * Supplies the SQL for a shared statement that deletes stands by the uuid bound at placeholder 1.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StandDeleteByUuidStatement extends SharedSQLiteStatement {
    final StandDaoImpl standDao_Impl;

    StandDeleteByUuidStatement(StandDaoImpl standDao_Impl, RoomDatabase database) {
        super(database);
        this.standDao_Impl = standDao_Impl;
    }

    @Override
    public String createQuery() {
        // IS makes a bound null match NULL uuids.
        return "DELETE FROM stand WHERE uuid IS ?";
    }
}
