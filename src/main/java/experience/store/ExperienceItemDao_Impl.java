/*
 * Room DAO implementation for experience items: the constructor builds one insertion adapter, one
 * deletion adapter and two shared delete statements over the same database, and insertAll runs the
 * insertion adapter inside a single transaction.
 */
package experience.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

import experience.model.ExperienceItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExperienceItemDao_Impl implements ExperienceItemDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public ExperienceItemDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new ExperienceItemInsertionAdapter(this, database);
    this.deletionAdapter = new ExperienceItemDeletionAdapter(this, database);
    this.deleteByIdStatement = new DeleteExperienceItemByIdStatement(this, database);
    this.deleteAllStatement = new DeleteAllExperienceItemsStatement(this, database);
  }

  @Override
  public void insertAll(List<ExperienceItem> experienceItems) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(experienceItems);
      // Reached only after every item was written; if insert throws, this is skipped and
      // endTransaction rolls back the whole list, so none of its items is kept.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
