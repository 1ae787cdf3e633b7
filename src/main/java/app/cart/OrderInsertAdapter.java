/*
 * Turns one Order into the 43 bound values of an insert into the order table, for OrderDaoImpl's
 * insert and insertAll. Scalar fields bind directly, Booleans become 1 or 0, and list or object
 * fields are flattened to strings with Converters before binding. A null field or a null converter
 * result always binds SQL NULL. getAll in OrderDaoImpl reads these columns back by name, so a
 * column added here must also be read there.
 */
package app.cart;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynetor.vnorder.Converters;

import app.cart.model.Order;

/**
 * Maps one Order onto one row of the `order` table. Because the statement is INSERT OR REPLACE, a
 * row whose key conflicts is overwritten rather than rejected.
 */
@SuppressWarnings({"unchecked", "deprecation"})
class OrderInsertAdapter extends EntityInsertionAdapter<Order> {
  final OrderDaoImpl daoImpl;

  OrderInsertAdapter(OrderDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // The 43 columns and 43 placeholders are matched by position: index 1 is uuid and index 43 is
    // email. Each bind call below uses its column's position in this list, so inserting a column
    // in the middle shifts every later index.
    return "INSERT OR REPLACE INTO `order`(`uuid`,`id`,`userUUID`,`createdAt`,`canceledAt`,`completedAt`,`refundedAt`,`userRefundable`,`lastFour`,`creditCardType`,`itemCount`,`productType`,`qrCodeData`,`serviceType`,`menuUUID`,`standUUID`,`standName`,`state`,`stateDescription`,`stateDisplayName`,`stateImage`,`stateInstructions`,`subtotal`,`taxRate`,`tip`,`total`,`totalAmountInCents`,`taxAmountInCents`,`userName`,`userEmail`,`usesQrCode`,`fulfillmentDate`,`fulfillmentSlot`,`itemNames`,`orderName`,`quantity`,`orderNumber`,`experienceItems`,`userItems`,`seat`,`firstName`,`lastName`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  // Fields are bound in column order. Each one is checked for null first, so a missing value is
  // stored as NULL rather than as a default.
  @Override
  public void bind(SupportSQLiteStatement stmt, Order value) {
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
    if (value.getId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getId());
    }
    if (value.getUserUUID() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getUserUUID());
    }
    if (value.getCreatedAt() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getCreatedAt());
    }
    if (value.getCanceledAt() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getCanceledAt());
    }
    if (value.getCompletedAt() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getCompletedAt());
    }
    if (value.getRefundedAt() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getRefundedAt());
    }
    if (value.getUserRefundable() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getUserRefundable());
    }
    if (value.getLastFour() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getLastFour());
    }
    if (value.getCreditCardType() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getCreditCardType());
    }
    // Integer fields go through bindLong, which widens them to long. getAll reads them back with
    // getInt.
    if (value.getItemCount() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, value.getItemCount());
    }
    if (value.getProductType() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getProductType());
    }
    if (value.getQrCodeData() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getQrCodeData());
    }
    if (value.getServiceType() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getServiceType());
    }
    if (value.getMenuUUID() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getMenuUUID());
    }
    if (value.getStandUUID() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getStandUUID());
    }
    if (value.getStandName() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getStandName());
    }
    if (value.getState() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getState());
    }
    if (value.getStateDescription() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getStateDescription());
    }
    if (value.getStateDisplayName() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getStateDisplayName());
    }
    // stateImage is a list, so joinStrings folds it into one string, and the column gets NULL if
    // that returns null. splitStrings in getAll must undo this exact format.
    final String _tmp = Converters.joinStrings(value.getStateImage());
    if (_tmp == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, _tmp);
    }
    if (value.getStateInstructions() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getStateInstructions());
    }
    if (value.getSubtotal() == null) {
      // Amounts are bound as doubles. For example, a subtotal of 12.5 is stored as 12.5, and a
      // null subtotal stays NULL rather than 0.0.
      stmt.bindNull(23);
    } else {
      stmt.bindDouble(23, value.getSubtotal());
    }
    if (value.getTaxRate() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindDouble(24, value.getTaxRate());
    }
    if (value.getTip() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindDouble(25, value.getTip());
    }
    if (value.getTotal() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindDouble(26, value.getTotal());
    }
    if (value.getTotalAmountInCents() == null) {
      // Cent amounts are whole numbers and bind as integers, unlike the double totals above.
      stmt.bindNull(27);
    } else {
      stmt.bindLong(27, value.getTotalAmountInCents());
    }
    if (value.getTaxAmountInCents() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindLong(28, value.getTaxAmountInCents());
    }
    if (value.getUserName() == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindString(29, value.getUserName());
    }
    if (value.getUserEmail() == null) {
      stmt.bindNull(30);
    } else {
      stmt.bindString(30, value.getUserEmail());
    }
    // SQLite has no boolean type, so usesQrCode is stored as 1 for true, 0 for false and NULL when
    // unset. getAll turns any nonzero value back into true.
    final Integer _tmp_1;
    if (value.getUsesQrCode() == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = value.getUsesQrCode() ? 1 : 0;
    }
    if (_tmp_1 == null) {
      stmt.bindNull(31);
    } else {
      stmt.bindLong(31, _tmp_1);
    }
    if (value.getFulfillmentDate() == null) {
      stmt.bindNull(32);
    } else {
      stmt.bindString(32, value.getFulfillmentDate());
    }
    if (value.getFulfillmentSlot() == null) {
      stmt.bindNull(33);
    } else {
      stmt.bindString(33, value.getFulfillmentSlot());
    }
    // itemNames uses the same joinStrings format as stateImage.
    final String _tmp_2 = Converters.joinStrings(value.getItemNames());
    if (_tmp_2 == null) {
      stmt.bindNull(34);
    } else {
      stmt.bindString(34, _tmp_2);
    }
    if (value.getOrderName() == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindString(35, value.getOrderName());
    }
    if (value.getQuantity() == null) {
      stmt.bindNull(36);
    } else {
      stmt.bindLong(36, value.getQuantity());
    }
    if (value.getOrderNumber() == null) {
      stmt.bindNull(37);
    } else {
      stmt.bindString(37, value.getOrderNumber());
    }
    // experienceItems, userItems and seat are each stored as one encoded string. Every encoder
    // here is matched by a decoder in getAll, so changing a format breaks the reading of rows that
    // are already saved.
    final String _tmp_3 = Converters.encodeEntries(value.getExperienceItems());
    if (_tmp_3 == null) {
      stmt.bindNull(38);
    } else {
      stmt.bindString(38, _tmp_3);
    }
    final String _tmp_4 = Converters.encodeItems(value.getUserItems());
    if (_tmp_4 == null) {
      stmt.bindNull(39);
    } else {
      stmt.bindString(39, _tmp_4);
    }
    final String _tmp_5 = Converters.encodeRecord(value.getSeat());
    if (_tmp_5 == null) {
      stmt.bindNull(40);
    } else {
      stmt.bindString(40, _tmp_5);
    }
    if (value.getFirstName() == null) {
      stmt.bindNull(41);
    } else {
      stmt.bindString(41, value.getFirstName());
    }
    if (value.getLastName() == null) {
      stmt.bindNull(42);
    } else {
      stmt.bindString(42, value.getLastName());
    }
    // email closes the list at index 43, matching the 43rd placeholder in createQuery.
    if (value.getEmail() == null) {
      stmt.bindNull(43);
    } else {
      stmt.bindString(43, value.getEmail());
    }
  }
}
