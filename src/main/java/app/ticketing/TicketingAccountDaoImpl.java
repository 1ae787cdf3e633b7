/*
 * Implements the account DAO on a RoomDatabase, and the constructor builds one insertion adapter,
 * one deletion adapter and two shared delete statements. Inserts run through the insertion adapter
 * inside a transaction. Both reads issue the same single-row SELECT and return null for an empty
 * table. One read blocks on the caller's thread, and the other goes through a
 * TicketingAccountQueryCallable that Room's invalidation tracker reruns.
 */
package app.ticketing;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TicketingAccountDaoImpl implements TicketingAccountDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter<TicketingAccount> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<TicketingAccount> deletionAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public TicketingAccountDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new TicketingAccountInsertionAdapter(this, __db);
    this.deletionAdapter = new TicketingAccountDeletionAdapter(this, __db);
    this.deleteByIdStatement = new DeleteTicketingAccountByIdStatement(this, __db);
    this.deleteAllStatement = new DeleteAllTicketingAccountsStatement(this, __db);
  }

  @Override
  public void insert(TicketingAccount account) {
    database.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back; otherwise endTransaction commits it.
    database.beginTransaction();
    try {
      insertionAdapter.insert(account);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<TicketingAccount> getTicketingAccountLiveData() {
    final String _sql = "SELECT * FROM ticketing_account LIMIT 1";
    // The query is acquired with zero bind arguments and handed to the callable, which reuses it
    // on every rerun instead of releasing it here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing "ticketing_account" makes the LiveData rerun the callable after writes to that
    // table, such as insert; false means the callable is not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"ticketing_account"}, false, new TicketingAccountQueryCallable(this, _statement));
  }

  @Override
  public TicketingAccount getTicketingAccount() {
    final String _sql = "SELECT * FROM ticketing_account LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Each lookup throws if the result set lacks that column, so a schema mismatch fails before
      // any row is read.
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsSth = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sth");
      final int _cursorIndexOfDisplayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "display_account_id");
      final int _cursorIndexOfCurrentDisplayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_display_account_id");
      final TicketingAccount _result;
      // An empty table makes moveToFirst false and the method returns null; LIMIT 1 leaves at most
      // one row to map.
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
        // SQLite keeps the flag as an integer, so any nonzero value reads as true: stored 1 gives
        // true, stored 0 gives false.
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
      _cursor.close();
      _statement.release();
    }
  }
}
