/*
 * Reusable Room statement deleting redeemedExperience rows by id; because it compares with IS,
 * binding null deletes rows whose id is NULL.
 */
package experience.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteRedeemedExperienceByIdStatement extends SharedSQLiteStatement {
  final RedeemedExperienceDao_Impl dao;

  DeleteRedeemedExperienceByIdStatement(RedeemedExperienceDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM redeemedExperience WHERE id IS ?";
  }
}
