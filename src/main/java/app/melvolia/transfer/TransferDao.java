/*
 * Room DAO for the transfer table: a live list of all rows, insert, and delete by id, implemented
 * by TransferDaoImpl.
 */
package app.melvolia.transfer;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TransferDao {
    @Query("SELECT * FROM marketplace_transfer")
    LiveData<List<MarketplaceTransfer>> getAll();

    /**
     * Strategy 1 matches the INSERT OR REPLACE SQL used by the insert adapter.
     */
    @Insert(
            onConflict = 1
    )
    void insert(MarketplaceTransfer transfer);

    @Query("DELETE FROM marketplace_transfer WHERE id = :id")
    void delete(String id);
}
