/*
 * Supplies the single-account result that a Room LiveData recomputes. Each call runs the held
 * query against the DAO's database and maps the first row to a TicketingAccount, or yields null
 * when the table is empty.
 */
package app.ticketing;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class TicketingAccountQueryCallable implements Callable<TicketingAccount> {
  final TicketingAccountDaoImpl dao;

  final RoomSQLiteQuery query;

  TicketingAccountQueryCallable(TicketingAccountDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected void finalize() {
    // Runs when the callable is garbage collected; releasing earlier would break later calls that
    // reuse the same query.
    query.release();
  }

  @Override
  public TicketingAccount call() throws Exception {
    Cursor _cursor = DBUtil.query(dao.database, query, false);
    try {
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Column lookups throw if the result lacks any of these columns, failing the call before a
      // row is read.
      final int _cursorIndexOfIsSth = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sth");
      final int _cursorIndexOfDisplayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "display_account_id");
      final int _cursorIndexOfCurrentDisplayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_display_account_id");
      final TicketingAccount _result;
      // An empty table leaves moveToFirst false, and the LiveData then receives null.
      if(_cursor.moveToFirst()) {
        final String _tmpExternalId;
        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpIsSth;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSth);
        // Nonzero reads as true, so stored 1 gives true and 0 gives false.
        _tmpIsSth = _tmp != 0;
        final String _tmpDisplayAccountId;
        _tmpDisplayAccountId = _cursor.getString(_cursorIndexOfDisplayAccountId);
        final String _tmpCurrentDisplayAccountId;
        _tmpCurrentDisplayAccountId = _cursor.getString(_cursorIndexOfCurrentDisplayAccountId);
        _result = new TicketingAccount(_tmpExternalId,_tmpEmail,_tmpName,_tmpIsSth,_tmpDisplayAccountId,_tmpCurrentDisplayAccountId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Only the cursor is closed; the query stays acquired for the next rerun.
      _cursor.close();
    }
  }
}
