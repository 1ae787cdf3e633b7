/*
 * Turns one Category into one INSERT OR REPLACE row of the category table, binding its five fields
 * to placeholders 1 to 5 in the order the column list in createQuery gives, so a change on either
 * side must be made on both.
 */
package app.menu;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.menu.model.Category;

class CategoryInsertionAdapter extends EntityInsertionAdapter<Category> {
  final CategoryDaoImpl owner;

  CategoryInsertionAdapter(CategoryDaoImpl dao, RoomDatabase database) {
    super(database);
    this.owner = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Category category) {
    // Each absent field is written as SQL NULL rather than as a string.
    if (category.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, category.getUuid());
    }
    if (category.getMenuUUID() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, category.getMenuUUID());
    }
    if (category.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, category.getName());
    }
    if (category.getCategoryType() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, category.getCategoryType());
    }
    // The Boolean modifier is stored as an integer: true becomes 1, false becomes 0, and null
    // stays NULL; these are the 0 and 1 values the category queries filter on.
    Integer integer;
    if (category.getModifier() == null) {
      integer = null;
    } else {
      integer = category.getModifier().booleanValue() ? 1 : 0;
    }
    if (integer == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, (long) integer.intValue());
    }
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `category`(`uuid`,`menuUUID`,`name`,`categoryType`,`modifier`) VALUES (?,?,?,?,?)";
  }
}
