/*
 * Room shared statement that removes every row from the item table; Room compiles the SQL once and
 * reuses it on each run.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllItemsStatement extends SharedSQLiteStatement {
  final ItemDaoImpl itemDao;

  DeleteAllItemsStatement(ItemDaoImpl itemDao, RoomDatabase database) {
    super(database);
    this.itemDao = itemDao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM item";
  }
}
