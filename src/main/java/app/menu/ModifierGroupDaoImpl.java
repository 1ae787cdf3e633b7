/*
 * Stores and reads modifier groups in the modifierGroup table. insertAll writes a list through the
 * insertion adapter inside one transaction. getModifierGroups returns every group for an item,
 * building each one with the no-argument constructor and then its setters. Nullable integer
 * columns come back as null, and requiresSelection is turned from an integer back into a Boolean.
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

import app.menu.model.ModifierGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModifierGroupDaoImpl implements ModifierGroupDao {
  // All adapters, statements and the query in this class run on this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ModifierGroup> __insertionAdapterOfModifierGroup;

  private final EntityDeletionOrUpdateAdapter<ModifierGroup> __deletionAdapterOfModifierGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ModifierGroupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModifierGroup = new ModifierGroupInsertionAdapter(this, __db);
    this.__deletionAdapterOfModifierGroup = new ModifierGroupDeletionAdapter(this, __db);
    this.__preparedStmtOfDeleteByUuid = new ModifierGroupDeleteByUuidStatement(this, __db);
    this.__preparedStmtOfDeleteAll = new ModifierGroupDeleteAllStatement(this, __db);
  }

  @Override
  public void insertAll(final List<ModifierGroup> list) {
    // Guard that throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any insert throws, endTransaction rolls everything
    // back and no group is saved.
    __db.beginTransaction();
    try {
      __insertionAdapterOfModifierGroup.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ModifierGroup> getModifierGroups(String itemUUID) {
    // IS lets a null itemUUID select the groups whose itemUUID is NULL.
    final String _sql = "SELECT * FROM modifierGroup WHERE itemUUID IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemUUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Positions are resolved once by column name so the loop can read by index; a renamed column
      // throws here.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemUUID");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
      final int _cursorIndexOfRequiresSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresSelection");
      final List<ModifierGroup> _result = new ArrayList<ModifierGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModifierGroup _item;
        _item = new ModifierGroup();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final String _tmpItemUUID;
        _tmpItemUUID = _cursor.getString(_cursorIndexOfItemUUID);
        _item.setItemUUID(_tmpItemUUID);
        final Integer _tmpMin;
        // isNull is checked first so that a NULL min stays null rather than becoming whatever
        // getInt gives for NULL.
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmpMin = null;
        } else {
          _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        }
        _item.setMin(_tmpMin);
        final Integer _tmpMax;
        if (_cursor.isNull(_cursorIndexOfMax)) {
          _tmpMax = null;
        } else {
          _tmpMax = _cursor.getInt(_cursorIndexOfMax);
        }
        _item.setMax(_tmpMax);
        final Boolean _tmpRequiresSelection;
        final Integer _tmp;
        // requiresSelection maps NULL to null, 0 to false and anything else to true; for example,
        // a stored 1 becomes true.
        if (_cursor.isNull(_cursorIndexOfRequiresSelection)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRequiresSelection);
        }
        if (_tmp == null) {
          _tmpRequiresSelection = null;
        } else {
          _tmpRequiresSelection = _tmp != 0;
        }
        _item.setRequiresSelection(_tmpRequiresSelection);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the pooled query even if a setter throws.
      _cursor.close();
      _statement.release();
    }
  }

}
