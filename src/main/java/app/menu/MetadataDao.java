/*
 * Room contract for bulk-inserting item modifiers, replacing any row whose key already exists.
 */
package app.menu;

import androidx.room.Dao;
import androidx.room.Insert;

import app.menu.model.ItemModifier;

import java.util.List;

@Dao
public interface MetadataDao {
  @Insert(
      onConflict = 1
  )
  void insertAll(List<ItemModifier> metadata);
}
