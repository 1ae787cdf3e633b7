/*
 * Reusable statement that removes every row of modifierGroup; it binds no arguments and is
 * compiled once, then reused.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ModifierGroupDeleteAllStatement extends SharedSQLiteStatement {
  final ModifierGroupDaoImpl dao;

  ModifierGroupDeleteAllStatement(ModifierGroupDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM modifierGroup";
  }
}
