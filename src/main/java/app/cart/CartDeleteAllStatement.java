/*
 * Holds a reusable Room statement that removes every row of the cart table; it has no
 * placeholders, so nothing is bound before it runs.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
class CartDeleteAllStatement extends SharedSQLiteStatement {
  final CartDaoImpl daoImpl;

  CartDeleteAllStatement(CartDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM cart";
    return _query;
  }
}
