/*
 * Holds a reusable statement that empties the event table; Room compiles it once and shares it
 * between calls.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class EventDeleteAllStatement extends SharedSQLiteStatement {
  final EventDaoImpl dao;

  EventDeleteAllStatement(EventDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM event";
  }
}
