/*
 * Shared Room statement that removes every row of the cartEntry table. It has no parameters, so
 * nothing needs binding before it runs.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CartEntryDeleteAllStatement extends SharedSQLiteStatement {
  final CartEntryDaoImpl dao;

  CartEntryDeleteAllStatement(CartEntryDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  public String createQuery() {
    return "DELETE FROM cartEntry";
  }
}
