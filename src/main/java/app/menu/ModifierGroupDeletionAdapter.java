/*
 * Lets Room delete ModifierGroup entities one at a time by binding each entity's uuid to the only
 * placeholder of a keyed DELETE on the modifierGroup table.
 */
package app.menu;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.ModifierGroup;

class ModifierGroupDeletionAdapter extends EntityDeletionOrUpdateAdapter<ModifierGroup> {
  final ModifierGroupDaoImpl owner;

  ModifierGroupDeletionAdapter(ModifierGroupDaoImpl dao, RoomDatabase database) {
    super(database);
    this.owner = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ModifierGroup modifierGroup) {
    // A null uuid becomes SQL NULL, and since the query compares with =, that call removes
    // nothing.
    if (modifierGroup.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, modifierGroup.getUuid());
    }
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `modifierGroup` WHERE `uuid` = ?";
  }
}
