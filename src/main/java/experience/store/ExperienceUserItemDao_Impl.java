/*
 * Room DAO implementation for user items stored in experienceUserItem: the constructor builds one
 * insertion adapter, one deletion adapter and two shared delete statements over the same database,
 * and insertAll runs the insertion adapter inside a single transaction.
 */
package experience.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

import app.cart.model.UserItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExperienceUserItemDao_Impl implements ExperienceUserItemDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public ExperienceUserItemDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new ExperienceUserItemInsertionAdapter(this, database);
    this.deletionAdapter = new ExperienceUserItemDeletionAdapter(this, database);
    this.deleteByIdStatement = new DeleteExperienceUserItemByIdStatement(this, database);
    this.deleteAllStatement = new DeleteAllExperienceUserItemsStatement(this, database);
  }

  @Override
  public void insertAll(List<UserItem> userItems) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(userItems);
      // Reached only after every item was written; if insert throws, this is skipped and
      // endTransaction rolls back, so a failing list leaves no partial rows.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
