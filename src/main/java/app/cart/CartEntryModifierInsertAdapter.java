/*
 * Turns a CartEntryModifier into a row of the INSERT OR REPLACE statement. The four columns in
 * createQuery line up with bind indexes 1 to 4, so both must change together.
 */
package app.cart;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cart.model.CartEntryModifier;

class CartEntryModifierInsertAdapter extends EntityInsertionAdapter<CartEntryModifier> {
  final CartEntryModifierDaoImpl dao;

  CartEntryModifierInsertAdapter(CartEntryModifierDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  public String createQuery() {
    return "INSERT OR REPLACE INTO `cartEntryModifier`(`uuid`,`cartEntryUUID`,`itemUUID`,`quantity`) VALUES (?,?,?,?)";
  }

  /**
   * Null fields bind SQL NULL. A conflicting row is replaced whole, so a null here overwrites the
   * stored value.
   */
  public void bind(SupportSQLiteStatement stmt, CartEntryModifier value) {
    if(value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }

    if(value.getCartEntryUUID() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCartEntryUUID());
    }

    if(value.getItemUUID() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getItemUUID());
    }

    if(value.getQuantity() == null) {
      stmt.bindNull(4);
    } else {
      // Quantity is unboxed and widened to long. For example, Integer 2 binds as 2L.
      stmt.bindLong(4, (long)value.getQuantity().intValue());
    }

  }
}
