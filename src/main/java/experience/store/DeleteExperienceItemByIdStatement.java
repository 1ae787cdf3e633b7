/*
 * Reusable Room statement deleting experienceItem rows by id; because it compares with IS, binding
 * null deletes rows whose id is NULL.
 */
package experience.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteExperienceItemByIdStatement extends SharedSQLiteStatement {
  final ExperienceItemDao_Impl dao;

  DeleteExperienceItemByIdStatement(ExperienceItemDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM experienceItem WHERE id IS ?";
  }
}
