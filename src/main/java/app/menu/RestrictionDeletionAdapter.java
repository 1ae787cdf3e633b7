/*
 * Room deletion adapter that removes restriction rows by matching the uuid of each OptionChoice
 * passed to it.
 */
package app.menu;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.OptionChoice;

@SuppressWarnings("unchecked")
class RestrictionDeletionAdapter extends EntityDeletionOrUpdateAdapter<OptionChoice> {
  final RestrictionDaoImpl restrictionDao;

  RestrictionDeletionAdapter(RestrictionDaoImpl restrictionDao, RoomDatabase database) {
    super(database);
    this.restrictionDao = restrictionDao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `restriction` WHERE `uuid` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, OptionChoice value) {
    // Only the uuid is bound; a null uuid binds NULL, and because NULL = NULL is not true, nothing
    // is deleted.
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
  }
}
