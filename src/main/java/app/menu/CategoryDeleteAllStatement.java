/*
 * Reusable Room statement that empties the category table; it binds no arguments, and the DAO that
 * built it is kept in owner.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CategoryDeleteAllStatement extends SharedSQLiteStatement {
  final CategoryDaoImpl owner;

  CategoryDeleteAllStatement(CategoryDaoImpl dao, RoomDatabase database) {
    super(database);
    this.owner = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM category";
  }
}
