/*
 * Room adapter that deletes one experienceItem row per entity, matching on its id. The id is bound
 * as text, or as NULL when missing; because the query compares with =, a NULL id matches no row
 * and deletes nothing.
 */
package experience.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import experience.model.ExperienceItem;

class ExperienceItemDeletionAdapter extends EntityDeletionOrUpdateAdapter<ExperienceItem> {
  final ExperienceItemDao_Impl dao;

  ExperienceItemDeletionAdapter(ExperienceItemDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `experienceItem` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ExperienceItem value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
  }
}
