/*
 * Reads and writes Menu rows through one RoomDatabase, which the constructor stores and hands to
 * four helper objects. Each write method wraps a single helper call in begin, mark-successful and
 * end. If the helper throws, the success mark is skipped and endTransaction rolls the work back.
 * Both read methods run the same join of menu to stand, filtered to five service types and sorted
 * by stand name, and copy each cursor row into a new Menu. They differ only in the extra
 * productType filter and its bound argument.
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

import app.menu.model.Menu;
import com.cynetor.vnorder.Converters;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the menu table. Every write runs inside a transaction, and every read maps cursor
 * columns to Menu fields by column name.
 */
public final class MenuDaoImpl implements MenuDao {
  /**
   * Shared by every method and every helper, and assigned once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Supplies the insert SQL and the per-entity binding used by insertMenus and insertMenu.
   */
  private final EntityInsertionAdapter<Menu> __insertionAdapterOfMenu;

  /**
   * Used by deleteMenus, which binds and deletes each Menu in the list through it.
   */
  private final EntityDeletionOrUpdateAdapter<Menu> __deletionAdapterOfMenu;

  /**
   * A SharedSQLiteStatement keeps one compiled statement and reuses it while no other caller holds
   * it, rather than preparing it anew on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsByUUID;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Each helper receives this DAO and the database it compiles its SQL against, so all writes go
   * through the same database the read methods query.
   */
  public MenuDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenu = new MenuInsertionAdapter(this, __db);
    this.__deletionAdapterOfMenu = new MenuDeletionAdapter(this, __db);
    this.__preparedStmtOfDeleteItemsByUUID = new MenuDeleteByUuidStatement(this, __db);
    this.__preparedStmtOfClear = new MenuDeleteAllStatement(this, __db);
  }

  @Override
  public void insertMenus(final List<Menu> menus) {
    // Room throws here if the calling thread is inside a suspending transaction, because a
    // blocking transaction cannot be nested inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are inserted under one transaction, so a failure part way through leaves none
      // of them written. An empty list writes nothing and still commits.
      __insertionAdapterOfMenu.insert(menus);
      // Reached only if insert returned normally. Without this call, endTransaction would roll the
      // batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed on both paths: committed when marked
      // successful, rolled back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMenus(final List<Menu> menu) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows deleted. Discarding it means callers cannot tell
      // whether any Menu matched a row.
      __deletionAdapterOfMenu.handleMultiple(menu);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMenu(final Menu menu) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same transaction pattern as insertMenus for a single Menu, so a bind or
      // constraint error rolls back the write.
      __insertionAdapterOfMenu.insert(menu);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Menu> getActiveMenus() {
    // The inner join drops any menu whose standUUID has no matching stand, including a null
    // standUUID. Selecting only m.* keeps stand's columns out of the cursor, so the name column
    // read below is the menu's own name. Rows that share a stand name come back in no defined
    // order.
    final String _sql = "SELECT m.* FROM menu m INNER JOIN stand s ON m.standUUID = s.uuid WHERE (m.serviceType in ('Concessions', 'Delivery', 'FriendDelivery', 'Experience', 'DeliverForPickup')) ORDER BY s.name ASC";
    // There are zero bind arguments. The query object comes from Room's pool and must be released,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfStandUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "standUUID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usageType");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfServiceTypeDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypeDisplayName");
      final int _cursorIndexOfHasAlcohol = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAlcohol");
      final int _cursorIndexOfAlcoholLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholLimit");
      final int _cursorIndexOfAlcoholLimitMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholLimitMessage");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfOrderAhead = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAhead");
      final int _cursorIndexOfOrderNow = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNow");
      final int _cursorIndexOfMaxOrderAmountInDollars = CursorUtil.getColumnIndexOrThrow(_cursor, "maxOrderAmountInDollars");
      final int _cursorIndexOfUsesQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "usesQrCode");
      // The list is presized to the cursor's row count. An empty result yields an empty list,
      // never null.
      final List<Menu> _result = new ArrayList<Menu>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Menu _item;
        _item = new Menu();
        final String _tmpUuid;
        // getString returns null for a NULL column, so nullable text fields need no explicit
        // check.
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final String _tmpStandUUID;
        _tmpStandUUID = _cursor.getString(_cursorIndexOfStandUUID);
        _item.setStandUUID(_tmpStandUUID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpShortDescription;
        _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        _item.setShortDescription(_tmpShortDescription);
        final String _tmpLongDescription;
        _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
        _item.setLongDescription(_tmpLongDescription);
        final Double _tmpTaxRate;
        // getDouble would return 0.0 for a NULL column, so isNull is checked first. This keeps a
        // missing tax rate distinct from a zero rate.
        if (_cursor.isNull(_cursorIndexOfTaxRate)) {
          _tmpTaxRate = null;
        } else {
          _tmpTaxRate = _cursor.getDouble(_cursorIndexOfTaxRate);
        }
        _item.setTaxRate(_tmpTaxRate);
        // The raw images string, possibly null, is passed straight to the converter without a null
        // check here.
        _item.setImages(Converters.decodeDetails(_cursor.getString(_cursorIndexOfImages)));
        final String _tmpUsageType;
        _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
        _item.setUsageType(_tmpUsageType);
        final String _tmpServiceType;
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        _item.setServiceType(_tmpServiceType);
        final String _tmpServiceTypeDisplayName;
        _tmpServiceTypeDisplayName = _cursor.getString(_cursorIndexOfServiceTypeDisplayName);
        _item.setServiceTypeDisplayName(_tmpServiceTypeDisplayName);
        final Boolean _tmpHasAlcohol;
        final Integer _tmp_1;
        // Booleans are stored as integers and pass through an Integer first so that NULL stays
        // null. Any nonzero value maps to true: 1 or 2 gives true, and 0 gives false.
        if (_cursor.isNull(_cursorIndexOfHasAlcohol)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasAlcohol);
        }
        if (_tmp_1 == null) {
          _tmpHasAlcohol = null;
        } else {
          _tmpHasAlcohol = _tmp_1 != 0;
        }
        _item.setHasAlcohol(_tmpHasAlcohol);
        final Integer _tmpAlcoholLimit;
        // Uses the same isNull guard as taxRate, because getInt returns 0 for NULL, which would
        // read as a limit of zero.
        if (_cursor.isNull(_cursorIndexOfAlcoholLimit)) {
          _tmpAlcoholLimit = null;
        } else {
          _tmpAlcoholLimit = _cursor.getInt(_cursorIndexOfAlcoholLimit);
        }
        _item.setAlcoholLimit(_tmpAlcoholLimit);
        final String _tmpAlcoholLimitMessage;
        _tmpAlcoholLimitMessage = _cursor.getString(_cursorIndexOfAlcoholLimitMessage);
        _item.setAlcoholLimitMessage(_tmpAlcoholLimitMessage);
        final Boolean _tmpIsAvailable;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsAvailable)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAvailable);
        }
        if (_tmp_2 == null) {
          _tmpIsAvailable = null;
        } else {
          _tmpIsAvailable = _tmp_2 != 0;
        }
        _item.setIsAvailable(_tmpIsAvailable);
        final Boolean _tmpOrderAhead;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOrderAhead)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOrderAhead);
        }
        if (_tmp_3 == null) {
          _tmpOrderAhead = null;
        } else {
          _tmpOrderAhead = _tmp_3 != 0;
        }
        _item.setOrderAhead(_tmpOrderAhead);
        final Boolean _tmpOrderNow;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOrderNow)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOrderNow);
        }
        if (_tmp_4 == null) {
          _tmpOrderNow = null;
        } else {
          _tmpOrderNow = _tmp_4 != 0;
        }
        _item.setOrderNow(_tmpOrderNow);
        final Integer _tmpMaxOrderAmountInDollars;
        // The guard keeps a NULL maximum as null instead of turning it into a zero-dollar cap.
        if (_cursor.isNull(_cursorIndexOfMaxOrderAmountInDollars)) {
          _tmpMaxOrderAmountInDollars = null;
        } else {
          _tmpMaxOrderAmountInDollars = _cursor.getInt(_cursorIndexOfMaxOrderAmountInDollars);
        }
        _item.setMaxOrderAmountInDollars(_tmpMaxOrderAmountInDollars);
        final Boolean _tmpUsesQrCode;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUsesQrCode)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUsesQrCode);
        }
        if (_tmp_5 == null) {
          _tmpUsesQrCode = null;
        } else {
          _tmpUsesQrCode = _tmp_5 != 0;
        }
        _item.setUsesQrCode(_tmpUsesQrCode);
        // Rows are appended in cursor order, so the list keeps the stand-name ordering from the
        // query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws: it closes the cursor and returns the query object to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Menu> getActiveMenusByProductType(final String product_type) {
    // Uses the same join, filter and ordering as getActiveMenus, plus a match on stand
    // productType. In SQL, = NULL is never true, so a null product_type returns an empty list.
    final String _sql = "SELECT m.* FROM menu m INNER JOIN stand s ON m.standUUID = s.uuid WHERE (m.serviceType in ('Concessions', 'Delivery', 'FriendDelivery', 'Experience', 'DeliverForPickup')) AND s.productType = ? ORDER BY s.name ASC";
    // There is one placeholder, bound at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL instead of being passed to bindString.
    if (product_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, product_type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // From here on, the column lookup and row mapping match getActiveMenus line for line. Any
      // column added to Menu must be read in both methods.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfStandUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "standUUID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usageType");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfServiceTypeDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypeDisplayName");
      final int _cursorIndexOfHasAlcohol = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAlcohol");
      final int _cursorIndexOfAlcoholLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholLimit");
      final int _cursorIndexOfAlcoholLimitMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "alcoholLimitMessage");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfOrderAhead = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAhead");
      final int _cursorIndexOfOrderNow = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNow");
      final int _cursorIndexOfMaxOrderAmountInDollars = CursorUtil.getColumnIndexOrThrow(_cursor, "maxOrderAmountInDollars");
      final int _cursorIndexOfUsesQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "usesQrCode");
      final List<Menu> _result = new ArrayList<Menu>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Menu _item;
        _item = new Menu();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final String _tmpStandUUID;
        _tmpStandUUID = _cursor.getString(_cursorIndexOfStandUUID);
        _item.setStandUUID(_tmpStandUUID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpShortDescription;
        _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        _item.setShortDescription(_tmpShortDescription);
        final String _tmpLongDescription;
        _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
        _item.setLongDescription(_tmpLongDescription);
        final Double _tmpTaxRate;
        if (_cursor.isNull(_cursorIndexOfTaxRate)) {
          _tmpTaxRate = null;
        } else {
          _tmpTaxRate = _cursor.getDouble(_cursorIndexOfTaxRate);
        }
        _item.setTaxRate(_tmpTaxRate);
        // As in getActiveMenus, the images text goes to the converter unchecked, NULL included.
        _item.setImages(Converters.decodeDetails(_cursor.getString(_cursorIndexOfImages)));
        final String _tmpUsageType;
        _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
        _item.setUsageType(_tmpUsageType);
        final String _tmpServiceType;
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        _item.setServiceType(_tmpServiceType);
        final String _tmpServiceTypeDisplayName;
        _tmpServiceTypeDisplayName = _cursor.getString(_cursorIndexOfServiceTypeDisplayName);
        _item.setServiceTypeDisplayName(_tmpServiceTypeDisplayName);
        final Boolean _tmpHasAlcohol;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasAlcohol)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasAlcohol);
        }
        if (_tmp_1 == null) {
          _tmpHasAlcohol = null;
        } else {
          _tmpHasAlcohol = _tmp_1 != 0;
        }
        _item.setHasAlcohol(_tmpHasAlcohol);
        final Integer _tmpAlcoholLimit;
        if (_cursor.isNull(_cursorIndexOfAlcoholLimit)) {
          _tmpAlcoholLimit = null;
        } else {
          _tmpAlcoholLimit = _cursor.getInt(_cursorIndexOfAlcoholLimit);
        }
        _item.setAlcoholLimit(_tmpAlcoholLimit);
        final String _tmpAlcoholLimitMessage;
        _tmpAlcoholLimitMessage = _cursor.getString(_cursorIndexOfAlcoholLimitMessage);
        _item.setAlcoholLimitMessage(_tmpAlcoholLimitMessage);
        final Boolean _tmpIsAvailable;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsAvailable)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAvailable);
        }
        if (_tmp_2 == null) {
          _tmpIsAvailable = null;
        } else {
          _tmpIsAvailable = _tmp_2 != 0;
        }
        _item.setIsAvailable(_tmpIsAvailable);
        final Boolean _tmpOrderAhead;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOrderAhead)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOrderAhead);
        }
        if (_tmp_3 == null) {
          _tmpOrderAhead = null;
        } else {
          _tmpOrderAhead = _tmp_3 != 0;
        }
        _item.setOrderAhead(_tmpOrderAhead);
        final Boolean _tmpOrderNow;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOrderNow)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfOrderNow);
        }
        if (_tmp_4 == null) {
          _tmpOrderNow = null;
        } else {
          _tmpOrderNow = _tmp_4 != 0;
        }
        _item.setOrderNow(_tmpOrderNow);
        final Integer _tmpMaxOrderAmountInDollars;
        if (_cursor.isNull(_cursorIndexOfMaxOrderAmountInDollars)) {
          _tmpMaxOrderAmountInDollars = null;
        } else {
          _tmpMaxOrderAmountInDollars = _cursor.getInt(_cursorIndexOfMaxOrderAmountInDollars);
        }
        _item.setMaxOrderAmountInDollars(_tmpMaxOrderAmountInDollars);
        final Boolean _tmpUsesQrCode;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUsesQrCode)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUsesQrCode);
        }
        if (_tmp_5 == null) {
          _tmpUsesQrCode = null;
        } else {
          _tmpUsesQrCode = _tmp_5 != 0;
        }
        _item.setUsesQrCode(_tmpUsesQrCode);
        _result.add(_item);
      }
      // The list is empty when no stand with the requested productType has a menu in the listed
      // service types.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
