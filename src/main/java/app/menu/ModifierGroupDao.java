/*
 * Room contract for modifier groups: bulk insert that replaces on conflict, and a lookup of every
 * group attached to one item, where IS lets a null itemUUID match rows with no item.
 */
package app.menu;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.menu.model.ModifierGroup;

import java.util.List;

@Dao
public interface ModifierGroupDao {
  @Insert(
      onConflict = 1
  )
  void insertAll(List<ModifierGroup> modifierGroups);

  @Query("SELECT * FROM modifierGroup WHERE itemUUID IS :itemUUID")
  List<ModifierGroup> getModifierGroups(String itemUUID);
}
