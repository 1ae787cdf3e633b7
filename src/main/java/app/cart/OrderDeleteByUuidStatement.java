/*
 * Holds a reusable statement that deletes order rows by uuid. The caller binds placeholder 1, and
 * IS also matches rows when NULL is bound.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
class OrderDeleteByUuidStatement extends SharedSQLiteStatement {
  final OrderDaoImpl daoImpl;

  OrderDeleteByUuidStatement(OrderDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM 'order' WHERE uuid IS ?";
    return _query;
  }
}
