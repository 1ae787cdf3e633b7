/*
 * Shared Room statement that deletes cart entry modifiers by uuid. The caller binds argument 1,
 * and through IS a null argument matches rows with a null uuid.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CartEntryModifierDeleteByUuidStatement extends SharedSQLiteStatement {
  final CartEntryModifierDaoImpl dao;

  CartEntryModifierDeleteByUuidStatement(CartEntryModifierDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  public String createQuery() {
    return "DELETE FROM cartEntryModifier WHERE uuid IS ?";
  }
}
