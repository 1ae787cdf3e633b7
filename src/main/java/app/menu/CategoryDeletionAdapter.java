/*
 * Lets Room delete Category entities one at a time by binding each entity's uuid to the only
 * placeholder of a keyed DELETE on the category table.
 */
package app.menu;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.Category;

class CategoryDeletionAdapter extends EntityDeletionOrUpdateAdapter<Category> {
  final CategoryDaoImpl owner;

  CategoryDeletionAdapter(CategoryDaoImpl dao, RoomDatabase database) {
    super(database);
    this.owner = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Category category) {
    // A null uuid is bound as SQL NULL, and since the query compares with =, NULL equals nothing,
    // so that call deletes no row.
    if (category.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, category.getUuid());
    }
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `category` WHERE `uuid` = ?";
  }
}
