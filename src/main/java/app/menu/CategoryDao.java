/*
 * Room contract for the category table: bulk insert, bulk delete, and per-menu reads split by the
 * modifier flag.
 */
package app.menu;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.menu.model.Category;

import java.util.List;

@Dao
public interface CategoryDao {
  /**
   * Conflict strategy 1 is Room's REPLACE, so a row whose key already exists is overwritten.
   */
  @Insert(
      onConflict = 1
  )
  void insertAll(List<Category> categories);

  @Delete
  void deleteAll(List<Category> categories);

  /**
   * IS rather than = lets a null menuUUID match rows with no menu; modifier 0 selects plain
   * categories and 1 selects modifier categories.
   */
  @Query("SELECT * FROM category WHERE menuUUID IS :menuUUID AND modifier = 0")
  List<Category> getCategories(String menuUUID);

  @Query("SELECT * FROM category WHERE menuUUID IS :menuUUID AND modifier = 1")
  List<Category> getModifierCategories(String menuUUID);
}
