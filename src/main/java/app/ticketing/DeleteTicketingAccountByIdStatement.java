/*
 * Holds the reusable Room statement that deletes ticketing_account rows by external_id; SQLite's
 * IS makes a null argument match rows whose external_id is null.
 */
package app.ticketing;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteTicketingAccountByIdStatement extends SharedSQLiteStatement {
  final TicketingAccountDaoImpl dao;

  DeleteTicketingAccountByIdStatement(TicketingAccountDaoImpl dao, RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM ticketing_account WHERE external_id IS ?";
  }
}
