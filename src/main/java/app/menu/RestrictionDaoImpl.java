/*
 * Room implementation of RestrictionDao. The constructor builds an insertion adapter, a deletion
 * adapter and a delete-all statement over one database handle. insertRestriction writes a single
 * OptionChoice through the insertion adapter inside a transaction.
 */
package app.menu;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.menu.model.OptionChoice;

public final class RestrictionDaoImpl implements RestrictionDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter restrictionInsertionAdapter;
    private final EntityDeletionOrUpdateAdapter restrictionDeletionAdapter;
    private final SharedSQLiteStatement deleteAllRestrictionsStatement;

    public RestrictionDaoImpl(RoomDatabase database) {
        this.database = database;
        restrictionInsertionAdapter = new RestrictionInsertionAdapter(this,database);
        restrictionDeletionAdapter = new RestrictionDeletionAdapter(this,database);
        deleteAllRestrictionsStatement = new DeleteAllRestrictionsStatement(this,database);
    }

    @Override
    public void insertRestriction(OptionChoice restriction) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        try {
            restrictionInsertionAdapter.insert(restriction);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
