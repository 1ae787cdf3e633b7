/*
 * Supplies the SQL for a shared, reusable statement that deletes every row of the stand table;
 * nothing is bound before it runs.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StandDeleteAllStatement extends SharedSQLiteStatement {
    final StandDaoImpl standDao_Impl;

    StandDeleteAllStatement(StandDaoImpl standDao_Impl, RoomDatabase database) {
        super(database);
        this.standDao_Impl = standDao_Impl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM stand";
    }
}
