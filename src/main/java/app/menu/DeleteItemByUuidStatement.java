/*
 * Room shared statement that deletes item rows whose uuid matches its one bound argument; because
 * it uses IS, binding NULL deletes rows with a NULL uuid.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteItemByUuidStatement extends SharedSQLiteStatement {
  final ItemDaoImpl itemDao;

  DeleteItemByUuidStatement(ItemDaoImpl itemDao, RoomDatabase database) {
    super(database);
    this.itemDao = itemDao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM item WHERE uuid IS ?";
  }
}
