/*
 * Deletes ItemGroup entities from modifierProperty one at a time, binding each entity's uuid into
 * a shared statement.
 */
package app.menu;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.ItemGroup;

class ModifierPropertyDeletionAdapter extends EntityDeletionOrUpdateAdapter<ItemGroup> {
  final ModifierPropertyDaoImpl dao;

  ModifierPropertyDeletionAdapter(ModifierPropertyDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // = never matches NULL, so an ItemGroup with a null uuid deletes nothing.
    return "DELETE FROM `modifierProperty` WHERE `uuid` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ItemGroup value) {
    if (value.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getUuid());
    }
  }
}
