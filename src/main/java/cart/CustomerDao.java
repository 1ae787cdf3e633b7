package cart;

import androidx.room.Dao;

/**
 * CyneTorDatabase_Impl builds this DAO; the first commit gives it no queries and nothing calls
 * one.
 */
@Dao
public interface CustomerDao {
}
