/*
 * Deletes one ticketing_account row by matching external_id, binding the entity's id as the
 * query's single parameter.
 */
package app.ticketing;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TicketingAccountDeletionAdapter extends EntityDeletionOrUpdateAdapter<TicketingAccount> {
  final TicketingAccountDaoImpl dao;

  TicketingAccountDeletionAdapter(TicketingAccountDaoImpl dao, RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `ticketing_account` WHERE `external_id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, TicketingAccount value) {
    // With "=", a null external_id bound here matches no row in SQLite, so deleting an account
    // without an id removes nothing.
    if (value.getExternalId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getExternalId());
    }
  }
}
