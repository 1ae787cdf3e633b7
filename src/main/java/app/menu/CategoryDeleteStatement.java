/*
 * Reusable Room statement that deletes the category row matching one bound uuid; because it
 * compares with IS, a bound null matches rows whose uuid is NULL.
 */
package app.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CategoryDeleteStatement extends SharedSQLiteStatement {
  final CategoryDaoImpl owner;

  CategoryDeleteStatement(CategoryDaoImpl dao, RoomDatabase database) {
    super(database);
    this.owner = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM category WHERE uuid IS ?";
  }
}
