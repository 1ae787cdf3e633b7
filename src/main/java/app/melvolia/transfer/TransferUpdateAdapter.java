/*
 * Binds a MarketplaceTransfer to an UPDATE of the row with the same id, setting all seven columns;
 * UPDATE OR ABORT makes a constraint violation fail the statement. TransferDaoImpl builds it
 * alongside the insert adapter.
 */
package app.melvolia.transfer;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TransferUpdateAdapter extends EntityDeletionOrUpdateAdapter<MarketplaceTransfer> {
    TransferUpdateAdapter(TransferDaoImpl daoImpl, RoomDatabase database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    final TransferDaoImpl daoImpl;

    @Override
    public String createQuery() {
        // Eight placeholders: the first seven follow the insert adapter's column order and the
        // eighth is the WHERE id, so the id is both rewritten and matched.
        return "UPDATE OR ABORT `marketplace_transfer` SET `id` = ?,`item_id` = ?,`recipient_email` = ?,`created_at` = ?,`updated_at` = ?,`accepted_at` = ?,`canceled_at` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, MarketplaceTransfer transfer) {
        // Fields 1 to 7 use the same null handling as the insert adapter.
        if (transfer.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, transfer.getId());
        }
        if (transfer.getItemId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, transfer.getItemId());
        }
        if (transfer.getRecipientEmail() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, transfer.getRecipientEmail());
        }
        if (transfer.getCreatedAt() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, transfer.getCreatedAt());
        }
        if (transfer.getUpdatedAt() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, transfer.getUpdatedAt());
        }
        if (transfer.getAcceptedAt() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, transfer.getAcceptedAt());
        }
        if (transfer.getCanceledAt() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, transfer.getCanceledAt());
        }
        // The id is bound a second time at index 8 for the WHERE clause; with a null id the clause
        // compares to NULL and updates no row.
        if (transfer.getId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, transfer.getId());
        }
    }
}
