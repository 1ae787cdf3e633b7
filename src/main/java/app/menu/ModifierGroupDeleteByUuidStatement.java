/*
 * Reusable statement that deletes modifier groups by uuid; with IS, binding null removes the rows
 * whose uuid is NULL.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ModifierGroupDeleteByUuidStatement extends SharedSQLiteStatement {
  final ModifierGroupDaoImpl dao;

  ModifierGroupDeleteByUuidStatement(ModifierGroupDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM modifierGroup WHERE uuid IS ?";
  }
}
