/*
 * Deletes one cart row, matched by the uuid of the Cart it is given, through Room's deletion
 * adapter.
 */
package app.cart;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cart.model.Cart;

@SuppressWarnings({"unchecked", "deprecation"})
class CartDeleteAdapter extends EntityDeletionOrUpdateAdapter<Cart> {
  final CartDaoImpl daoImpl;

  CartDeleteAdapter(CartDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `cart` WHERE `uuid` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Cart value) {
    // A null uuid binds NULL. Since `uuid = NULL` is never true in SQL, a Cart without a uuid
    // deletes no row.
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
  }
}
