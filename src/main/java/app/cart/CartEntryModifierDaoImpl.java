/*
 * Implements CartEntryModifierDao on a Room database. The constructor builds an insert adapter, a
 * delete adapter and two shared delete statements against the same database. insert, the only
 * interface method, writes one modifier through the INSERT OR REPLACE adapter inside its own
 * transaction.
 */
package app.cart;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.cart.model.CartEntryModifier;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartEntryModifierDaoImpl implements CartEntryModifierDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCartEntryModifier;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCartEntryModifier;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CartEntryModifierDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartEntryModifier = new CartEntryModifierInsertAdapter(this, __db);
    this.__deletionAdapterOfCartEntryModifier = new CartEntryModifierDeleteAdapter(this, __db);
    this.__preparedStmtOfDeleteByUuid = new CartEntryModifierDeleteByUuidStatement(this, __db);
    this.__preparedStmtOfDeleteAll = new CartEntryModifierDeleteAllStatement(this, __db);
  }

  @Override
  public void insert(final CartEntryModifier cartEntryModifier) {
    // Throws when called inside a coroutine Room transaction on this thread, where a blocking call
    // does not belong.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartEntryModifier.insert(cartEntryModifier);
      // Without this call, endTransaction would roll the insert back. An exception from insert
      // skips it, so a failed write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
