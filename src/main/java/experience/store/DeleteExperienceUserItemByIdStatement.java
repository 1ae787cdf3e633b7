/*
 * Reusable Room statement deleting experienceUserItem rows by uuid; because it compares with IS,
 * binding null deletes rows whose uuid is NULL.
 */
package experience.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteExperienceUserItemByIdStatement extends SharedSQLiteStatement {
  final ExperienceUserItemDao_Impl dao;

  DeleteExperienceUserItemByIdStatement(ExperienceUserItemDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM experienceUserItem WHERE uuid IS ?";
  }
}
