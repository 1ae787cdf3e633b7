/*
 * Shared Room statement that deletes cart entries by uuid. The caller binds argument 1, and the IS
 * comparison lets a null argument match null uuids.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CartEntryDeleteByUuidStatement extends SharedSQLiteStatement {
  final CartEntryDaoImpl dao;

  CartEntryDeleteByUuidStatement(CartEntryDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  public String createQuery() {
    return "DELETE FROM cartEntry WHERE uuid IS ?";
  }
}
