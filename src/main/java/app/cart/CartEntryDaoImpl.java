/*
 * Implements CartEntryDao against a Room database with blocking calls. insert hands the entity to
 * an INSERT OR REPLACE adapter. deleteByUuid borrows a shared DELETE ... WHERE uuid IS ?
 * statement, binds the id and runs it. Each call opens its own transaction and marks it successful
 * only after the write returns. Each ends the transaction in finally, so a thrown exception rolls
 * the write back.
 */
package app.cart;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cart.model.CartEntry;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartEntryDaoImpl implements CartEntryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter insertionAdapterOfCartEntry;

  private final EntityDeletionOrUpdateAdapter deletionAdapterOfCartEntry;

  private final SharedSQLiteStatement deleteStatementOfCartEntryUUID;

  private final SharedSQLiteStatement deleteAllStatement;

  public CartEntryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfCartEntry = new CartEntryInsertAdapter(this, __db);
    this.deletionAdapterOfCartEntry = new CartEntryDeleteAdapter(this, __db);
    this.deleteStatementOfCartEntryUUID = new CartEntryDeleteByUuidStatement(this, __db);
    this.deleteAllStatement = new CartEntryDeleteAllStatement(this, __db);
  }

  public void insert(final CartEntry cartEntry) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();

    try {
      this.insertionAdapterOfCartEntry.insert(cartEntry);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }

  }

  public void deleteByUuid(String cartEntryUUID) {
    this.__db.assertNotSuspendingTransaction();
    // acquire hands out a reusable compiled statement. It must be given back by release in the
    // finally block below so later callers can reuse it.
    SupportSQLiteStatement _stmt = this.deleteStatementOfCartEntryUUID.acquire();
    // A null id binds SQL NULL. With the IS comparison, it then deletes rows whose uuid is null
    // rather than matching nothing.
    if(cartEntryUUID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, cartEntryUUID);
    }

    this.__db.beginTransaction();

    try {
      // The returned count of deleted rows is discarded, so deleting an unknown id is not an
      // error.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Released after endTransaction so the statement goes back for reuse even when execution
      // throws.
      this.deleteStatementOfCartEntryUUID.release(_stmt);
    }

  }
}
