/*
 * Implements TransferDao with helpers built once in the constructor over the same database: an
 * insert adapter, an update adapter and a shared delete statement. Each write runs in its own
 * transaction. getAll instead gives Room's invalidation tracker a callable, so the list reloads
 * when the table changes.
 */
package app.melvolia.transfer;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class TransferDaoImpl implements TransferDao {
    public TransferDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new TransferInsertAdapter(this, __db);
        this.updateAdapter = new TransferUpdateAdapter(this, __db);
        this.deleteStatement = new TransferDeleteStatement(this, __db);
    }

    final RoomDatabase database;

    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement deleteStatement;

    @Override
    public void delete(String id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL, which id = NULL never matches, so nothing is deleted.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in finally so the shared statement returns for reuse even when the delete
            // throws.
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public void insert(MarketplaceTransfer transfer) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(transfer);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<MarketplaceTransfer>> getAll() {
        final String _sql = "SELECT * FROM marketplace_transfer";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // The callable keeps the acquired query and re-runs it on every invalidation of
        // marketplace_transfer; false means the reads are not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"marketplace_transfer"}, false, new TransferListCallable(this, _statement));
    }
}
