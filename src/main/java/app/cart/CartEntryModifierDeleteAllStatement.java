/*
 * Shared Room statement that empties the cartEntryModifier table. It takes no arguments, so it can
 * run straight after acquire.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CartEntryModifierDeleteAllStatement extends SharedSQLiteStatement {
  final CartEntryModifierDaoImpl dao;

  CartEntryModifierDeleteAllStatement(CartEntryModifierDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  public String createQuery() {
    return "DELETE FROM cartEntryModifier";
  }
}
