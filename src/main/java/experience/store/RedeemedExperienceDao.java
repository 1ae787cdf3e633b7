/*
 * Room DAO for redeemed experiences: insert saves or replaces one record, and the lookup compares
 * with IS, so passing null finds a record whose user item id is NULL.
 */
package experience.store;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import experience.model.RedeemedExperience;

@Dao
public interface RedeemedExperienceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RedeemedExperience redeemedExperience);

    @Query("SELECT * FROM redeemedExperience WHERE experienceUserItemId IS :experienceItemUUID")
    RedeemedExperience findByExperienceUserItemId(String experienceItemUUID);
}
