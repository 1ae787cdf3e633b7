/*
 * Reusable Room statement that removes every row from the experienceUserItem table; it binds no
 * arguments, so running it empties the table.
 */
package experience.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllExperienceUserItemsStatement extends SharedSQLiteStatement {
  final ExperienceUserItemDao_Impl dao;

  DeleteAllExperienceUserItemsStatement(ExperienceUserItemDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM experienceUserItem";
  }
}
