/*
 * Room DAO implementation for redeemed experiences. insert stores an entity through the insertion
 * adapter inside a transaction. findByExperienceUserItemId runs a one-parameter query and maps the
 * first cursor row onto a new entity through its setters. The constructor builds the adapters and
 * prepared statements once, each bound to this DAO and the given database.
 */
package experience.store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import experience.model.RedeemedExperience;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RedeemedExperienceDao_Impl implements RedeemedExperienceDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public RedeemedExperienceDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new RedeemedExperienceInsertionAdapter(this, database);
    this.deletionAdapter = new RedeemedExperienceDeletionAdapter(this, database);
    this.deleteByIdStatement = new DeleteRedeemedExperienceByIdStatement(this, database);
    this.deleteAllStatement = new DeleteAllRedeemedExperiencesStatement(this, database);
  }

  @Override
  public void insert(RedeemedExperience redeemedExperience) {
    // Room's guard against running this blocking call inside a suspending transaction on the same
    // thread.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    try {
      insertionAdapter.insert(redeemedExperience);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public RedeemedExperience findByExperienceUserItemId(String experienceItemUUID) {
    // "IS ?" rather than "= ?" lets a null argument match rows whose experienceUserItemId is NULL;
    // with "=" a NULL would match nothing.
    final String _sql = "SELECT * FROM redeemedExperience WHERE experienceUserItemId IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (experienceItemUUID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, experienceItemUUID);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Each lookup throws IllegalArgumentException if the result lacks that column, such as after
      // a schema change with no matching migration.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExperienceOrderUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceOrderUUID");
      final int _cursorIndexOfExperienceUserItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceUserItemId");
      final int _cursorIndexOfCountdownSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "countdownSeconds");
      final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeMillis");
      final int _cursorIndexOfEndTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeMillis");
      final int _cursorIndexOfExperienceIsCompletelyRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceIsCompletelyRedeemed");
      RedeemedExperience _result = null;
      // Only the first row is read; with several rows for one item id, the query has no ORDER BY
      // to fix which comes first, and no row leaves the result null.
      if (_cursor.moveToFirst()) {
        _result = new RedeemedExperience();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setExperienceOrderUUID(_cursor.getString(_cursorIndexOfExperienceOrderUUID));
        _result.setExperienceUserItemId(_cursor.getString(_cursorIndexOfExperienceUserItemId));
        // Nullable integer columns are checked with isNull first because getInt would turn NULL
        // into 0.
        _result.setCountdownSeconds(_cursor.isNull(_cursorIndexOfCountdownSeconds) ? null : _cursor.getInt(_cursorIndexOfCountdownSeconds));
        _result.setStartTimeMillis(_cursor.getString(_cursorIndexOfStartTimeMillis));
        _result.setEndTimeMillis(_cursor.getString(_cursorIndexOfEndTimeMillis));
        // Booleans are stored as integers; any non-zero value reads as true, and NULL stays null.
        _result.setExperienceIsCompletelyRedeemed(_cursor.isNull(_cursorIndexOfExperienceIsCompletelyRedeemed) ? null : _cursor.getInt(_cursorIndexOfExperienceIsCompletelyRedeemed) != 0);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
