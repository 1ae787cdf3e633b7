/*
 * Shared delete of variant rows by uuid. IS, unlike =, makes a NULL argument match rows whose uuid
 * is NULL.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class VariantDeleteStatement extends SharedSQLiteStatement {
  final VariantDaoImpl dao;

  VariantDeleteStatement(VariantDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM variant WHERE uuid IS ?";
  }
}
