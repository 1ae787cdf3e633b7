/*
 * Writes a TicketingAccount as one ticketing_account row, replacing any conflicting row, by
 * binding its six fields to the statement's placeholders.
 */
package app.ticketing;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TicketingAccountInsertionAdapter extends EntityInsertionAdapter<TicketingAccount> {
  final TicketingAccountDaoImpl dao;

  TicketingAccountInsertionAdapter(TicketingAccountDaoImpl dao, RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // Placeholder positions 1 to 6 follow this column list, so bind must use the same order.
    return "INSERT OR REPLACE INTO `ticketing_account`(`external_id`,`email`,`name`,`is_sth`,`display_account_id`,`current_display_account_id`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, TicketingAccount value) {
    // Each nullable string is bound as SQL NULL when absent, so the column stores NULL rather than
    // text.
    if (value.getExternalId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getExternalId());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getEmail());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    final int _tmp;
    // The boolean is stored as an integer, 1 for true and 0 for false, matching how reads turn
    // nonzero into true.
    _tmp = value.isSth() ? 1 : 0;
    stmt.bindLong(4, _tmp);
    if (value.getDisplayAccountId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getDisplayAccountId());
    }
    if (value.getCurrentDisplayAccountId() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getCurrentDisplayAccountId());
    }
  }
}
