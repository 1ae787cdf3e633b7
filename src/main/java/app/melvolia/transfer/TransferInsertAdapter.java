/*
 * Writes a MarketplaceTransfer into the table with INSERT OR REPLACE, binding the seven fields in
 * column order to the seven placeholders. TransferDaoImpl calls it inside its own transaction.
 */
package app.melvolia.transfer;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TransferInsertAdapter extends EntityInsertionAdapter<MarketplaceTransfer> {
    TransferInsertAdapter(TransferDaoImpl daoImpl, RoomDatabase database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    final TransferDaoImpl daoImpl;

    @Override
    public String createQuery() {
        // The column order here fixes the bind indexes below, with id at 1 and canceled_at at 7.
        // Reordering one without the other stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `marketplace_transfer`(`id`,`item_id`,`recipient_email`,`created_at`,`updated_at`,`accepted_at`,`canceled_at`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, MarketplaceTransfer transfer) {
        // Null fields are bound explicitly with bindNull instead of bindString, so absent
        // timestamps are stored as SQL NULL.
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
    }
}
