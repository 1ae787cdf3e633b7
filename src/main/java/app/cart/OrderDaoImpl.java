/*
 * Reads and writes Order rows through Room, and saves a Cart into the cart table. The constructor
 * builds insertion and deletion adapters and two shared statements against one RoomDatabase.
 * insert and insertAll go through the insertion adapter inside a transaction, getAll maps each row
 * of the order table back to an Order, and submitCart hands a prepared Cart to the database's
 * CartDao. Column names read in getAll must match those written by OrderInsertAdapter, and each
 * stored list or object is decoded with the Converters method paired with its encoder.
 */
package app.cart;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cynetor.vnorder.Converters;

import app.cart.model.Cart;
import app.cart.model.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for Order rows. The adapters and shared statements are built once per instance and
 * reused on every call against the same database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDaoImpl implements OrderDao {
  // The one database that every adapter and statement below is bound to. submitCart also casts it
  // to reach the cart DAO.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement for each Order passed to insert or insertAll.
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  private final EntityDeletionOrUpdateAdapter<Order> __deletionAdapterOfOrder;

  // The shared statements are compiled once and reused on later calls rather than prepared again
  // each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Each helper gets this DAO and the same database, so all of them run against the one database
  // this instance was built with.
  public OrderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new OrderInsertAdapter(this, __db);
    this.__deletionAdapterOfOrder = new OrderDeleteAdapter(this, __db);
    this.__preparedStmtOfDeleteByUuid = new OrderDeleteByUuidStatement(this, __db);
    this.__preparedStmtOfDeleteAll = new OrderDeleteAllStatement(this, __db);
  }

  // Writes every Order in the list inside one transaction. If any insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back, so no part of the list is
  // kept. An empty list commits a transaction with no rows.
  @Override
  public void insertAll(final List<? extends Order> order3) {
    // Fails fast when the current thread is inside a suspending transaction, where a blocking call
    // like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrder.insert(order3);
      // Reached only when the insert returned normally. Marking success here is what lets
      // endTransaction commit instead of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is always closed, and it rolls
      // back when the success mark was never set.
      __db.endTransaction();
    }
  }

  // Uses the same transaction pattern as insertAll for a single Order. Because the adapter uses
  // INSERT OR REPLACE, an Order whose key matches an existing row replaces that row.
  @Override
  public void insert(final Order order3) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrder.insert(order3);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row of the order table as a new Order, in the order the cursor yields them. An
  // empty table gives an empty list, not null.
  @Override
  public List<Order> getAll() {
    // The table name is quoted because ORDER is an SQL keyword, and an unquoted order would not
    // parse.
    final String _sql = "SELECT * FROM 'order'";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query against the database. The cursor and the acquired statement must both be
    // freed afterwards, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // here, before any row is read, instead of giving wrong data partway through. These names
      // must match the columns written by OrderInsertAdapter.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "userUUID");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceledAt");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
      final int _cursorIndexOfRefundedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundedAt");
      final int _cursorIndexOfUserRefundable = CursorUtil.getColumnIndexOrThrow(_cursor, "userRefundable");
      final int _cursorIndexOfLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFour");
      final int _cursorIndexOfCreditCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardType");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfQrCodeData = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeData");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfMenuUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "menuUUID");
      final int _cursorIndexOfStandUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "standUUID");
      final int _cursorIndexOfStandName = CursorUtil.getColumnIndexOrThrow(_cursor, "standName");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStateDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stateDescription");
      final int _cursorIndexOfStateDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateDisplayName");
      final int _cursorIndexOfStateImage = CursorUtil.getColumnIndexOrThrow(_cursor, "stateImage");
      final int _cursorIndexOfStateInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "stateInstructions");
      final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfTotalAmountInCents = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmountInCents");
      final int _cursorIndexOfTaxAmountInCents = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmountInCents");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfUsesQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "usesQrCode");
      final int _cursorIndexOfFulfillmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillmentDate");
      final int _cursorIndexOfFulfillmentSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "fulfillmentSlot");
      final int _cursorIndexOfItemNames = CursorUtil.getColumnIndexOrThrow(_cursor, "itemNames");
      final int _cursorIndexOfOrderName = CursorUtil.getColumnIndexOrThrow(_cursor, "orderName");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfExperienceItems = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceItems");
      final int _cursorIndexOfUserItems = CursorUtil.getColumnIndexOrThrow(_cursor, "userItems");
      final int _cursorIndexOfSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "seat");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      // Sized by the row count, so the list does not have to grow while it is filled.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // The cursor starts before the first row and moveToNext returns false after the last, so
      // each row is visited exactly once.
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        final String _tmpUuid;
        // String columns are read with getString and passed straight to the setter, with no
        // separate NULL check.
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserUUID;
        _tmpUserUUID = _cursor.getString(_cursorIndexOfUserUUID);
        _item.setUserUUID(_tmpUserUUID);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpCanceledAt;
        _tmpCanceledAt = _cursor.getString(_cursorIndexOfCanceledAt);
        _item.setCanceledAt(_tmpCanceledAt);
        final String _tmpCompletedAt;
        _tmpCompletedAt = _cursor.getString(_cursorIndexOfCompletedAt);
        _item.setCompletedAt(_tmpCompletedAt);
        final String _tmpRefundedAt;
        _tmpRefundedAt = _cursor.getString(_cursorIndexOfRefundedAt);
        _item.setRefundedAt(_tmpRefundedAt);
        final String _tmpUserRefundable;
        _tmpUserRefundable = _cursor.getString(_cursorIndexOfUserRefundable);
        _item.setUserRefundable(_tmpUserRefundable);
        final String _tmpLastFour;
        _tmpLastFour = _cursor.getString(_cursorIndexOfLastFour);
        _item.setLastFour(_tmpLastFour);
        final String _tmpCreditCardType;
        _tmpCreditCardType = _cursor.getString(_cursorIndexOfCreditCardType);
        _item.setCreditCardType(_tmpCreditCardType);
        final Integer _tmpItemCount;
        // Numeric columns are checked with isNull first because getInt returns a primitive and
        // cannot report NULL. Without the check, an unknown item count would come back as a number
        // instead of null.
        if (_cursor.isNull(_cursorIndexOfItemCount)) {
          _tmpItemCount = null;
        } else {
          _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        }
        _item.setItemCount(_tmpItemCount);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final String _tmpQrCodeData;
        _tmpQrCodeData = _cursor.getString(_cursorIndexOfQrCodeData);
        _item.setQrCodeData(_tmpQrCodeData);
        final String _tmpServiceType;
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        _item.setServiceType(_tmpServiceType);
        final String _tmpMenuUUID;
        _tmpMenuUUID = _cursor.getString(_cursorIndexOfMenuUUID);
        _item.setMenuUUID(_tmpMenuUUID);
        final String _tmpStandUUID;
        _tmpStandUUID = _cursor.getString(_cursorIndexOfStandUUID);
        _item.setStandUUID(_tmpStandUUID);
        final String _tmpStandName;
        _tmpStandName = _cursor.getString(_cursorIndexOfStandName);
        _item.setStandName(_tmpStandName);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpStateDescription;
        _tmpStateDescription = _cursor.getString(_cursorIndexOfStateDescription);
        _item.setStateDescription(_tmpStateDescription);
        final String _tmpStateDisplayName;
        _tmpStateDisplayName = _cursor.getString(_cursorIndexOfStateDisplayName);
        _item.setStateDisplayName(_tmpStateDisplayName);
        final List<String> _tmpStateImage;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStateImage);
        // stateImage is stored as one string. splitStrings turns it back into a list and must read
        // exactly the format that joinStrings writes in OrderInsertAdapter.
        _tmpStateImage = Converters.splitStrings(_tmp);
        _item.setStateImage(_tmpStateImage);
        final String _tmpStateInstructions;
        _tmpStateInstructions = _cursor.getString(_cursorIndexOfStateInstructions);
        _item.setStateInstructions(_tmpStateInstructions);
        final Double _tmpSubtotal;
        // Money amounts are read as Double with the same NULL check, so a missing subtotal stays
        // null rather than becoming 0.0.
        if (_cursor.isNull(_cursorIndexOfSubtotal)) {
          _tmpSubtotal = null;
        } else {
          _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
        }
        _item.setSubtotal(_tmpSubtotal);
        final Double _tmpTaxRate;
        if (_cursor.isNull(_cursorIndexOfTaxRate)) {
          _tmpTaxRate = null;
        } else {
          _tmpTaxRate = _cursor.getDouble(_cursorIndexOfTaxRate);
        }
        _item.setTaxRate(_tmpTaxRate);
        final Double _tmpTip;
        if (_cursor.isNull(_cursorIndexOfTip)) {
          _tmpTip = null;
        } else {
          _tmpTip = _cursor.getDouble(_cursorIndexOfTip);
        }
        _item.setTip(_tmpTip);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final Integer _tmpTotalAmountInCents;
        if (_cursor.isNull(_cursorIndexOfTotalAmountInCents)) {
          _tmpTotalAmountInCents = null;
        } else {
          // Cent amounts are whole numbers: they are written with bindLong and read back here with
          // getInt.
          _tmpTotalAmountInCents = _cursor.getInt(_cursorIndexOfTotalAmountInCents);
        }
        _item.setTotalAmountInCents(_tmpTotalAmountInCents);
        final Integer _tmpTaxAmountInCents;
        if (_cursor.isNull(_cursorIndexOfTaxAmountInCents)) {
          _tmpTaxAmountInCents = null;
        } else {
          _tmpTaxAmountInCents = _cursor.getInt(_cursorIndexOfTaxAmountInCents);
        }
        _item.setTaxAmountInCents(_tmpTaxAmountInCents);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpUserEmail;
        _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        _item.setUserEmail(_tmpUserEmail);
        final Boolean _tmpUsesQrCode;
        final Integer _tmp_1;
        // usesQrCode is read as an integer and then turned into a Boolean. NULL stays null, 0
        // becomes false and any other value becomes true, so a stored 1 gives true.
        if (_cursor.isNull(_cursorIndexOfUsesQrCode)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUsesQrCode);
        }
        if (_tmp_1 == null) {
          _tmpUsesQrCode = null;
        } else {
          _tmpUsesQrCode = _tmp_1 != 0;
        }
        _item.setUsesQrCode(_tmpUsesQrCode);
        final String _tmpFulfillmentDate;
        _tmpFulfillmentDate = _cursor.getString(_cursorIndexOfFulfillmentDate);
        _item.setFulfillmentDate(_tmpFulfillmentDate);
        final String _tmpFulfillmentSlot;
        _tmpFulfillmentSlot = _cursor.getString(_cursorIndexOfFulfillmentSlot);
        _item.setFulfillmentSlot(_tmpFulfillmentSlot);
        final List<String> _tmpItemNames;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfItemNames);
        // itemNames uses the same splitStrings and joinStrings pairing as stateImage.
        _tmpItemNames = Converters.splitStrings(_tmp_2);
        _item.setItemNames(_tmpItemNames);
        final String _tmpOrderName;
        _tmpOrderName = _cursor.getString(_cursorIndexOfOrderName);
        _item.setOrderName(_tmpOrderName);
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        _item.setQuantity(_tmpQuantity);
        final String _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        _item.setOrderNumber(_tmpOrderNumber);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfExperienceItems);
        // experienceItems, userItems and seat are each stored as one encoded string.
        // decodeEntries, decodeItems and decodeRecord must read exactly what encodeEntries,
        // encodeItems and encodeRecord wrote, or rows that were saved earlier will not load back
        // correctly.
        _item.setExperienceItems(Converters.decodeEntries(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUserItems);
        _item.setUserItems(Converters.decodeItems(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfSeat);
        _item.setSeat(Converters.decodeRecord(_tmp_5));
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        _result.add(_item);
      }
      // The return happens inside try, so the finally block still closes the cursor and releases
      // the statement.
      return _result;
    } finally {
      // Closing the cursor frees what it holds. Releasing hands the RoomSQLiteQuery back to Room
      // for reuse, so the statement must not be touched after this.
      _cursor.close();
      _statement.release();
    }
  }

  // Saves a Cart into the cart table through the database's CartDao, whose REPLACE strategy
  // overwrites a conflicting row. The database given to the constructor must be the app's own
  // database class, because the call casts it to reach cartDao, and any other RoomDatabase throws
  // ClassCastException here.
  @Override
  public void submitCart(final Cart cart) {
    // The cart table keys a row by its uuid and wants a last name: a cart without them is kept under its order's uuid,
    // with an empty last name.
    final Cart row = cart.copy(cart.getOrderContext());
    // For example, a cart with a null uuid and orderUUID o-7 is saved under o-7. If orderUUID is
    // also null, the uuid stays null.
    if (row.getUuid() == null) {
      row.setUuid(row.getOrderUUID());
    }
    if (row.getLastName() == null) {
      row.setLastName("");
    }
    ((com.cynetor.vnorder.CyneTorDatabase) __db).cartDao().insert(row);
  }
}
