/*
 * Reusable statement that deletes event rows by uuid; because of IS, a bound null removes the rows
 * whose uuid is NULL.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class EventDeleteByUuidStatement extends SharedSQLiteStatement {
  final EventDaoImpl dao;

  EventDeleteByUuidStatement(EventDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM event WHERE uuid IS ?";
  }
}
