/*
 * Deletion adapter for Variant, which binds each entity's uuid as the only parameter of a delete
 * by uuid. Because the query uses =, a Variant with a null uuid binds NULL and deletes no row.
 */
package app.menu;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.Variant;

class VariantDeletionAdapter extends EntityDeletionOrUpdateAdapter<Variant> {
  final VariantDaoImpl dao;

  VariantDeletionAdapter(VariantDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `variant` WHERE `uuid` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Variant variant) {
    if (variant.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, variant.getUuid());
    }
  }
}
