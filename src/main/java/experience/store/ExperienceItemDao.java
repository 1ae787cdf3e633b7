/*
 * Room DAO for saving experience items; insertAll writes a list, replacing any stored row that an
 * incoming item conflicts with.
 */
package experience.store;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import java.util.List;

import experience.model.ExperienceItem;

@Dao
public interface ExperienceItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ExperienceItem> experienceItems);

}
