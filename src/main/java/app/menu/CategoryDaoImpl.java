/*
 * Reads and writes menu categories in the category table through Room. Writes go through the
 * insertion or deletion adapter built in the constructor, and each write runs in one transaction,
 * so a failing entity undoes the whole batch. The two reads use the same query shape, differing
 * only in whether modifier is 0 or 1. Each read maps every cursor row to a Category and turns the
 * integer modifier column back into a Boolean. All methods block the calling thread and share the
 * one RoomDatabase passed in.
 */
package app.menu;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.menu.model.Category;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoImpl implements CategoryDao {
  // Database that every adapter, statement and query in this class runs against; it also owns the
  // transactions opened by the write methods.
  private final RoomDatabase __db;

  // Batch insert adapter; its statement is compiled once and reused for each Category in a list.
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Each helper receives this DAO and the same database, so all of them run inside the
    // transactions that __db controls.
    this.__insertionAdapterOfCategory = new CategoryInsertionAdapter(this, __db);
    this.__deletionAdapterOfCategory = new CategoryDeletionAdapter(this, __db);
    this.__preparedStmtOfDeleteAll = new CategoryDeleteStatement(this, __db);
    this.__preparedStmtOfDeleteAll_1 = new CategoryDeleteAllStatement(this, __db);
  }

  @Override
  public void insertAll(final List<Category> list) {
    // Room's check that this blocking call is not made inside a suspending transaction; it throws
    // before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws part way through, setTransactionSuccessful is skipped and endTransaction in
    // finally rolls back, so none of the list is kept.
    try {
      __insertionAdapterOfCategory.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Category> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the deletion adapter's statement once per entity in the list; an empty list
      // opens and commits an empty transaction.
      __deletionAdapterOfCategory.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Category> getCategories(String menuUUID) {
    // IS rather than = lets a null menuUUID match rows whose menuUUID is NULL. modifier = 0 keeps
    // only plain categories, so a row with modifier NULL is returned by neither this query nor
    // getModifierCategories.
    final String _sql = "SELECT * FROM category WHERE menuUUID IS ? AND modifier = 0";
    // Takes a pooled query object sized for one argument; it must be handed back with release,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (menuUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuUUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfMenuUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "menuUUID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      // Sized to the row count so the list never has to grow; zero rows give an empty list, never
      // null.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpMenuUUID;
        _tmpMenuUUID = _cursor.getString(_cursorIndexOfMenuUUID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCategoryType;
        _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        final Boolean _tmpModifier;
        final Integer _tmp;
        // The modifier column goes through a nullable Integer: SQL NULL stays null, 0 becomes
        // false and any other value true, so a stored 1 gives true.
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfModifier);
        }
        if (_tmp == null) {
          _tmpModifier = null;
        } else {
          _tmpModifier = _tmp.intValue() != 0;
        }
        // The argument order must match the Category constructor: uuid, menuUUID, name,
        // categoryType, modifier.
        _item = new Category(_tmpUuid,_tmpMenuUUID,_tmpName,_tmpCategoryType,_tmpModifier);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, closing the cursor and returning the statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Category> getModifierCategories(String menuUUID) {
    // Same lookup as getCategories, but it keeps the rows with modifier = 1, whose Boolean maps to
    // true.
    final String _sql = "SELECT * FROM category WHERE menuUUID IS ? AND modifier = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (menuUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuUUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfMenuUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "menuUUID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpMenuUUID;
        _tmpMenuUUID = _cursor.getString(_cursorIndexOfMenuUUID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCategoryType;
        _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        final Boolean _tmpModifier;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfModifier);
        }
        if (_tmp == null) {
          _tmpModifier = null;
        } else {
          _tmpModifier = _tmp.intValue() != 0;
        }
        _item = new Category(_tmpUuid,_tmpMenuUUID,_tmpName,_tmpCategoryType,_tmpModifier);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
