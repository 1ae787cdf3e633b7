/*
 * Stores a cart row through Room. The constructor builds an insertion adapter, a deletion adapter
 * and two shared delete statements, all tied to the same database. insert runs the insertion
 * adapter inside a transaction that commits only if the write returns normally.
 */
package app.cart;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.cart.model.Cart;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartDaoImpl implements CartDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCart;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCart;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CartDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCart = new CartInsertAdapter(this, __db);
    this.__deletionAdapterOfCart = new CartDeleteAdapter(this, __db);
    this.__preparedStmtOfDeleteByUuid = new CartDeleteByUuidStatement(this, __db);
    this.__preparedStmtOfDeleteAll = new CartDeleteAllStatement(this, __db);
  }

  @Override
  public void insert(final Cart cart) {
    // Throws if this thread is inside a coroutine-based Room transaction, where this blocking call
    // must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCart.insert(cart);
      // Marking success before endTransaction makes the insert commit. If insert throws, this line
      // is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
