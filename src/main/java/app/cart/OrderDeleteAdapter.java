/*
 * Deletes one order row, matched by the Order's uuid, through Room's deletion adapter.
 */
package app.cart;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cart.model.Order;

@SuppressWarnings({"unchecked", "deprecation"})
class OrderDeleteAdapter extends EntityDeletionOrUpdateAdapter<Order> {
  final OrderDaoImpl daoImpl;

  OrderDeleteAdapter(OrderDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `order` WHERE `uuid` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Order value) {
    // A null uuid binds NULL. Since `uuid = NULL` is never true in SQL, an Order without a uuid
    // deletes nothing.
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
  }
}
