/*
 * Holds the reusable Room statement that empties the ticketing_account table, removing every row
 * through one shared query.
 */
package app.ticketing;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllTicketingAccountsStatement extends SharedSQLiteStatement {
  final TicketingAccountDaoImpl dao;

  DeleteAllTicketingAccountsStatement(TicketingAccountDaoImpl dao, RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM ticketing_account";
  }
}
