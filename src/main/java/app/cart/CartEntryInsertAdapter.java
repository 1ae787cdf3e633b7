/*
 * Maps a CartEntry onto Room's insert statement. createQuery lists six columns and bind fills
 * placeholders 1 to 6 in the same order, so the column list and the bind indexes must change
 * together.
 */
package app.cart;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cart.model.CartEntry;

class CartEntryInsertAdapter extends EntityInsertionAdapter<CartEntry> {
  final CartEntryDaoImpl dao;

  CartEntryInsertAdapter(CartEntryDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  /**
   * OR REPLACE means a row that conflicts on a unique or primary key is deleted and this one is
   * written in its place.
   */
  public String createQuery() {
    return "INSERT OR REPLACE INTO `cartEntry`(`uuid`,`cartUUID`,`itemUUID`,`quantity`,`itemID`,`saleID`) VALUES (?,?,?,?,?,?)";
  }

  /**
   * Each nullable field binds SQL NULL when it is absent, instead of passing null to a typed bind.
   */
  public void bind(SupportSQLiteStatement stmt, CartEntry value) {
    if(value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }

    if(value.getCartUUID() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCartUUID());
    }

    if(value.getItemUUID() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getItemUUID());
    }

    if(value.getQuantity() == null) {
      stmt.bindNull(4);
    } else {
      // The Integer quantity is unboxed and widened to long because SQLite binds integers as
      // 64-bit values. For example, 3 binds as 3L.
      stmt.bindLong(4, (long)value.getQuantity().intValue());
    }

    if(value.getItemID() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getItemID());
    }

    if(value.getSaleID() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getSaleID());
    }

  }
}
