/*
 * Reusable statement, compiled once, that removes every row from modifierProperty; it takes no
 * arguments.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ModifierPropertyDeleteAllStatement extends SharedSQLiteStatement {
  final ModifierPropertyDaoImpl dao;

  ModifierPropertyDeleteAllStatement(ModifierPropertyDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM modifierProperty";
  }
}
