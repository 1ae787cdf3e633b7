/*
 * Room shared statement that empties the restriction table; the SQL from createQuery is compiled
 * once and reused on each run, with no bound arguments.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllRestrictionsStatement extends SharedSQLiteStatement {
  final RestrictionDaoImpl restrictionDao;

  DeleteAllRestrictionsStatement(RestrictionDaoImpl restrictionDao, RoomDatabase database) {
    super(database);
    this.restrictionDao = restrictionDao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM restriction";
  }
}
