/*
 * Binds one ModifierGroup into one INSERT OR REPLACE row of the modifierGroup table: uuid and
 * itemUUID go in as strings, min and max as integers, and requiresSelection as 0 or 1, at
 * placeholders 1 to 5 in the order of the column list.
 */
package app.menu;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.ModifierGroup;

class ModifierGroupInsertionAdapter extends EntityInsertionAdapter<ModifierGroup> {
  final ModifierGroupDaoImpl owner;

  ModifierGroupInsertionAdapter(ModifierGroupDaoImpl dao, RoomDatabase database) {
    super(database);
    this.owner = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ModifierGroup modifierGroup) {
    if (modifierGroup.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, modifierGroup.getUuid());
    }
    if (modifierGroup.getItemUUID() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, modifierGroup.getItemUUID());
    }
    // min and max are bound as NULL when absent; otherwise the int is widened to long, which
    // bindLong takes, so the value is unchanged.
    if (modifierGroup.getMin() == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, (long) modifierGroup.getMin().intValue());
    }
    if (modifierGroup.getMax() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, (long) modifierGroup.getMax().intValue());
    }
    // requiresSelection uses the same scheme: true binds 1, false binds 0, and an absent flag
    // stays NULL rather than turning into false.
    Integer integer;
    if (modifierGroup.getRequiresSelection() == null) {
      integer = null;
    } else {
      integer = modifierGroup.getRequiresSelection().booleanValue() ? 1 : 0;
    }
    if (integer == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, (long) integer.intValue());
    }
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `modifierGroup`(`uuid`,`itemUUID`,`min`,`max`,`requiresSelection`) VALUES (?,?,?,?,?)";
  }
}
