/*
 * Holds a reusable Room statement that clears the order table. The name is quoted because ORDER is
 * an SQL keyword, and no binding is needed.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
class OrderDeleteAllStatement extends SharedSQLiteStatement {
  final OrderDaoImpl daoImpl;

  OrderDeleteAllStatement(OrderDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM 'order'";
    return _query;
  }
}
