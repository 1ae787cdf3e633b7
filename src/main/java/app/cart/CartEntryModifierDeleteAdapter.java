/*
 * Gives Room the SQL and binding to delete one cart entry modifier by uuid. The uuid is read from
 * the entity passed to bind.
 */
package app.cart;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cart.model.CartEntryModifier;

class CartEntryModifierDeleteAdapter extends EntityDeletionOrUpdateAdapter<CartEntryModifier> {
  final CartEntryModifierDaoImpl dao;

  CartEntryModifierDeleteAdapter(CartEntryModifierDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  /**
   * Placeholder 1 is filled by bind. Because the query compares with =, a modifier whose uuid is
   * null deletes nothing.
   */
  public String createQuery() {
    return "DELETE FROM `cartEntryModifier` WHERE `uuid` = ?";
  }

  public void bind(SupportSQLiteStatement stmt, CartEntryModifier value) {
    if(value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }

  }
}
