/*
 * Room DAO that reads and writes ItemGroup rows in the modifierProperty table.
 */
package app.menu;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.menu.model.ItemGroup;

@Dao
public interface ModifierPropertyDao {
    /**
     * Returns a single ItemGroup: null when no row matches, and the first row when several do.
     */
    @Query("SELECT * FROM modifierProperty WHERE modifierGroupUUID IS :modifierGroupUUID")
    ItemGroup getModifierProperty(String modifierGroupUUID);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertModifierProperty(ItemGroup group);
}
