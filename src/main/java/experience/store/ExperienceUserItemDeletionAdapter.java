/*
 * Room adapter that deletes one experienceUserItem row per UserItem, matching on its uuid. A
 * missing uuid is bound as NULL, and because the query compares with =, that matches no row and
 * nothing is deleted.
 */
package experience.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cart.model.UserItem;

class ExperienceUserItemDeletionAdapter extends EntityDeletionOrUpdateAdapter<UserItem> {
  final ExperienceUserItemDao_Impl dao;

  ExperienceUserItemDeletionAdapter(ExperienceUserItemDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `experienceUserItem` WHERE `uuid` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, UserItem value) {
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
  }
}
