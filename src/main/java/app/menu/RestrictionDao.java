/*
 * Room DAO contract for restrictions: a single insert that replaces any conflicting row.
 */
package app.menu;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import app.menu.model.OptionChoice;

@Dao
public interface RestrictionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRestriction(OptionChoice restriction);
}
