/*
 * Writes a Cart as one row of the cart table with INSERT OR REPLACE, so a row whose key already
 * exists is overwritten rather than rejected. Each placeholder index used in bind is the position
 * of its column in the query's column list. Adding, removing or moving a column means changing the
 * query and every later index together, or values land in the wrong columns.
 */
package app.cart;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cart.model.Cart;

@SuppressWarnings({"unchecked", "deprecation"})
class CartInsertAdapter extends EntityInsertionAdapter<Cart> {
  final CartDaoImpl daoImpl;

  CartInsertAdapter(CartDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `cart`(`uuid`,`email`,`paymentMethodNonce`,`menuUUID`,`orderUUID`,`seatLocationUUID`,`fulfillmentDate`,`fulfillmentSlot`,`webOrder`,`productType`,`firstName`,`lastName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  // Each field is checked before binding, so a missing value is stored as SQL NULL and never as a
  // string. The twelve indexes run in the same order as the columns named in createQuery.
  @Override
  public void bind(SupportSQLiteStatement stmt, Cart value) {
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getEmail());
    }
    if (value.getPaymentMethodNonce() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getPaymentMethodNonce());
    }
    if (value.getMenuUUID() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getMenuUUID());
    }
    if (value.getOrderUUID() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getOrderUUID());
    }
    if (value.getSeatLocationUUID() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getSeatLocationUUID());
    }
    if (value.getFulfillmentDate() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getFulfillmentDate());
    }
    if (value.getFulfillmentSlot() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getFulfillmentSlot());
    }
    // SQLite has no boolean type, so webOrder is stored as an integer. True becomes 1, false
    // becomes 0, and null stays NULL, which keeps all three states apart in the table.
    final Integer _tmp;
    if (value.getWebOrder() == null) {
      _tmp = null;
    } else {
      _tmp = value.getWebOrder() ? 1 : 0;
    }
    if (_tmp == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, _tmp);
    }
    if (value.getProductType() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getProductType());
    }
    if (value.getFirstName() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getFirstName());
    }
    if (value.getLastName() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getLastName());
    }
  }
}
