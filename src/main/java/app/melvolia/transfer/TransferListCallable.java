/*
 * Loads every transfer row into a list each time Room's LiveData re-runs it, mapping cursor
 * columns by name into MarketplaceTransfer objects. One instance holds the query for the
 * LiveData's lifetime and releases it only when it is garbage collected.
 */
package app.melvolia.transfer;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class TransferListCallable implements Callable<List<MarketplaceTransfer>> {
    TransferListCallable(TransferDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    final TransferDaoImpl daoImpl;
    final RoomSQLiteQuery query;

    @Override
    protected void finalize() {
        // The query is reused across many call() runs, so it cannot be released after one of them;
        // finalize frees it once the callable is unreachable.
        this.query.release();
    }

    @Override
    public List<MarketplaceTransfer> call() throws Exception {
        Cursor _cursor = DBUtil.query(daoImpl.database, query, false);
        List<MarketplaceTransfer> _result;
        try {
            // Indexes are looked up by column name rather than assumed, and a missing column
            // throws before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
            int _cursorIndexOfRecipientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_email");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            int _cursorIndexOfAcceptedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_at");
            int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at");
            // Pre-sized to the row count; an empty table yields an empty list, never null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                final String _tmpRecipientEmail;
                _tmpRecipientEmail = _cursor.getString(_cursorIndexOfRecipientEmail);
                final String _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                final String _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                final String _tmpAcceptedAt;
                _tmpAcceptedAt = _cursor.getString(_cursorIndexOfAcceptedAt);
                final String _tmpCanceledAt;
                _tmpCanceledAt = _cursor.getString(_cursorIndexOfCanceledAt);
                _result.add(new MarketplaceTransfer(_tmpId, _tmpItemId, _tmpRecipientEmail, _tmpCreatedAt, _tmpUpdatedAt, _tmpAcceptedAt, _tmpCanceledAt));
            }
        } finally {
            // The cursor is closed even if a column lookup or row read throws, while the query
            // itself stays open for the next run.
            _cursor.close();
        }
        return _result;
    }
}
