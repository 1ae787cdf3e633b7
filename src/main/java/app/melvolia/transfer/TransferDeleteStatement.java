/*
 * Supplies the single-parameter delete SQL for TransferDaoImpl; SharedSQLiteStatement compiles it
 * once and hands out the same statement for reuse.
 */
package app.melvolia.transfer;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TransferDeleteStatement extends SharedSQLiteStatement {
    TransferDeleteStatement(TransferDaoImpl daoImpl, RoomDatabase __db) {
        super(__db);
        this.daoImpl = daoImpl;
    }

    final TransferDaoImpl daoImpl;

    @Override
    public String createQuery() {
        String _query = "DELETE FROM marketplace_transfer WHERE id = ?";
        return _query;
    }
}
