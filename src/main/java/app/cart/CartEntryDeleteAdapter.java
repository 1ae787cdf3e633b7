/*
 * Supplies Room with the SQL and binding to delete one cart entry by its uuid. createQuery gives a
 * statement with one placeholder, and bind fills it from the entity.
 */
package app.cart;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cart.model.CartEntry;

class CartEntryDeleteAdapter extends EntityDeletionOrUpdateAdapter<CartEntry> {
  final CartEntryDaoImpl dao;

  CartEntryDeleteAdapter(CartEntryDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  /**
   * This query compares with =, unlike the IS query. An entity with a null uuid therefore matches
   * no row.
   */
  public String createQuery() {
    return "DELETE FROM `cartEntry` WHERE `uuid` = ?";
  }

  public void bind(SupportSQLiteStatement stmt, CartEntry value) {
    if(value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }

  }
}
