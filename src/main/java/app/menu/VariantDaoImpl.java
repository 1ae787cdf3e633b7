/*
 * Writes lists of variants in one transaction and reads back all variants for an item. The read
 * path binds the item key into a pooled query, runs it through DBUtil, looks up every column index
 * once by name, then walks the cursor and passes 23 values to the Variant constructor in its
 * parameter order. The adapters and shared statement are built once in the constructor against the
 * given database and reused by every call.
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

import app.menu.model.Sale;
import app.menu.model.Variant;

import com.cynetor.vnorder.Converters;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the variant table. Queries read rows back into Variant objects, and the list-valued
 * columns go through Converters.
 */
public final class VariantDaoImpl implements VariantDao {
  /**
   * Every query and transaction in this DAO goes through this database, and the adapters are bound
   * to the same instance.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Variant> __insertionAdapterOfVariant;

  private final EntityDeletionOrUpdateAdapter<Variant> __deletionAdapterOfVariant;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VariantDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVariant = new VariantInsertionAdapter(this, __db);
    this.__deletionAdapterOfVariant = new VariantDeletionAdapter(this, __db);
    this.__preparedStmtOfDeleteAll = new VariantDeleteStatement(this, __db);
  }

  @Override
  public void insertVariants(final List<Variant> variants) {
    // Room throws here when called inside a suspending transaction, before any write starts.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the whole list back, so no partial set of variants is saved.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVariant.insert(variants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Variant> getVariantsByItem(final String itemUUID) {
    // IS rather than = lets a null itemUUID match rows whose itemUUID is NULL; with =, such a call
    // would return no rows.
    final String _sql = "SELECT * FROM variant WHERE itemUUID IS ?";
    // The query object comes from Room's pool, sized for one argument, and goes back to the pool
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemUUID);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false tells DBUtil not to copy the cursor, so rows are read from the live cursor,
    // which has to be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are resolved by name once, before the loop, so the column order of SELECT * does
      // not matter; a column missing from the result throws IllegalArgumentException instead of
      // reading the wrong field.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfItemUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "itemUUID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfInventoryState = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryState");
      final int _cursorIndexOfPriceInCents = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInCents");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceAfterThresholdInCents = CursorUtil.getColumnIndexOrThrow(_cursor, "priceAfterThresholdInCents");
      final int _cursorIndexOfDefaultQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultQuantity");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      final int _cursorIndexOfProductSKU = CursorUtil.getColumnIndexOrThrow(_cursor, "productSKU");
      final int _cursorIndexOfSaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "saleId");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfSaleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "saleIds");
      final int _cursorIndexOfGlobalItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalItemId");
      final int _cursorIndexOfEventUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "eventUUID");
      final int _cursorIndexOfOnHandQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "onHandQuantity");
      final int _cursorIndexOfPurchaseLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseLimit");
      final int _cursorIndexOfAvailableAt = CursorUtil.getColumnIndexOrThrow(_cursor, "availableAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfRedemptionStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionStartsAt");
      final int _cursorIndexOfSales = CursorUtil.getColumnIndexOrThrow(_cursor, "sales");
      // The list is presized from the row count; an item with no variants gives an empty list
      // rather than null.
      final List<Variant> _result = new ArrayList<Variant>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Variant _item;
        final String _tmpUuid;
        // String columns are read with getString directly, with no isNull check, unlike the
        // numeric columns below.
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpItemUUID;
        _tmpItemUUID = _cursor.getString(_cursorIndexOfItemUUID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final String _tmpEventName;
        _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        final String _tmpInventoryState;
        _tmpInventoryState = _cursor.getString(_cursorIndexOfInventoryState);
        final Integer _tmpPriceInCents;
        // Numeric columns test isNull first so a NULL value becomes a null Integer, which keeps a
        // missing price apart from a real one such as 0 cents.
        if (_cursor.isNull(_cursorIndexOfPriceInCents)) {
          _tmpPriceInCents = null;
        } else {
          _tmpPriceInCents = _cursor.getInt(_cursorIndexOfPriceInCents);
        }
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          // price alone is read as a double; the other price columns are read as integers.
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final Integer _tmpPriceAfterThresholdInCents;
        if (_cursor.isNull(_cursorIndexOfPriceAfterThresholdInCents)) {
          _tmpPriceAfterThresholdInCents = null;
        } else {
          _tmpPriceAfterThresholdInCents = _cursor.getInt(_cursorIndexOfPriceAfterThresholdInCents);
        }
        final Integer _tmpDefaultQuantity;
        if (_cursor.isNull(_cursorIndexOfDefaultQuantity)) {
          _tmpDefaultQuantity = null;
        } else {
          _tmpDefaultQuantity = _cursor.getInt(_cursorIndexOfDefaultQuantity);
        }
        final Boolean _tmpModifier;
        // The flag is read into a nullable Integer first, so a NULL column is still null after
        // conversion instead of becoming false.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfModifier);
        }
        // The flag is stored as 0/1; any non-zero value counts as true.
        _tmpModifier = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
        final String _tmpProductSKU;
        _tmpProductSKU = _cursor.getString(_cursorIndexOfProductSKU);
        final String _tmpSaleId;
        _tmpSaleId = _cursor.getString(_cursorIndexOfSaleId);
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        final List<String> _tmpSaleIds;
        final String _tmp_1;
        // saleIds lives in one text column and is rebuilt into a list by Converters.splitStrings,
        // which also receives the raw null when the column is NULL.
        _tmp_1 = _cursor.getString(_cursorIndexOfSaleIds);
        _tmpSaleIds = Converters.splitStrings(_tmp_1);
        final String _tmpGlobalItemId;
        _tmpGlobalItemId = _cursor.getString(_cursorIndexOfGlobalItemId);
        final String _tmpEventUUID;
        _tmpEventUUID = _cursor.getString(_cursorIndexOfEventUUID);
        final Integer _tmpOnHandQuantity;
        if (_cursor.isNull(_cursorIndexOfOnHandQuantity)) {
          _tmpOnHandQuantity = null;
        } else {
          _tmpOnHandQuantity = _cursor.getInt(_cursorIndexOfOnHandQuantity);
        }
        final Integer _tmpPurchaseLimit;
        if (_cursor.isNull(_cursorIndexOfPurchaseLimit)) {
          _tmpPurchaseLimit = null;
        } else {
          _tmpPurchaseLimit = _cursor.getInt(_cursorIndexOfPurchaseLimit);
        }
        final String _tmpAvailableAt;
        _tmpAvailableAt = _cursor.getString(_cursorIndexOfAvailableAt);
        final String _tmpExpiresAt;
        _tmpExpiresAt = _cursor.getString(_cursorIndexOfExpiresAt);
        final String _tmpRedemptionStartsAt;
        _tmpRedemptionStartsAt = _cursor.getString(_cursorIndexOfRedemptionStartsAt);
        final List<Sale> _tmpSales;
        final String _tmp_2;
        // sales is likewise one text column, decoded into Sale objects by
        // Converters.decodeOptions, so reading depends on rows having been written in that same
        // encoding.
        _tmp_2 = _cursor.getString(_cursorIndexOfSales);
        _tmpSales = Converters.decodeOptions(_tmp_2);
        // Arguments follow the Variant constructor's parameter order, not the order of the index
        // lookups above; a new column needs its index lookup, its read, and its place in this
        // call.
        _item = new Variant(_tmpUuid,_tmpItemUUID,_tmpName,_tmpCategoryName,_tmpEventName,_tmpInventoryState,_tmpPriceInCents,_tmpPrice,_tmpPriceAfterThresholdInCents,_tmpDefaultQuantity,_tmpModifier,_tmpProductSKU,_tmpSaleId,_tmpMerchantId,_tmpSaleIds,_tmpGlobalItemId,_tmpEventUUID,_tmpOnHandQuantity,_tmpPurchaseLimit,_tmpAvailableAt,_tmpExpiresAt,_tmpRedemptionStartsAt,_tmpSales);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on normal return and on
      // exception alike, so the query object is reused only once its results are no longer needed.
      _cursor.close();
      _statement.release();
    }
  }
}
