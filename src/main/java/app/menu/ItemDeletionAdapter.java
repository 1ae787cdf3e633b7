/*
 * Room deletion adapter that removes one item row per MenuItem, keyed only on its uuid; every
 * other field is ignored.
 */
package app.menu;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.MenuItem;

@SuppressWarnings("unchecked")
class ItemDeletionAdapter extends EntityDeletionOrUpdateAdapter<MenuItem> {
  final ItemDaoImpl itemDao;

  ItemDeletionAdapter(ItemDaoImpl itemDao, RoomDatabase database) {
    super(database);
    this.itemDao = itemDao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `item` WHERE `uuid` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, MenuItem value) {
    // With = in the query, a null uuid binds NULL, which matches no row, so such an item stays in
    // place.
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
  }
}
