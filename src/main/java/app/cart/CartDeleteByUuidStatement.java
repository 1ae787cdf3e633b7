/*
 * Holds a reusable Room statement that deletes cart rows by uuid. The caller binds placeholder 1,
 * and IS (unlike =) also matches rows when NULL is bound.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
class CartDeleteByUuidStatement extends SharedSQLiteStatement {
  final CartDaoImpl daoImpl;

  CartDeleteByUuidStatement(CartDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM cart WHERE uuid IS ?";
    return _query;
  }
}
