/*
 * Reusable Room statement that empties the metadata table; it binds no arguments, and the DAO that
 * built it is kept in owner.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MetadataDeleteAllStatement extends SharedSQLiteStatement {
  final MetadataDaoImpl owner;

  MetadataDeleteAllStatement(MetadataDaoImpl dao, RoomDatabase database) {
    super(database);
    this.owner = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM metadata";
  }
}
