/*
 * Reusable statement that removes modifierProperty rows by uuid; because of IS, a bound null
 * deletes the rows whose uuid is NULL.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ModifierPropertyDeleteByUuidStatement extends SharedSQLiteStatement {
  final ModifierPropertyDaoImpl dao;

  ModifierPropertyDeleteByUuidStatement(ModifierPropertyDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM modifierProperty WHERE uuid IS ?";
  }
}
