/*
 * Implements MetadataDao by running the insertion adapter inside a Room transaction, so a list of
 * item modifiers is written all or nothing. The constructor builds the adapters and the shared
 * statement against the given database, each holding a back-reference to this DAO.
 */
package app.menu;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.menu.model.ItemModifier;

import java.util.List;

public final class MetadataDaoImpl implements MetadataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ItemModifier> __insertionAdapterOfItemModifier;

  private final EntityDeletionOrUpdateAdapter<ItemModifier> __deletionAdapterOfItemModifier;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MetadataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemModifier = new MetadataInsertionAdapter(this, __db);
    this.__deletionAdapterOfItemModifier = new MetadataDeletionAdapter(this, __db);
    this.__preparedStmtOfDeleteAll = new MetadataDeleteAllStatement(this, __db);
  }

  @Override
  public void insertAll(final List<ItemModifier> metadata) {
    // Room throws here when called inside a suspending transaction; if insert throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the whole
    // list back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemModifier.insert(metadata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
